package firestore;

import com.google.android.gms.tasks.Task;

/** A call that starts a task. */
public interface TaskCallable {
    /**
     * May throw instead of returning a task, so callers must handle both.
     */
    Task call() throws Exception;
}
