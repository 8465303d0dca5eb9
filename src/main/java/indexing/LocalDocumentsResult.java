package indexing;

import java.util.Map;

/** Documents computed from the local view, and the largest batch id applied to them. */
public final class LocalDocumentsResult {
    public final int batchId;
    public final collections.ImmutableSortedMap documents;

    /**
     * Private, so results are built only through fromOverlayedDocuments.
     */
    private LocalDocumentsResult(int batchId, collections.ImmutableSortedMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static LocalDocumentsResult fromOverlayedDocuments(int largestBatchId, Map documents) {
        // The map is wrapped in a sorted map. largestBatchId is taken as given.
        return new LocalDocumentsResult(largestBatchId, new collections.ImmutableSortedMap(documents));
    }
}
