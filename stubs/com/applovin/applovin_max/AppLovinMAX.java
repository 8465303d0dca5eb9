// Stand-in for the AppLovin MAX Flutter plugin: keeps the last call's arguments.
package com.applovin.applovin_max;

public class AppLovinMAX {
    public static Object[] last;

    public static void a(q4.p_2 p0, com.applovin.sdk.AppLovinCmpError p1) {
        last = new Object[]{p0, p1};
    }
}
