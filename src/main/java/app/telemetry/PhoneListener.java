package app.telemetry;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Signal listener before API 31; like SignalStrengthListener it passes a change on at most once an hour.
 */
public final class PhoneListener extends PhoneStateListener {
    public final ConnectivityMonitor monitor;
    public long lastUpdate;

    public PhoneListener(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        long time = System.currentTimeMillis();
        if (time - lastUpdate > 3600000L) {
            lastUpdate = time;
            ConnectivityMonitor.dispatchSignal(monitor, signalStrength);
        }
    }
}
