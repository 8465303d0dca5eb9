/*
 * Turns each connectivity broadcast into a connected flag read from the monitor's connectivity
 * manager, and raises it on the monitor only when it differs from the last flag seen.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.NetworkMonitor;

/** Reports connectivity broadcasts to the monitor, once per change. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;
    /**
     * Starts false, so a first broadcast that shows no network raises nothing.
     */
    boolean connected;

    public ConnectivityReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) monitor.connectivityManager).getActiveNetworkInfo();
        // No active network counts as disconnected.
        boolean now = info != null && info.isConnected();
        if (now != connected) {
            connected = now;
            monitor.raise(now);
        }
    }
}
