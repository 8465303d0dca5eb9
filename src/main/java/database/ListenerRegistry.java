package database;

import java.util.HashMap;

/** The database listeners, each kept as what closes it. */
public final class ListenerRegistry {
    /**
     * Static, so every registry shares one map, locked on the map itself.
     */
    public static final HashMap listeners = new HashMap();

    public void removeAll() throws Exception {
        synchronized (listeners) {
            for (Object closer : listeners.values()) {
                ((AutoCloseable) closer).close();
            }
            listeners.clear();
        }
    }
}
