// Stand-in for the AppLovin SDK's postback request: an opaque value.
package com.applovin.impl.sdk.network;

public class d_2 {
}
