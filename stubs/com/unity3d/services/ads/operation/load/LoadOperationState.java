// Stand-in for Unity Ads' LoadOperationState: keeps the last call.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static Object[] last;

    public static void b(LoadOperationState a, com.unity3d.ads.UnityAds.UnityAdsLoadError b, String c) {
        last = new Object[]{a, b, c};
    }
}
