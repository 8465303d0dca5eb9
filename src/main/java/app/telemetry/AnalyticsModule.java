package app.telemetry;

/**
 * A module plugged into the analytics.
 */
public interface AnalyticsModule {
}
