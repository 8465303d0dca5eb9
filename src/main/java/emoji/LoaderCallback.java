/*
 * Forwards a metadata load's success or failure to the logger, then shuts the thread pool down in
 * both cases, even if the logger throws.
 */
package emoji;

import util.Logger;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes a load's outcome on, then shuts the executor down. */
public class LoaderCallback {
    public final Logger callback;
    /**
     * shutdown lets queued work finish but takes no new tasks, so the pool serves this one load.
     */
    public final ThreadPoolExecutor executor;

    public LoaderCallback(Logger callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable t) {
        try {
            callback.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }
}
