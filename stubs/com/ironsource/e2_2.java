// Stand-in for IronSource's e2_2: keeps the last call.
package com.ironsource;

public class e2_2 {
    public static Object[] last;

    public static void b(e2_2 a, com.ironsource.mediationsdk.impressionData.ImpressionDataListener b, Z8 c) {
        last = new Object[]{a, b, c};
    }
}
