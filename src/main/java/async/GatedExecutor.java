package async;

import app.firestore.tasks.DispatchRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/** Forwards at most maxTasks commands at once to the executor; past that, a command runs on the caller. */
public final class GatedExecutor implements Executor {
    public final Semaphore permits;
    final Executor executor;

    public GatedExecutor(int maxTasks, Executor executor) {
        this.permits = new Semaphore(maxTasks);
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        // Never blocks: with no free permit the command runs on the calling thread, so execute can
        // take as long as the command.
        if (permits.tryAcquire()) {
            executor.execute(new DispatchRunnable(19, this, command));
        } else {
            command.run();
        }
    }
}
