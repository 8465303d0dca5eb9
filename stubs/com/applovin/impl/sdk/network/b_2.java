// Stand-in for the AppLovin SDK's postback service: keeps the last call's arguments.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static Object[] last;

    public static void f(com.applovin.impl.sdk.network.b_2 p0, com.applovin.impl.sdk.network.d_2 p1, com.applovin.sdk.AppLovinPostbackListener p2) {
        last = new Object[]{p0, p1, p2};
    }
}
