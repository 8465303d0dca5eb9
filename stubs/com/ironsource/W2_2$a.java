// Stand-in for the IronSource SDK's banner view swap: keeps the last call's arguments.
package com.ironsource;

public class W2_2$a {
    public static Object[] last;

    public static void h(com.ironsource.W2_2 p0, android.view.View p1, android.view.View p2) {
        last = new Object[]{p0, p1, p2};
    }
}
