// Stand-in for IronSource's vb: keeps the last call.
package com.ironsource;

public class vb {
    public static Object[] last;

    public static void d(android.content.Context a, com.unity3d.mediation.LevelPlayInitRequest b, com.unity3d.mediation.LevelPlayInitListener c) {
        last = new Object[]{a, b, c};
    }

    public static void b(ne a, com.unity3d.mediation.LevelPlayInitListener b, ne c) {
        last = new Object[]{a, b, c};
    }
}
