// Stand-in for the AppLovin mediation adapter's ad view listener: keeps the last call's arguments.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static Object[] last;

    public static void a(AppLovinAdapterAdViewListener p0, com.applovin.sdk.AppLovinAd p1) {
        last = new Object[]{p0, p1};
    }
}
