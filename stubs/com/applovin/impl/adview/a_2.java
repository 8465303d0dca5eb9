// Stand-in for the AppLovin SDK's ad view controller: keeps the last call's arguments.
package com.applovin.impl.adview;

public class a_2 {
    public static Object[] last;

    public static void n(a_2 p0, String p1, String p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static void o(a_2 p0, com.applovin.sdk.AppLovinAd p1) {
        last = new Object[]{p0, p1};
    }

    public static void a(a_2 p0, android.view.MotionEvent p1) {
        last = new Object[]{p0, p1};
    }

    public static void t(a_2 p0, android.webkit.WebView p1) {
        last = new Object[]{p0, p1};
    }
}
