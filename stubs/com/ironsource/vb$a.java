// Stand-in for the LevelPlay init callback: keeps the last call's arguments.
package com.ironsource;

public class vb$a {
    public static Object[] last;

    public static void b(com.unity3d.mediation.LevelPlayInitListener p0, com.ironsource.l5_2 p1, com.ironsource.ne p2) {
        last = new Object[]{p0, p1, p2};
    }
}
