/*
 * Tracks whether the device is online and over which transport, and publishes NetworkSnapshot
 * objects to observers. The constructor reads the current state once, then sets up change
 * notifications and signal-strength updates, and onAttach queues a first publish. Change
 * notifications come from a network callback through ConnectivityTask on Android 10 and later, and
 * from a connectivity broadcast receiver before that. Transport is coded 1 for no usable network,
 * 2 for other, 3 for Wi-Fi and 4 for cellular. The public fields hold the latest values, and
 * ConnectivityTask copies them into each snapshot.
 */
package app.telemetry;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.callbacks.ConnectivityCallback;
import app.bridge.ConnectivityReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConnectivityMonitor extends BaseComponent {
    public static final int DEFAULT_TYPE;

    public boolean initialized;
    public boolean connected;
    public int transport;
    public ConnectivityReceiver receiver;
    /**
     * When true, the next change check publishes even if connectivity and transport are unchanged;
     * it is cleared after publishing.
     */
    public boolean dirty = false;
    public ConnectivityCallback callback;
    public PhoneListener phoneListener;
    public String operatorCode = null;
    public String operatorName = null;
    public String countryCode = null;
    public String simState = null;
    public String roamingState = null;
    public String subscriberId = null;
    public int cellId = -1;

    static {
        DEFAULT_TYPE = 0;
    }

    public ConnectivityMonitor(Lifecycle lifecycle) {
        CallbackScope scope = new CallbackScope(this, 3);
        if (Utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            synchronized (this) {
                if (!initialized) {
                    connected = isConnected();
                    transport = getTransportType();
                    // Android 10 and later register a ConnectivityManager network callback through
                    // a background task; older releases listen for the connectivity-change
                    // broadcast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        runAsync(new ConnectivityTask(this, 0));
                    } else {
                        Context context = AppContext.context;
                        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                        if (receiver == null) {
                            receiver = new ConnectivityReceiver(this, 5);
                        }
                        context.registerReceiver(receiver, intentFilter);
                    }
                    registerPhoneCallback();
                    initialized = true;
                }
            }
            lifecycle.subscribe(scope);
            return;
        }
        // Reached only without ACCESS_NETWORK_STATE: no listeners are registered, and these values
        // match what isConnected (true) and getTransportType (1) return without that permission.
        connected = true;
        transport = 1;
    }

    // Read a signal value: prefer the method named <methodName> (returns
    // Integer), else parse "<key>=" from the signal string, else the
    // <index>-th space-separated token. Returns Integer.MAX_VALUE when
    // unknown; 99 means unknown and is reported as unknown too.
    public static int readSignalValue(SignalStrength signal, String methodName, String key, int tokenIndex) {
        // Only the two string-parsing steps below turn 99 into Integer.MAX_VALUE; a 99 returned
        // through the method is kept as is.
        int res = Integer.MAX_VALUE;
        try {
            // Any reflection failure leaves res at Integer.MAX_VALUE, so the string fallbacks run.
            Method method = signal.getClass().getMethod(methodName);
            res = (Integer) method.invoke(signal, new Object[0]);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        if (res == Integer.MAX_VALUE) {
            String info = signal.toString();
            int idx = info.indexOf(key + "=");
            if (idx != -1) {
                // Skips past the key and its '=': for info "a=5 b=7" and key "b", idx is 4 and the
                // substring starts at 4 + 1 + 1 = 6, so the scanner reads 7.
                Scanner scanner = new Scanner(info.substring(key.length() + idx + 1));
                if (scanner.hasNextInt()) {
                    res = scanner.nextInt();
                    if (res == 99) {
                        res = Integer.MAX_VALUE;
                    }
                }
            }
        }
        if (res == Integer.MAX_VALUE) {
            // Last resort by position: for "x 12 y" and tokenIndex 1 the result is 12; a missing
            // or non-numeric token leaves Integer.MAX_VALUE.
            String[] chunks = signal.toString().split(" ");
            if (chunks.length > tokenIndex) {
                try {
                    res = Integer.parseInt(chunks[tokenIndex]);
                    if (res == 99) {
                        res = Integer.MAX_VALUE;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return res;
    }

    public static void dispatchSignal(ConnectivityMonitor monitor, SignalStrength signalStrength) {
        // Queues the reading with runAsync rather than handling it on the callback's thread.
        monitor.runAsync(new com.flurry.android.marketing.messaging.notification.UpdateTask(6, monitor, signalStrength));
    }

    public static boolean isConnected() {
        if (!Utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            // Connected means any transport code other than 1; any exception thrown while querying
            // counts as offline.
            return getTransport(cm) != 1;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Uses the same checks as isConnected but returns the transport code; every failure path maps
     * to 1.
     */
    public static int getTransportType() {
        if (!Utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return 1;
        }
        ConnectivityManager cm = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 1;
        }
        try {
            return getTransport(cm);
        } catch (Throwable t) {
            return 1;
        }
    }

    /**
     * Only the active network is considered, and Wi-Fi is tested before cellular, so a network
     * reporting both is coded 3.
     */
    public static int getTransport(ConnectivityManager connection) {
        Network activeNetwork = connection.getActiveNetwork();
        if (activeNetwork == null) {
            return 1;
        }
        NetworkCapabilities capabilities = connection.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) {
            return 1;
        }
        boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        if (wifi) {
            return 3;
        }
        boolean cellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        return cellular ? 4 : 2;
    }

    @Override
    public final void onAttach(Session session) {
        super.onAttach(session);
        // Queues an unconditional publish of the current state once attached to a session.
        runAsync(new ConnectivityTask(this, 2));
    }

    public final synchronized void registerPhoneCallback() {
        // Prefers a TelephonyCallback on Android 12 and later. On older releases, or if
        // registration throws, a mode 1 ConnectivityTask runs on its own executor thread and
        // blocks there in a Looper loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
                Executor executor = Executors.newSingleThreadExecutor();
                tm.registerTelephonyCallback(executor, SignalStrengthListener.getCallback(this));
                return;
            } catch (Throwable t) {
            }
        }
        Executors.newSingleThreadExecutor().execute(new ConnectivityTask(this, 1));
    }
}
