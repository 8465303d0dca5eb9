// Stand-in for androidx's InputContentInfoCompat: keeps its implementation.
package U0;

public class e_2 {
    public final Object c;

    public e_2(Object c) { this.c = c; }
}
