// Stand-in for Unity Ads' SdkProperties: keeps the last call.
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static Object[] last;

    public static void a(com.unity3d.ads.IUnityAdsInitializationListener a, com.unity3d.ads.UnityAds.UnityAdsInitializationError b, String c) {
        last = new Object[]{a, b, c};
    }
}
