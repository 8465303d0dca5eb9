// Stand-in for the IronSource SDK's impression dispatcher: keeps the last call's arguments.
package com.ironsource;

public class e2_2 {
    public static Object[] last;

    public static void b(com.ironsource.e2_2 p0, com.ironsource.mediationsdk.impressionData.ImpressionDataListener p1, com.ironsource.Z8 p2) {
        last = new Object[]{p0, p1, p2};
    }
}
