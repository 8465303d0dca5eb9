/*
 * Re-checks connectivity from network callbacks. Both availability and loss schedule a new task
 * with the stored mode, so either change leads to the same check.
 */
package app.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import app.telemetry.ConnectivityMonitor;
import app.telemetry.ConnectivityTask;

/**
 * Network callback (API 29+): each network change has the monitor re-check with a task of mode.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;
    public final int mode;

    public ConnectivityCallback(ConnectivityMonitor monitor, int mode) {
        this.monitor = monitor;
        this.mode = mode;
    }

    @Override
    public void onAvailable(Network network) {
        // The Network argument is not passed on; the task gets only the monitor and the mode.
        monitor.runAsync(new ConnectivityTask(monitor, mode));
    }

    @Override
    public void onLost(Network network) {
        monitor.runAsync(new ConnectivityTask(monitor, mode));
    }
}
