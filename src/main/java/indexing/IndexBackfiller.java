package indexing;

import app.bridge.ChannelHandler;

/** The index backfiller: reads the store's index manager and documents view, at most maxDocumentsToProcess documents a run. */
public class IndexBackfiller {
    public final ChannelHandler indexManagerSupplier;
    public final ChannelHandler localDocumentsSupplier;
    public final int maxDocumentsToProcess;

    /**
     * The store is kept only through the two suppliers, not as a field.
     */
    public IndexBackfiller(BackfillStore localStore, int maxDocumentsToProcess) {
        indexManagerSupplier = new ChannelHandler(localStore, 0);
        localDocumentsSupplier = new ChannelHandler(localStore, 0);
        // Caps the documents handled per run; a larger backlog takes several runs.
        this.maxDocumentsToProcess = maxDocumentsToProcess;
    }
}
