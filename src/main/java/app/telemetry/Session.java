package app.telemetry;

/**
 * The session components attach to; it keeps the feature flag handed to it.
 */
public final class Session {
    /**
     * Null until a flag is handed over.
     */
    public FeatureFlag flag;
}
