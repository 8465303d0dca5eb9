// Stand-in for the IronSource SDK's thread manager: keeps the last call's arguments.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public static Object[] last;

    public static void b(Runnable p0, java.util.concurrent.CountDownLatch p1) {
        last = new Object[]{p0, p1};
    }
}
