package async;

import app.firestore.tasks.DispatchRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/** Forwards commands to the executor, at most maxTasks at once: a caller waits for a free permit. */
public final class BoundedExecutor implements Executor {
    public final Semaphore permits;
    final Executor executor;

    public BoundedExecutor(int maxTasks, Executor executor) {
        this.permits = new Semaphore(maxTasks);
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        // Waits for a permit and ignores interrupts; nothing here gives it back, so without a
        // release callers past maxTasks block forever.
        permits.acquireUninterruptibly();
        executor.execute(new DispatchRunnable(21, this, command));
    }
}
