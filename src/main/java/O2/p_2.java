package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A document snapshot; the document is null when it does not exist. */
public class p_2 {
    public final FirebaseFirestore firestore;
    public final model.EntryKey key;
    public final U2.k_2 document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public p_2(FirebaseFirestore firestore, model.EntryKey key, U2.k_2 document, boolean fromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
