// Stand-in for a failed pigeon result: keeps its exception.
package u4;

public class f_2 {
    public final Throwable a;

    f_2(Throwable a) { this.a = a; }

    public static Object j(Throwable a) { return new f_2(a); }
}
