/*
 * Pairs a query with the view snapshot made for it and the Firestore instance, as three final
 * fields set once by the constructor.
 */
package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** A query snapshot: the query's view snapshot. */
public class QuerySnapshot {
    public final Query query;
    public final core.ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query query, core.ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
