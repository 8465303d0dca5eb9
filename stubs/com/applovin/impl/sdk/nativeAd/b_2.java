// Stand-in for the AppLovin SDK's native ad loader: keeps the last call's arguments.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static Object[] last;

    public static void e(b_2 p0, AppLovinNativeAdImpl p1) {
        last = new Object[]{p0, p1};
    }
}
