// Stand-in for the IronSource impression data listener: an opaque value.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
