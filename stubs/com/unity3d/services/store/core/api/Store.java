// Stand-in for the Unity Ads store API: keeps the last call's arguments.
package com.unity3d.services.store.core.api;

public class Store {
    public static Object[] last;

    public static void a(Integer p0, String p1) {
        last = new Object[]{p0, p1};
    }
}
