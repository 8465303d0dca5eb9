package app.telemetry;

/**
 * A metric the session state tracks.
 */
public final class Metric {
}
