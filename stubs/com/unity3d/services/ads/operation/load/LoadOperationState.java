// Stand-in for the Unity Ads load operation state: keeps the last call's arguments.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static Object[] last;

    public static void b(com.unity3d.services.ads.operation.load.LoadOperationState p0, com.unity3d.ads.UnityAds.UnityAdsLoadError p1, String p2) {
        last = new Object[]{p0, p1, p2};
    }
}
