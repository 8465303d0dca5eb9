package app.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app lifecycle that components subscribe to.
 */
public final class Lifecycle {
    /**
     * Copy-on-write, so subscribing while another thread iterates never throws.
     */
    public final List<CallbackScope> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(CallbackScope scope) {
        subscribers.add(scope);
    }
}
