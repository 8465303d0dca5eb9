/*
 * Relays connectivity changes to the registered callbacks; raise maps its boolean to a
 * Reachability value and calls each callback in the order it was added.
 */
package network;

import remote.Reachability;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Watches the device's connectivity and tells each callback whether the network is reachable. */
public final class NetworkMonitor {
    public final Object context;
    public final Object connectivityManager;
    public final ArrayList<Consumer<Reachability>> callbacks = new ArrayList<>();

    public NetworkMonitor(Object context, Object connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Callbacks run on the caller's thread, and one that throws keeps the rest from hearing this
     * change.
     */
    public void raise(boolean connected) {
        for (Consumer<Reachability> callback : callbacks) {
            callback.accept(connected ? Reachability.REACHABLE : Reachability.UNREACHABLE);
        }
    }
}
