// Stand-in for the AppLovin SDK's callback holder: only its callback type is used.
package com.applovin.impl;

public class ub {
    public interface b_2 {
        void a(Object obj);
    }
}
