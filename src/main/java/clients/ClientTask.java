package clients;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Client work run on its queue: kind 1 disables the network, kind 2 waits for the pending writes. */
public final class ClientTask implements Callable {
    private final ClientCore client;
    private final int kind;

    public ClientTask(ClientCore client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Any kind other than 1 waits for the pending writes.
        if (kind == 1) {
            client.networkEnabled = false;
            return null;
        }
        // Copied, so writes added later are not awaited; with none pending, whenAll completes at
        // once.
        return Tasks.whenAll(new ArrayList(client.pendingWrites));
    }
}
