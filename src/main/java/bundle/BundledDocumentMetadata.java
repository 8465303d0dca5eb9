package bundle;

import com.google.firebase.Timestamp;

import model.EntryKey;

/** Precedes a bundled document: when it was read and whether it exists. */
public class BundledDocumentMetadata {
    public final EntryKey key;
    public final Timestamp readTime;
    public final boolean exists;

    public BundledDocumentMetadata(EntryKey key, Timestamp readTime, boolean exists) {
        this.key = key;
        this.readTime = readTime;
        this.exists = exists;
    }
}
