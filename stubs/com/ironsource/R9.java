// Stand-in for the IronSource SDK's ads initializer: keeps the last call's arguments.
package com.ironsource;

public class R9 {
    public static Object[] last;

    public static void b(com.ironsource.ne p0, com.unity3d.ironsourceads.InitListener p1, com.ironsource.ne p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static void c(com.unity3d.ironsourceads.InitRequest p0, android.content.Context p1, com.unity3d.ironsourceads.InitListener p2) {
        last = new Object[]{p0, p1, p2};
    }
}
