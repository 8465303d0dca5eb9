// Stand-in for IronSource's R9: keeps the last call.
package com.ironsource;

public class R9 {
    public static Object[] last;

    public static void b(ne a, com.unity3d.ironsourceads.InitListener b, ne c) {
        last = new Object[]{a, b, c};
    }

    public static void c(com.unity3d.ironsourceads.InitRequest a, android.content.Context b, com.unity3d.ironsourceads.InitListener c) {
        last = new Object[]{a, b, c};
    }
}
