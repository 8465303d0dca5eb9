// Stand-in for the IronSource SDK's ad listener wrapper: keeps the last call's arguments.
package com.ironsource;

public class Fa {
    public static Object[] last;

    public static void j(com.unity3d.mediation.LevelPlayAdInfo p0, com.unity3d.mediation.LevelPlayAdError p1, com.ironsource.Fa p2) {
        last = new Object[]{p0, p1, p2};
    }
}
