// Stand-in for the Unity Ads web view container: keeps the last call's arguments, returns the insets.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    public static Object[] last;

    public static H.t0_2 b(AndroidWebViewContainer p0, android.view.View p1, H.t0_2 p2) {
        last = new Object[]{p0, p1, p2};
        return p2;
    }
}
