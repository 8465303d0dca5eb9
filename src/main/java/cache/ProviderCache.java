package cache;

import java.util.HashMap;

/** Values held for pending entries; an entry's value is dropped when it is released. */
public final class ProviderCache {
    public static final ProviderCache shared = new ProviderCache();

    public final HashMap held = new HashMap();

    public synchronized void release(Object entry) {
        // Releasing an entry with no held value does nothing.
        held.remove(entry);
    }
}
