// Stand-in for the Unity Ads SDK's implementation class: keeps the last call's arguments.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static Object[] last;

    public static void a(com.unity3d.ads.IUnityAdsLoadListener p0, String p1) {
        last = new Object[]{p0, p1};
    }
}
