package queries;

import app.firestore.tasks.NodePath;
import app.firestore.tasks.SyncEngine;

// A query at a path of an engine's database; its spec is made once.
public final class QueryHandle {
    public final SyncEngine engine;
    public final NodePath path;
    private final spec.QuerySpec spec;

    public QueryHandle(SyncEngine engine, NodePath path, spec.QueryParams params) {
        this.engine = engine;
        this.path = path;
        // Built once here, so spec() returns the same object on every call.
        this.spec = new spec.QuerySpec(path, params);
    }

    public spec.QuerySpec spec() {
        return spec;
    }
}
