// Stand-in for the Unity Ads SDK's show operation state: keeps the last call's arguments.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static Object[] last;

    public static void b(ShowOperationState p0, String p1) {
        last = new Object[]{p0, p1};
    }

    public static void d(ShowOperationState p0, UnityAds.UnityAdsShowCompletionState p1) {
        last = new Object[]{p0, p1};
    }
}
