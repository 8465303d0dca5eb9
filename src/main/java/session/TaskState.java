package session;

import support.Holder;

/** A state a session task can take: its key (may be null), its handle, and what runs before it applies. */
public final class TaskState {
    public final Object key;
    public final Holder handle;
    public final Runnable beforeApply;

    /**
     * A null key is allowed, so callers of key() must handle null.
     */
    public TaskState(Object key, Holder handle, Runnable beforeApply) {
        this.key = key;
        this.handle = handle;
        this.beforeApply = beforeApply;
    }

    public Object key() {
        return key;
    }
}
