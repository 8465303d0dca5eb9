package bundle;

import model.EntryKey;

/** Precedes a bundled document: whether it exists. */
public class BundledDocumentMetadata {
    public final EntryKey key;
    /**
     * When false, the loader stores the key with null data and expects no document after it.
     */
    public final boolean exists;

    public BundledDocumentMetadata(EntryKey key, boolean exists) {
        this.key = key;
        this.exists = exists;
    }
}
