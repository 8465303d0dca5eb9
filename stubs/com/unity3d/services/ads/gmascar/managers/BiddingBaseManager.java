// Stand-in for the Unity Ads SDK's bidding manager: keeps the last call's arguments.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static Object[] last;

    public static void a(BiddingBaseManager p0, BiddingSignals p1) {
        last = new Object[]{p0, p1};
    }

    public static void b(BiddingBaseManager p0, String p1) {
        last = new Object[]{p0, p1};
    }
}
