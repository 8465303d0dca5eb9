/*
 * Writes telemetry values into one private SharedPreferences file named by NAME, opening it
 * through the app context on every call.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The telemetry's values kept across launches, in the app's shared preferences.
 */
public final class Preferences {
    public static final String NAME = "app.telemetry";

    /**
     * AppContext.context must be set before any call.
     */
    static SharedPreferences store() {
        return AppContext.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so no write failure
        // is reported here.
        store().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
