package local;

import auth.User;
import core.CoreSupport;

/** The local store: the current user's mutation queue, the target cache, the documents and the index manager. */
public final class LocalStore {
    public final CoreSupport persistence;
    public final TargetCache targetCache = new TargetCache();
    public final LocalDocuments documents = new LocalDocuments();
    public final IndexManager indexManager = new IndexManager();
    public MutationQueue mutationQueue;
    public final TargetIdGenerator targetIdGenerator = new TargetIdGenerator();

    public LocalStore(CoreSupport persistence, User user) {
        this.persistence = persistence;
        // The queue is not started here; StartTask part 1 starts it.
        this.mutationQueue = persistence.getMutationQueue(user);
    }

    // Switches to the user's own queue; the caller starts it again.
    public void handleUserChange(User user) {
        // nextBatchId lines up with this queue's batches only after start() runs on it.
        mutationQueue = persistence.getMutationQueue(user);
    }
}
