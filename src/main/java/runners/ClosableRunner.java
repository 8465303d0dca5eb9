/*
 * Each runNext takes one task from the deque under the deque's lock, then hands it to the executor
 * after the lock is released.
 */
package runners;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs queued runnables one after another on an executor. */
public final class ClosableRunner {
    public final ArrayDeque tasks = new ArrayDeque();
    private final Executor executor;

    public ClosableRunner(Executor executor) {
        this.executor = executor;
    }

    public void runNext() {
        Runnable next;
        synchronized (tasks) {
            next = (Runnable) tasks.poll();
        }
        // An empty deque makes runNext do nothing.
        if (next != null) {
            executor.execute(next);
        }
    }
}
