package client;

import java.util.HashSet;

/** The client's event listeners; snapshots-in-sync listeners are held once each. */
public final class ListenerRegistry {
    /**
     * Adding a listener already held leaves the set unchanged.
     */
    public final HashSet<Object> snapshotListeners = new HashSet<>();
}
