// Stand-in for LevelPlay's bidding data callback: an opaque value.
package com.ironsource.mediationsdk.bidding;

public interface BiddingDataCallback {
}
