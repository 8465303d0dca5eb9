// Stand-in for the AppLovin MAX Flutter plugin's native ad view: keeps the last call's arguments.
package com.applovin.applovin_max;

public class AppLovinMAXNativeAdView {
    public static Object[] last;

    public static void a(AppLovinMAXNativeAdView p0, q4.n_2 p1, p4.g_2 p2) {
        last = new Object[]{p0, p1, p2};
    }
}
