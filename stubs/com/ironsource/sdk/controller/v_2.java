// Stand-in for the IronSource SDK's web controller: keeps the last call's arguments.
package com.ironsource.sdk.controller;

public class v_2 {
    public static Object[] last;

    public static void b(v_2 p0, android.content.Context p1, java.util.concurrent.CountDownLatch p2) {
        last = new Object[]{p0, p1, p2};
    }

    public static void e(v_2 p0, String p1) {
        last = new Object[]{p0, p1};
    }

    public static class s_2 {
        public static Object[] last;

        public static void b(s_2 p0, String p1) {
            last = new Object[]{p0, p1};
        }
    }
}
