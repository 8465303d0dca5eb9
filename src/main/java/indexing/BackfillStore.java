package indexing;

/** The local store: its index manager and its local documents view. */
public class BackfillStore {
    /**
     * Both are fixed at construction; the backfiller reaches them through suppliers.
     */
    public final IndexManager indexManager;
    public final LocalDocumentsView localDocuments;

    public BackfillStore(IndexManager indexManager, LocalDocumentsView localDocuments) {
        this.indexManager = indexManager;
        this.localDocuments = localDocuments;
    }
}
