package cache;

import java.util.HashMap;

/** A named cache client; it holds what the shared store had for its name when last refreshed. */
public final class CacheClient {
    public static final HashMap<String, CacheClient> INSTANCES = new HashMap<>();

    public final String name;
    public Object value;

    public CacheClient(String name) {
        this.name = name;
        synchronized (INSTANCES) {
            INSTANCES.put(name, this);
        }
    }

    public void refresh() {
        // Takes the CacheSupport class lock, the same one its static synchronized reset holds.
        synchronized (CacheSupport.class) {
            value = CacheSupport.VALUES.get(name);
        }
    }
}
