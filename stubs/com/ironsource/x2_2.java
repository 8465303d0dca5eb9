// Stand-in for IronSource's x2_2: keeps the last call.
package com.ironsource;

public class x2_2 {
    public static Object[] last;

    public static void K(x2_2 a, android.view.View b, android.widget.FrameLayout.LayoutParams c) {
        last = new Object[]{a, b, c};
    }
}
