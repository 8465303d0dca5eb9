package v2;

import app.firestore.tasks.NodePath;
import app.firestore.tasks.SyncEngine;

// A reference to one location of the database served by an engine.
public final class NodeReference {
    public final SyncEngine engine;
    public final NodePath path;

    /**
     * Engine and path are kept as given; neither is validated.
     */
    public NodeReference(SyncEngine engine, NodePath path) {
        this.engine = engine;
        this.path = path;
    }
}
