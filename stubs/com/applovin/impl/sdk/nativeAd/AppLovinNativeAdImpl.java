// Stand-in for the AppLovin SDK's native ad: keeps the last call's arguments, returns the argument.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    public static Object[] last;

    public static Object x(tl p0) {
        last = new Object[]{p0};
        return p0;
    }
}
