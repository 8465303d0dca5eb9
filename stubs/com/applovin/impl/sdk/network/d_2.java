// Stand-in for AppLovin's d_2: a plain value.
package com.applovin.impl.sdk.network;

public class d_2 {
}
