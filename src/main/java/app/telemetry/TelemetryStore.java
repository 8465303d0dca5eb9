package app.telemetry;

/**
 * The store the session state and cold-start timings are kept in.
 */
public final class TelemetryStore {
}
