// Stand-in for the IronSource SDK's native ad: keeps the last call's arguments.
package com.ironsource;

public class dc {
    public static Object[] last;

    public static void Q(com.ironsource.dc p0, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData p1, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder p2) {
        last = new Object[]{p0, p1, p2};
    }
}
