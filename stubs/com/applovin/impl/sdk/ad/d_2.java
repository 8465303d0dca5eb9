// Stand-in for the AppLovin SDK's ad loader: an opaque value.
package com.applovin.impl.sdk.ad;

public class d_2 {
}
