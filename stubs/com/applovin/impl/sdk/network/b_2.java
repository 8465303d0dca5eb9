// Stand-in for AppLovin's b_2: keeps the last call.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static Object[] last;

    public static void f(b_2 a, d_2 b, com.applovin.sdk.AppLovinPostbackListener c) {
        last = new Object[]{a, b, c};
    }
}
