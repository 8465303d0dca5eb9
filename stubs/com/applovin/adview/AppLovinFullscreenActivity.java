// Stand-in for the AppLovin SDK's fullscreen ad activity: keeps the last call's arguments.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static Object[] last;

    public static void b(AppLovinFullscreenActivity p0, Long p1) {
        last = new Object[]{p0, p1};
    }
}
