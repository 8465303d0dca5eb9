package bundle;

import model.SnapshotVersion;

/** A saved bundle's metadata row: its id, then the row's columns in order (columns 1 and 2 as one version). */
public final class CachedBundleMetadata {
    public final String bundleId;
    public final int schemaVersion;
    /**
     * One value for two columns of the row; count it twice when mapping fields to columns.
     */
    public final SnapshotVersion createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public CachedBundleMetadata(String bundleId, int schemaVersion, SnapshotVersion createTime, int totalDocuments, long totalBytes) {
        this.bundleId = bundleId;
        this.schemaVersion = schemaVersion;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
