package app.firestore.tasks;

// Starts database reads; its engine applies what they fetch.
public final class TaskOwner {
    /**
     * The engine is handed in by the caller; the owner does not create it.
     */
    public final SyncEngine engine;

    public TaskOwner(SyncEngine engine) {
        this.engine = engine;
    }
}
