package threads;

import futures.FutureState;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A future set once: value is null until set, then a result, FutureState.NULL_VALUE or a Failure. */
public final class ResultFuture {
    public volatile Object value;
    public final CountDownLatch done = new CountDownLatch(1);

    public Object get() throws InterruptedException, ExecutionException {
        // The volatile value is written before the latch opens, so it is visible once await
        // returns.
        done.await();
        Object v = value;
        if (v instanceof FutureState.Failure) {
            throw new ExecutionException(((FutureState.Failure) v).cause);
        }
        // NULL_VALUE marks a set null result apart from unset; callers see plain null.
        return v == FutureState.NULL_VALUE ? null : v;
    }
}
