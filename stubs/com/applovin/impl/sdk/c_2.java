// Stand-in for the AppLovin SDK's app-state tracker: its state and listener.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 state);
    }
}
