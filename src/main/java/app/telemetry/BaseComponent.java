package app.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * A part of the telemetry that attaches to a session, runs its work in order on one background
 * thread shared by all components, and publishes values to its observers.
 */
public abstract class BaseComponent {
    /**
     * Static and single-threaded, so tasks from every component run one at a time, in submission
     * order.
     */
    static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public Session session;
    /**
     * Copy-on-write lets observers be added while notifyObservers is iterating, without a
     * ConcurrentModificationException.
     */
    public final List<Consumer> observers = new CopyOnWriteArrayList<>();

    public void onAttach(Session session) {
        this.session = session;
    }

    public final void runAsync(Runnable task) {
        worker.execute(task);
    }

    public final void notifyObservers(Object value) {
        for (Consumer observer : observers) {
            observer.accept(value);
        }
    }
}
