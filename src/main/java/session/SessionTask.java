package session;

/** A task of a session: its work, its state, and what runs once a state is set. */
public final class SessionTask {
    public final Runnable work;
    public final Runnable onStateSet;
    /**
     * Null until a state is set.
     */
    public TaskState state;

    public SessionTask(Runnable work, Runnable onStateSet) {
        this.work = work;
        this.onStateSet = onStateSet;
    }
}
