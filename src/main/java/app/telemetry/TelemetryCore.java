/*
 * A lazily created, process-wide singleton that holds telemetry settings. getInstance is
 * synchronized, so concurrent first calls still create only one instance.
 */
package app.telemetry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TelemetryCore {
    public static TelemetryCore instance;

    public final Settings settings = new Settings();

    public static synchronized TelemetryCore getInstance() {
        if (instance == null) {
            instance = new TelemetryCore();
        }
        return instance;
    }

    public static final class Settings {
        /**
         * Starts false; the atomic flag can be set and read across threads without a lock.
         */
        public final AtomicBoolean streamingActive = new AtomicBoolean(false);
    }
}
