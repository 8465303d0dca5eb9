// Stand-in for the IronSource SDK's error.
package com.ironsource.mediationsdk.logger;

/**
 * Holds no code or message, unlike IronSource's.
 */
public class IronSourceError {
}
