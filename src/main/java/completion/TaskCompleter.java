/*
 * Fails a ResultFuture by swapping its empty value slot for a Failure, and releases waiters only
 * when that swap wins.
 */
package completion;

import futures.FutureState;
import threads.ResultFuture;

/** Completes a ResultFuture; only the first outcome counts. */
public final class TaskCompleter {
    public final ResultFuture future;

    public TaskCompleter(ResultFuture future) {
        this.future = future;
    }

    public void fail(Throwable cause) {
        // Expecting null leaves an already completed future untouched, so its latch is never
        // counted down twice.
        if (FutureState.helper.compareAndSetValue(future, null, new FutureState.Failure(cause))) {
            FutureState.complete(future);
        }
    }
}
