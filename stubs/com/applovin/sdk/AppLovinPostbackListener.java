// Stand-in for AppLovin's AppLovinPostbackListener: a plain value.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
