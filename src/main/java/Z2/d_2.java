package Z2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/** The heartbeat controller: its storage is keyed by the app's persistence key. */
public class d_2 {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final a3.b_2 userAgent;
    public final Executor executor;

    public d_2(Context context, String persistenceKey, Set consumers, a3.b_2 userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
