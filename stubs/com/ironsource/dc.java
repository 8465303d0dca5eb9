// Stand-in for IronSource's dc: keeps the last call.
package com.ironsource;

public class dc {
    public static Object[] last;

    public static void Q(dc a, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData b, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder c) {
        last = new Object[]{a, b, c};
    }
}
