// Stand-in for the auth plugin's pigeon assertion message: keeps its two ids.
package u4;

public class K_2 {
    public final String a;
    public final String b;

    public K_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
