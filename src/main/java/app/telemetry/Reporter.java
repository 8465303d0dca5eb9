package app.telemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the telemetry's own events until they are sent; the type is kept as the event's category.
 */
public final class Reporter {
    public static Reporter instance;

    /**
     * A plain list guarded by the synchronized methods, so outside readers need the same lock.
     */
    public final List<Event> events = new ArrayList<>();

    public static synchronized Reporter getInstance() {
        if (instance == null) {
            instance = new Reporter();
        }
        return instance;
    }

    // The params are copied: callers may clear their map after logging.
    public synchronized void logEvent(String name, int type, Map params) {
        // The type becomes a string category, e.g. type 6 gives "6".
        events.add(new Event(Integer.toString(type), name, new HashMap(params)));
    }
}
