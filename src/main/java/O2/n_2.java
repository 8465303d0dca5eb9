package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A document reference: a key in a Firestore instance. */
public class n_2 {
    public final U2.h a;
    public final FirebaseFirestore b;

    public n_2(U2.h a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
