// Stand-in for Kotlin's string concatenation helper.
package u4;

public class t_2 {
    public static String b(String a, String b, String c) {
        return a + b + c;
    }
}
