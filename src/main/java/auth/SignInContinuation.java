package auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Kind 2 ends a resolver's sign-in: the caller gets the sign-in's result or its failure, never the pending task itself. */
public class SignInContinuation implements Continuation<Object, Task<Object>> {
    /**
     * Both arguments are ignored.
     */
    public SignInContinuation(Object resolver, int kind) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // getResult throws on a failed task, so the failure is passed on instead.
        return task.isSuccessful() ? Tasks.forResult(task.getResult()) : Tasks.forException(task.getException());
    }
}
