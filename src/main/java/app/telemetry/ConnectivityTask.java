/*
 * Runs connectivity work for ConnectivityMonitor off the caller's thread, reading and writing the
 * monitor's public fields directly. The reporting modes compare fresh readings with the values
 * stored on the monitor, then publish a NetworkSnapshot built from those fields to the monitor's
 * observers.
 */
package app.telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.callbacks.ConnectivityCallback;

// mode selects which task body runs:
// 0 = register a ConnectivityManager callback, 1 = listen for signal
// strength changes on a Looper thread, 2 = publish the initial
// connectivity, other = re-check and publish on network change.
public final class ConnectivityTask extends BaseTask {
    public final int mode;
    public final ConnectivityMonitor monitor;

    public ConnectivityTask(ConnectivityMonitor monitor, int mode) {
        this.mode = mode;
        this.monitor = monitor;
    }

    @Override
    public final void perform() {
        switch (mode) {
            case 0: { // register ConnectivityManager callback
                ConnectivityManager cm = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest request = new NetworkRequest.Builder().build();
                // The callback is created once per monitor and reused on later registrations.
                if (monitor.callback == null) {
                    monitor.callback = new ConnectivityCallback(monitor, 4);
                }
                cm.registerNetworkCallback(request, monitor.callback);
                return;
            }
            case 1: { // listen to signal strength on a Looper thread
                // The Looper is prepared before the listener is built and registered. Looper.loop
                // then blocks for the life of the thread so updates keep arriving. Looper.prepare
                // throws if the thread already has a Looper, so this mode needs a thread of its
                // own.
                Looper.prepare();
                TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
                if (monitor.phoneListener == null) {
                    monitor.phoneListener = new PhoneListener(monitor);
                }
                tm.listen(monitor.phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                Looper.loop();
                return;
            }
            case 2: { // initial connectivity propagation
                boolean connected = ConnectivityMonitor.isConnected();
                int transport = ConnectivityMonitor.getTransportType();
                monitor.connected = connected;
                monitor.transport = transport;
                // Publishes even when nothing changed, so observers get a first snapshot.
                monitor.notifyObservers(new NetworkSnapshot(transport, connected, monitor.operatorCode, monitor.operatorName, monitor.countryCode, monitor.simState, monitor.roamingState, monitor.subscriberId, monitor.cellId));
                return;
            }
            default: { // re-check connectivity/transport on network change
                boolean connected = ConnectivityMonitor.isConnected();
                int transport = ConnectivityMonitor.getTransportType();
                // Example: stored connected=true, transport=3; after Wi-Fi drops with cellular up,
                // transport reads 4, so a snapshot is sent. With the same readings and dirty
                // false, nothing is sent.
                boolean hasChanges = monitor.dirty;
                boolean connectivityChanged = monitor.connected != connected;
                if (connectivityChanged || monitor.transport != transport || hasChanges) {
                    // The stored values are updated before notifying, so the next check compares
                    // against what observers were just sent.
                    monitor.connected = connected;
                    monitor.transport = transport;
                    monitor.dirty = false;
                    monitor.notifyObservers(new NetworkSnapshot(monitor.transport, monitor.connected, monitor.operatorCode, monitor.operatorName, monitor.countryCode, monitor.simState, monitor.roamingState, monitor.subscriberId, monitor.cellId));
                }
                return;
            }
        }
    }
}
