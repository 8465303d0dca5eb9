/*
 * An immutable record of one moment in a bundle load: documents and bytes loaded out of their
 * totals, the failure if any, and the state code.
 */
package firestore;

/** A snapshot of a bundle load; state 1 is error, 2 running, 3 success. */
public class LoadBundleProgress {
    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    /**
     * LoadBundleTask sets this only with state 1; its starting snapshot has none.
     */
    public final Exception exception;
    public final int state;

    public LoadBundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes,
            Exception exception, int state) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.exception = exception;
        this.state = state;
    }
}
