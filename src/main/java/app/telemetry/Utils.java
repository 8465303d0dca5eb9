/*
 * Telemetry helpers: a permission check and a memory reading through the Android context, a
 * synchronized count of logged events, and a streaming HTTP error report logged as a Reporter
 * event of type 6.
 */
package app.telemetry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class Utils {
    public static int eventsLogged;

    public static boolean hasPermission(String permission) {
        // True when either the caller or this app holds the permission; AppContext.context must
        // already be set.
        return AppContext.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static synchronized void onEventLogged() {
        // The synchronized method makes the increment atomic, but the public field itself can
        // still be read without the lock.
        eventsLogged++;
    }

    // live is false for an error kept while streaming was off and reported later.
    public static void reportStreamingHttpError(int code, String message, String reportIdentifier, boolean live) {
        HashMap params = new HashMap();
        // Every value is stored as a string; for example, code 404 becomes "404" and live true
        // becomes "true".
        params.put("http_error_code", Integer.toString(code));
        params.put("http_error_message", message);
        params.put("report_identifier", reportIdentifier);
        params.put("live", Boolean.toString(live));
        Reporter.getInstance().logEvent("StreamingHttpError", 6, params);
    }
}
