// Stand-in for the AppLovin SDK's ad view helper: keeps the last call's arguments.
package com.applovin.impl;

public class tr {
    public static Object[] last;

    public static void d(com.applovin.impl.adview.b_2 p0) {
        last = new Object[]{p0};
    }
}
