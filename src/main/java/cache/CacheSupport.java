package cache;

import java.util.HashMap;

/** The store behind the cache clients: cached values by name. */
public final class CacheSupport {
    public static final HashMap<String, Object> VALUES = new HashMap<>();

    /**
     * Static synchronized locks CacheSupport.class, which CacheClient.refresh also takes.
     */
    public static synchronized void reset() {
        VALUES.clear();
    }
}
