package app.telemetry;

import android.content.Context;

/**
 * The application context the telemetry works in.
 */
public final class AppContext {
    /**
     * Must be set before use, because the helpers here dereference it without a null check.
     */
    public static Context context;
}
