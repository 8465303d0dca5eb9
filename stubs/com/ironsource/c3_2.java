// Stand-in for IronSource's c3_2: keeps the last call.
package com.ironsource;

public class c3_2 {
    public static Object[] last;

    public static void b(c3_2 a, O9 b, k8 c) {
        last = new Object[]{a, b, c};
    }
}
