// Stand-in for the LevelPlay initializer: keeps the last call's arguments.
package com.ironsource;

public class vb {
    public static Object[] last;

    public static void d(android.content.Context p0, com.unity3d.mediation.LevelPlayInitRequest p1, com.unity3d.mediation.LevelPlayInitListener p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static void b(com.ironsource.ne p0, com.unity3d.mediation.LevelPlayInitListener p1, com.ironsource.ne p2) {
        last = new Object[]{p0, p1, p2};
    }
}
