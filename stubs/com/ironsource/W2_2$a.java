// Stand-in for IronSource's W2_2$a: keeps the last call.
package com.ironsource;

public class W2_2$a {
    public static Object[] last;

    public static void h(W2_2 a, android.view.View b, android.view.View c) {
        last = new Object[]{a, b, c};
    }
}
