// Stand-in for the AppLovin SDK's state listener owner: keeps the last call's arguments.
package com.applovin.impl.sdk;

public class d_2 {
    public static Object[] last;

    public static void d(d_2 p0, c_2.a_2 p1) {
        last = new Object[]{p0, p1};
    }
}
