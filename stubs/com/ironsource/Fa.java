// Stand-in for IronSource's Fa: keeps the last call.
package com.ironsource;

public class Fa {
    public static Object[] last;

    public static void j(com.unity3d.mediation.LevelPlayAdInfo a, com.unity3d.mediation.LevelPlayAdError b, Fa c) {
        last = new Object[]{a, b, c};
    }
}
