// Stand-in for the IronSource native ad data: an opaque value.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
