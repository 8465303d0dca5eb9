package model;

/** An index offset: read time, then document key, then largest batch id. */
public final class IndexOffset {
    public final SnapshotVersion readTime;
    public final EntryKey documentKey;
    public final int largestBatchId;

    public IndexOffset(SnapshotVersion readTime, EntryKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    /** The offset right at a document: its read time and key, before any batch. */
    public static IndexOffset fromDocument(MutableDocument document) {
        // -1 sorts below any queued batch id, which starts at 1, so this offset precedes those
        // with the same time and key.
        return new IndexOffset(document.readTime, document.key, -1);
    }

    public int compareTo(IndexOffset other) {
        // Read time decides first; at equal times "a/1" precedes "a/2" whatever their batch ids.
        int cmp = readTime.compareTo(other.readTime);
        if (cmp == 0) cmp = documentKey.compareTo(other.documentKey);
        return cmp != 0 ? cmp : Integer.compare(largestBatchId, other.largestBatchId);
    }

    @Override
    public String toString() {
        return "IndexOffset(" + readTime + ", " + documentKey.path + ", " + largestBatchId + ")";
    }
}
