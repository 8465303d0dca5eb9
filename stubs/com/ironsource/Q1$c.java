// Stand-in for the IronSource SDK's loader callback: keeps the last call's arguments.
package com.ironsource;

public class Q1$c {
    public static Object[] last;

    public static void b(com.ironsource.Q1 p0, String p1, com.ironsource.Q1.d_2 p2) {
        last = new Object[]{p0, p1, p2};
    }
}
