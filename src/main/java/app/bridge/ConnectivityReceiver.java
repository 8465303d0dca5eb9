package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.telemetry.ConnectivityMonitor;
import app.telemetry.ConnectivityTask;

/**
 * Connectivity broadcast receiver (before API 29): each broadcast has the monitor re-check with a task of mode.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor monitor;
    public final int mode;

    public ConnectivityReceiver(ConnectivityMonitor monitor, int mode) {
        this.monitor = monitor;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast makes a new task, so every broadcast gets its own re-check; the work goes
        // to runAsync rather than running in onReceive.
        monitor.runAsync(new ConnectivityTask(monitor, mode));
    }
}
