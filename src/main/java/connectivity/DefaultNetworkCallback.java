/*
 * Maps the system's default-network callbacks onto the monitor: arrival raises true and loss
 * raises false, with no check against the previous state, so repeated events all reach the
 * monitor.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import network.NetworkMonitor;

/** Reports the default network's arrival and loss to the monitor. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    final NetworkMonitor monitor;

    public DefaultNetworkCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.raise(true);
    }

    @Override
    public void onLost(Network network) {
        monitor.raise(false);
    }
}
