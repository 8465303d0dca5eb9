package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handlers whose messages skip sync barriers (API 28 and above). */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // Handler.createAsync exists only from API 28.
        return Handler.createAsync(looper);
    }
}
