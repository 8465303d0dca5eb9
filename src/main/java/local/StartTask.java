package local;

/** Starts a local store's part: 0 the index manager, 1 the mutation queue. */
public final class StartTask implements Runnable {
    public final LocalStore store;
    public final int part;

    public StartTask(LocalStore store, int part) {
        this.store = store;
        this.part = part;
    }

    @Override
    public void run() {
        // Any part other than 0 starts the mutation queue, not just part 1.
        if (part == 0) {
            store.indexManager.start();
        } else {
            store.mutationQueue.start();
        }
    }
}
