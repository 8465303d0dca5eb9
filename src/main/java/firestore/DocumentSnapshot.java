package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** A document snapshot; the document is null when it does not exist. */
public class DocumentSnapshot {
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
}
