package futures;

import threads.ResultFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Sets a ResultFuture's value atomically and releases its waiters. */
public final class FutureState {
    /** Stands for a null result: null in the slot means "not yet set". */
    public static final Object NULL_VALUE = new Object();
    /**
     * One shared helper that holds no state of its own.
     */
    public static final FutureState helper = new FutureState();

    /**
     * ResultFuture needs a volatile Object field named value, or building the updater fails.
     */
    private static final AtomicReferenceFieldUpdater<ResultFuture, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(ResultFuture.class, Object.class, "value");

    public boolean compareAndSetValue(ResultFuture future, Object expect, Object update) {
        return VALUE.compareAndSet(future, expect, update);
    }

    public static void complete(ResultFuture future) {
        // Releases every waiter. Call it only after the value is set.
        future.done.countDown();
    }

    /** The value of a failed future. */
    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
