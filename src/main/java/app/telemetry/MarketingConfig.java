package app.telemetry;

/**
 * Holds static mutable state that the whole process shares.
 */
public final class MarketingConfig {
    // The name of the notification filter the marketing module registered, or null for none.
    public static String notificationFilter;
}
