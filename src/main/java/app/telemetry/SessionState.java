/*
 * Process-wide session bookkeeping, shared through one lazily created instance.
 */
package app.telemetry;

import java.util.HashMap;

public final class SessionState {
    public static SessionState instance;
    public TelemetryStore store;
    public Metric metric;
    public long lastFlush;
    public long lastSent;
    public HashMap cache;
    public int retries;
    public boolean ready;
    public boolean active;

    /**
     * Synchronized so that concurrent first callers get the same instance; counters and timestamps
     * start at zero, and store and metric stay null after creation.
     */
    public static synchronized SessionState getInstance() {
        if (instance == null) {
            SessionState state = new SessionState();
            state.ready = false;
            state.lastFlush = 0L;
            state.lastSent = 0L;
            state.retries = 0;
            state.active = false;
            state.cache = new HashMap();
            instance = state;
        }
        return instance;
    }
}
