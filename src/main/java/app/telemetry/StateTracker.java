package app.telemetry;

/**
 * Keeps the result a tracked state ended with.
 */
public final class StateTracker {
    /**
     * Stays null until a result is set.
     */
    public Object result;
}
