// Stand-in for IronSource's Q1$c: keeps the last call.
package com.ironsource;

public class Q1$c {
    public static Object[] last;

    public static void b(Q1 a, String b, Q1.d_2 c) {
        last = new Object[]{a, b, c};
    }
}
