// Stand-in for the Unity Ads SDK's full-screen web view display: keeps the last call's arguments.
package com.unity3d.ads.adplayer;

import androidx.activity.result.ActivityResult;

public class FullScreenWebViewDisplay {
    public static Object[] last;

    public static void o(ActivityResult p0) {
        last = new Object[]{p0};
    }
}
