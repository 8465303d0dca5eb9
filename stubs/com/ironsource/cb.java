// Stand-in for IronSource's cb: keeps the last call.
package com.ironsource;

public class cb {
    public static Object[] last;

    public static void u(cb a, com.unity3d.mediation.LevelPlayAdError b, com.unity3d.mediation.LevelPlayAdInfo c) {
        last = new Object[]{a, b, c};
    }

    public static void g(android.app.Activity a, cb b, String c) {
        last = new Object[]{a, b, c};
    }
}
