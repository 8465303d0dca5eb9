package com.flurry.android.marketing.core;

/**
 * The marketing core; once destroyed it is not used again.
 */
public final class FlurryMarketingCoreModule {
    public boolean destroyed;

    public void destroy() {
        // Only sets the flag; nothing else is released here.
        destroyed = true;
    }
}
