package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A query: the core query and the Firestore instance it runs on. */
public class Z_2 {
    public final Object a;
    public final FirebaseFirestore b;

    public Z_2(Object a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
