package bundle;

import com.google.firebase.Timestamp;

/** A bundle's metadata element: its id, creation time and totals. */
public class BundleMetadata extends BundleRecord {
    public final Timestamp createTime;
    /**
     * BundleLoader compares this with the distinct document keys it loaded, not with the number of
     * elements.
     */
    public final int totalDocuments;
    public final long totalBytes;

    public BundleMetadata(String bundleId, Timestamp createTime, int totalDocuments, long totalBytes) {
        super(bundleId);
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
