package spec;

import app.firestore.tasks.NodePath;

// A query's identity: the path it reads and its parameters.
public final class QuerySpec {
    public final NodePath path;
    public final QueryParams params;

    /**
     * Both fields are stored as given; null is not rejected here.
     */
    public QuerySpec(NodePath path, QueryParams params) {
        this.path = path;
        this.params = params;
    }
}
