package app.telemetry;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Signal listener before API 31: passes each signal change on to the monitor.
 */
public final class PhoneListener extends PhoneStateListener {
    public final ConnectivityMonitor monitor;

    public PhoneListener(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Only forwards the change; the listener keeps no signal state, so every callback reaches
        // the monitor.
        ConnectivityMonitor.dispatchSignal(monitor, signalStrength);
    }
}
