// Stand-in for the IronSource SDK's LevelPlay ad: keeps the last call's arguments.
package com.ironsource;

public class cb {
    public static Object[] last;

    public static void u(com.ironsource.cb p0, com.unity3d.mediation.LevelPlayAdError p1, com.unity3d.mediation.LevelPlayAdInfo p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static void g(android.app.Activity p0, com.ironsource.cb p1, String p2) {
        last = new Object[]{p0, p1, p2};
    }
}
