// Stand-in for the LevelPlay native ad: keeps the last call's arguments.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static Object[] last;

    public static void e(LevelPlayNativeAd p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
        last = new Object[]{p0, p1};
    }

    public String placement;
    public Object listener;
    public int loads;
    public boolean destroyed;

    /**
     * Only counts calls here; the real LevelPlayNativeAd requests an ad and reports the result to
     * its listener.
     */
    public void loadAd() { loads++; }

    public void destroyAd() { destroyed = true; }

    public static class Builder {
        private final LevelPlayNativeAd ad = new LevelPlayNativeAd();

        public Builder withPlacementName(String placement) { ad.placement = placement; return this; }

        public Builder withListener(Object listener) { ad.listener = listener; return this; }

        public LevelPlayNativeAd build() { return ad; }
    }
}
