package Q2;

import U2.o_2;

/** An index entry: its owner, then a stored row's columns in order (columns 1 and 2 as one version). */
public final class e_2 {
    public final String a;
    public final int b;
    public final o_2 c;
    public final int d;
    public final long e;

    public e_2(String a, int b, o_2 c, int d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
