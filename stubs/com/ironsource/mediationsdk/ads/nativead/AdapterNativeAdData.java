// Stand-in for IronSource's AdapterNativeAdData: a plain value.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
