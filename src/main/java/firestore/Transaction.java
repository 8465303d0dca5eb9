package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** A transaction as the app sees it, on its Firestore instance. */
public class Transaction {
    /**
     * The Firestore instance this transaction belongs to, fixed at construction.
     */
    public final FirebaseFirestore firestore;

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }
}
