package app.document;

import com.google.firebase.firestore.FirebaseFirestore;

/** A read of one document: the document (null when it does not exist), whether it came from the cache and whether it has pending writes. */
public final class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final model.EntryKey key;
    public final model.MutableDocument document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, model.EntryKey key, model.MutableDocument document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    /**
     * Only document is checked, so a set key with a null document reads as not existing.
     */
    public boolean exists() {
        return document != null;
    }

    /**
     * Reports only where the read came from; hasPendingWrites is a separate flag and does not
     * follow from it.
     */
    public boolean isFromCache() {
        return fromCache;
    }
}
