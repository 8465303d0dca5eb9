/*
 * Holds what the heartbeat controller needs, all set once by its constructor: the context, the
 * persistence key, the consumers, a deferred user agent and an executor.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/** The heartbeat controller: its storage is keyed by the app's persistence key. */
public class HeartbeatController {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    /**
     * A ValueRef, so the user agent is read only when get is called, not at construction.
     */
    public final inject.ValueRef userAgent;
    public final Executor executor;

    public HeartbeatController(Context context, String persistenceKey, Set consumers, inject.ValueRef userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
