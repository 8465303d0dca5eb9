package com.flurry.android.marketing;

/**
 * Options the marketing module was set up with.
 */
public final class FlurryMarketingOptions {
}
