// Stand-in for the Unity Ads SDK's entry class: keeps the last call's arguments.
package com.unity3d.ads;

public class UnityAds {
    public static Object[] last;

    /**
     * Unity Ads has enums here.
     */
    public static class UnityAdsLoadError {
    }

    public static class UnityAdsInitializationError {
    }

    public static class UnityAdsShowCompletionState {
    }

    public static void a(IUnityAdsShowListener p0, String p1, Throwable p2) {
        last = new Object[]{p0, p1, p2};
    }
}
