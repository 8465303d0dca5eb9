package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** A query: the core query and the Firestore instance it runs on. */
public class Query {
    /**
     * The core query, untyped. The instance below is the one it runs on.
     */
    public final Object query;
    public final FirebaseFirestore firestore;

    public Query(Object query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }
}
