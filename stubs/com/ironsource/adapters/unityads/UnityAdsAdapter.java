// Stand-in for LevelPlay's Unity Ads adapter: keeps the last call's arguments.
package com.ironsource.adapters.unityads;

public class UnityAdsAdapter {
    public static Object[] last;

    public static void e(com.ironsource.mediationsdk.bidding.BiddingDataCallback p0, String p1) {
        last = new Object[]{p0, p1};
    }
}
