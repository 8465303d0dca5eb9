// Stand-in for the Unity Ads SDK's web view: keeps the last call's arguments.
package com.unity3d.services.core.webview;

public class WebView {
    public static Object[] last;

    public static void b(WebView p0, String p1, android.webkit.ValueCallback p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static H.t0_2 a(WebView p0, android.view.View p1, H.t0_2 p2) {
        last = new Object[]{p0, p1, p2};
        return p2;
    }
}
