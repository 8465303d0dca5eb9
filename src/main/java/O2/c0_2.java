package O2;

import com.google.firebase.firestore.FirebaseFirestore;

/** A query snapshot: the query's view snapshot. */
public class c0_2 {
    public final Z_2 query;
    public final R2.L_2 snapshot;
    public final FirebaseFirestore firestore;

    public c0_2(Z_2 query, R2.L_2 snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
