package util;

import android.util.Log;

import java.util.Locale;

/** Firestore's logger: level 1 is debug, 2 warn, as the callers pass it; debug is on when Android's log says so. */
public class Logger {
    public static boolean isDebugEnabled() {
        return Log.isLoggable("Firestore", Log.DEBUG);
    }

    public static void log(String tag, String format, int level, Object... args) {
        // Locale.ROOT keeps numbers formatted the same way on every device locale.
        String message = String.format(Locale.ROOT, format, args);
        // Level 2 and above log at WARN; anything lower, including 0, logs at DEBUG.
        Log.println(level >= 2 ? Log.WARN : Log.DEBUG, "Firestore", "(" + tag + ") " + message);
    }

    public static void warn(String tag, String format, int level, Object... args) {
        // warn takes the same level path, so a level below 2 still logs at DEBUG.
        log(tag, format, level, args);
    }

    // As the emoji loader's callback: keeps the loaded font metadata, or the failure.
    public volatile Object metadata;
    public volatile Throwable failure;

    public void onLoaded(Object metadata) {
        this.metadata = metadata;
    }

    public void onFailed(Throwable t) {
        failure = t;
    }
}
