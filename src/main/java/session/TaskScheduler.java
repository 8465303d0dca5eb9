package session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

/** Schedules session tasks: pending until moved to active, keyed entries by state key; dispatch hands a task's work to the executor. */
public final class TaskScheduler {
    public final HashSet<SessionTask> pending = new HashSet<>();
    public final HashSet<SessionTask> active = new HashSet<>();
    public final HashMap<Object, SessionTask> keyed = new HashMap<>();
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(SessionTask task) {
        // Only the task's work goes to the executor; pending, active and keyed are left unchanged.
        executor.execute(task.work);
    }
}
