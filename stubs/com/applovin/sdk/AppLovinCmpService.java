// Stand-in for the AppLovin SDK's consent flow service: its completion listener.
package com.applovin.sdk;

public class AppLovinCmpService {
    public interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }
}
