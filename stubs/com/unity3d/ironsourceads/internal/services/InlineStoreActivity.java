// Stand-in for the Unity Ads SDK's inline store activity: keeps the last call's arguments.
package com.unity3d.ironsourceads.internal.services;

public class InlineStoreActivity {
    public static Object[] last;

    public static void b(java.util.Map p0, com.ironsource.D5 p1) {
        last = new Object[]{p0, p1};
    }
}
