// Stand-in for the IronSource native ad view binder: an opaque value.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
