// Stand-in for the IronSource SDK's ad manager: keeps the last call's arguments.
package com.ironsource;

public class c3_2 {
    public static Object[] last;

    public static void b(com.ironsource.c3_2 p0, com.ironsource.O9 p1, com.ironsource.k8 p2) {
        last = new Object[]{p0, p1, p2};
    }
}
