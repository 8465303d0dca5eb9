package com.flurry.android.marketing.messaging.notification;

import android.content.Context;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.telemetry.AppContext;
import app.telemetry.BaseTask;
import app.telemetry.ConnectivityMonitor;
import app.telemetry.ConnectivityTask;
import app.telemetry.FeatureFlag;
import app.telemetry.Session;

// kind 6 = update a ConnectivityMonitor's telephony fields from a SignalStrength and publish,
// 7 = hand a FeatureFlag to a Session.
public final class UpdateTask extends BaseTask {
    public final int kind;
    public final Object target;
    public final Object value;

    public UpdateTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // The flag argument is not read by kind 7.
    public UpdateTask(Object target, boolean flag, Object value, int kind) {
        this(kind, target, value);
    }

    @Override
    public void perform() {
        // Any kind but 6 takes the kind-7 path and casts target to Session.
        switch (kind) {
            case 6: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
                // The numeric operator code: MCC followed by MNC.
                monitor.operatorCode = tm.getNetworkOperator();
                monitor.operatorName = tm.getNetworkOperatorName();
                monitor.countryCode = tm.getNetworkCountryIso();
                // Kept as the decimal TelephonyManager constant, e.g. "5" for SIM_STATE_READY.
                monitor.simState = Integer.toString(tm.getSimState());
                // Stored as "true" or "false".
                monitor.roamingState = Boolean.toString(tm.isNetworkRoaming());
                try {
                    monitor.subscriberId = tm.getSubscriberId();
                } catch (SecurityException e) {
                    // Only privileged apps may read it from API 29 on.
                    monitor.subscriberId = null;
                }
                // cellId carries the serving cell's signal level (0-4), -1 when unknown.
                int level = ConnectivityMonitor.readSignalValue((SignalStrength) value, "getLevel", "level", 1);
                monitor.cellId = level == Integer.MAX_VALUE ? -1 : level;
                // Dirty makes the re-check publish even when connectivity did not change.
                monitor.dirty = true;
                // Runs on this thread after every field is set, so the publish sees them all.
                new ConnectivityTask(monitor, 3).run();
                return;
            }
            default:
                ((Session) target).flag = (FeatureFlag) value;
                return;
        }
    }
}
