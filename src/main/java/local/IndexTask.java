package local;

import java.util.List;

/** An index job on a local store; kind 1 configures the indexes to exactly the given list. */
public final class IndexTask implements Runnable {
    public final LocalStore store;
    public final List indexes;
    public final int kind;

    public IndexTask(LocalStore store, List indexes, int kind) {
        this.store = store;
        this.indexes = indexes;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Indexes missing from the list are dropped, new ones added.
        store.indexManager.indexes.retainAll(indexes);
        // Repeats in the list collapse, since the HashSet keeps each index once.
        store.indexManager.indexes.addAll(indexes);
    }
}
