/*
 * Receives signal-strength callbacks on Android 12 and later and forwards at most one reading per
 * throttle window to whichever ConnectivityMonitor was last passed to getCallback.
 */
package app.telemetry;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

public final class SignalStrengthListener extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {
    public long lastUpdate;

    public static SignalStrengthListener instance;
    public static ConnectivityMonitor monitor;

    public static TelephonyCallback getCallback(ConnectivityMonitor monitor) {
        if (instance == null) {
            instance = new SignalStrengthListener();
        }
        // The shared instance is reused, but each call replaces the monitor, so only the latest
        // monitor receives readings.
        SignalStrengthListener.monitor = monitor;
        return instance;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        long time = System.currentTimeMillis();
        // reading the field makes sure ConnectivityMonitor's static state is initialized
        int defaultType = ConnectivityMonitor.DEFAULT_TYPE;
        // report at most once an hour
        if (time - lastUpdate > 3600000L) {
            // Updated even when no monitor is set; after an update at time t, a reading at t +
            // 1,800,000 ms is dropped.
            lastUpdate = time;
            ConnectivityMonitor m = monitor;
            if (m != null) {
                ConnectivityMonitor.dispatchSignal(m,signalStrength);
            }
        }
    }
}
