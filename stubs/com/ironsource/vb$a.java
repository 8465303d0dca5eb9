// Stand-in for IronSource's vb$a: keeps the last call.
package com.ironsource;

public class vb$a {
    public static Object[] last;

    public static void b(com.unity3d.mediation.LevelPlayInitListener a, l5_2 b, ne c) {
        last = new Object[]{a, b, c};
    }
}
