package app.pigeon;

/** A storage task's shared state: closed once the task is disposed, and the locks its pause and resume waiters wait on. */
public final class CacheState {
    /**
     * Volatile, so a close set on one thread is seen by readers on other threads.
     */
    public volatile boolean closed;
    public final Object pauseLock = new Object();
    public final Object resumeLock = new Object();
}
