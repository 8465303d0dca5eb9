package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A transaction as the app sees it, on its Firestore instance. */
public class h0_2 {
    public final FirebaseFirestore b;

    public h0_2(FirebaseFirestore b) {
        this.b = b;
    }
}
