package app.telemetry;

/**
 * Settings a sender is built with.
 */
public final class SenderConfig {
}
