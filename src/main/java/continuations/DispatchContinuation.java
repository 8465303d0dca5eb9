/*
 * Copies a finished task's outcome into a TaskCompletionSource: success passes the result on and
 * failure passes the exception on.
 */
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Passes a task's outcome on to the source (kind 15, the only one made). */
public class DispatchContinuation implements Continuation {
    public final TaskCompletionSource source;
    /**
     * Stored but not read by then, so every kind behaves the same.
     */
    public final int kind;

    public DispatchContinuation(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        // A task chained on this continuation gets null; the outcome travels only through source.
        return null;
    }
}
