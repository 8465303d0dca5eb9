// Stand-in for IronSource's AdapterNativeAdViewBinder: a plain value.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
