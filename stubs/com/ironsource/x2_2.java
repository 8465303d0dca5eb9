// Stand-in for the IronSource SDK's banner layout: keeps the last call's arguments.
package com.ironsource;

public class x2_2 {
    public static Object[] last;

    public static void K(com.ironsource.x2_2 p0, android.view.View p1, android.widget.FrameLayout.LayoutParams p2) {
        last = new Object[]{p0, p1, p2};
    }
}
