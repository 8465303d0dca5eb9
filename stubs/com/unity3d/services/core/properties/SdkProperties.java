// Stand-in for the Unity Ads SDK properties: keeps the last call's arguments.
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static Object[] last;

    public static void a(com.unity3d.ads.IUnityAdsInitializationListener p0, com.unity3d.ads.UnityAds.UnityAdsInitializationError p1, String p2) {
        last = new Object[]{p0, p1, p2};
    }
}
