package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A document reference: a key in a Firestore instance. */
public class n_2 {
    public final model.EntryKey a;
    public final FirebaseFirestore b;

    public n_2(model.EntryKey a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
