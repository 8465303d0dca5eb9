package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** A document reference: a key in a Firestore instance. */
public class DocumentReference {
    /**
     * The document's key. The Firestore instance below is the one it belongs to.
     */
    public final model.EntryKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(model.EntryKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
