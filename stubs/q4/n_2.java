// Stand-in for the Flutter engine's method call: keeps the method name.
package q4;

public class n_2 {
    public final String a;

    public n_2(String a) { this.a = a; }
}
