// Stand-in for the AppLovin SDK's postback listener: an opaque value.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
