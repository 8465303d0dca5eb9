// Stand-in for the LevelPlay banner view: keeps its ad id and the names of the calls it gets.
package com.unity3d.mediation.banner;

import java.util.ArrayList;
import java.util.List;

public class LevelPlayBannerAdView {
    public final String adId;
    public final List<String> calls = new ArrayList<>();

    public LevelPlayBannerAdView(String adId) { this.adId = adId; }

    /**
     * Records only, while the real view loads.
     */
    public void loadAd() { calls.add("loadAd"); }

    public String getAdId() { return adId; }

    public void destroy() { calls.add("destroy"); }

    public void resumeAutoRefresh() { calls.add("resumeAutoRefresh"); }

    public void pauseAutoRefresh() { calls.add("pauseAutoRefresh"); }
}
