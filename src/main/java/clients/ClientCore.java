package clients;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A Firestore client: its work runs in order on its queue; unusable once terminated. */
public final class ClientCore {
    public final Queue queue = new Queue();
    /** Tasks of writes the backend has not acknowledged yet. */
    public final ArrayList pendingWrites = new ArrayList();
    public volatile boolean networkEnabled = true;
    /**
     * Volatile, so checkNotTerminated on any thread sees terminate's write.
     */
    public volatile boolean terminated;

    public void checkNotTerminated() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    /** Completes once the work queued before it has run. */
    public Task terminate() {
        // Set before enqueueing: new calls fail checkNotTerminated while work already queued still
        // runs.
        terminated = true;
        return queue.enqueue(() -> null);
    }

    /** Runs calls one at a time; a call that gives a Task completes the queued task when that Task does. */
    public static final class Queue {
        /**
         * One thread, so calls run in the order they were enqueued.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public Task enqueue(Callable call) {
            // A failed call's task completes with the call's exception.
            return Tasks.call(executor, call).continueWithTask(executor,
                    t -> t.isSuccessful() && t.getResult() instanceof Task ? (Task) t.getResult() : t);
        }
    }
}
