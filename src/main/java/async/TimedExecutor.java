package async;

import app.firestore.tasks.DispatchRunnable;

import java.util.concurrent.Executor;

/** Forwards commands to the executor and keeps when the last one started, in epoch milliseconds. */
public final class TimedExecutor implements Executor {
    public long lastRunTime;
    final Executor executor;

    public TimedExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        // lastRunTime is not written in this method; the command is only passed on with this
        // executor.
        executor.execute(new DispatchRunnable(20, this, command));
    }
}
