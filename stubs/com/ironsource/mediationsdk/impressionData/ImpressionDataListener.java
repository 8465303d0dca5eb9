// Stand-in for IronSource's ImpressionDataListener: a plain value.
package com.ironsource.mediationsdk.impressionData;

/**
 * No methods, unlike IronSource's.
 */
public interface ImpressionDataListener {
}
