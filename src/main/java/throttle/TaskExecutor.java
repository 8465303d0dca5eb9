/*
 * Throttles queued runnables onto an executor. A semaphore caps how many are handed out at once,
 * and scheduleNext keeps dequeuing work while permits remain.
 */
package throttle;

import com.google.firebase.storage.TaggedRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/** Runs queued tasks on an executor, at most as many at once as it has permits. */
public final class TaskExecutor {
    public final Semaphore permits;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    private final Executor executor;

    public TaskExecutor(int maxConcurrent, Executor executor) {
        this.permits = new Semaphore(maxConcurrent);
        this.executor = executor;
    }

    public void scheduleNext() {
        // Each pass takes a permit before polling, so a queued task is never started without one.
        while (permits.tryAcquire()) {
            Runnable next = (Runnable) queue.poll();
            if (next == null) {
                // The queue is empty, so the permit goes back and the next call can use it.
                permits.release();
                return;
            }
            // The permit taken above is not released on this path; it stays held while the wrapped
            // task is out.
            executor.execute(new TaggedRunnable(18, this, next));
        }
    }
}
