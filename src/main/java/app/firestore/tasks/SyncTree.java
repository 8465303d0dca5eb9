package app.firestore.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import node.TreeNode;
import spec.QuerySpec;

// Holds the server's data and the view of each synced query; changed views become events.
public final class SyncTree {
    public final TreePersistence persistence = new TreePersistence();
    private final SyncEngine engine;
    public TreeNode serverCache = TreeNode.EMPTY;
    public final Map<QuerySpec, TreeNode> views = new HashMap<>();

    public SyncTree(SyncEngine engine) {
        this.engine = engine;
    }

    public List applyServerOverwrite(NodePath path, TreeNode node) {
        // The cache is updated before the views are refreshed, so each complete view reads the new
        // data.
        serverCache = serverCache.updateChild(path, node);
        List events = new ArrayList();
        // Filtered views change only through their tagged overwrites.
        for (QuerySpec spec : new ArrayList<>(views.keySet())) {
            if (spec.params.loadsAllData()) {
                refresh(spec, serverCache.child(spec.path), events);
            }
        }
        return events;
    }

    // Only a synced filtered query has a tag.
    public QueryTag tagForQuery(QuerySpec spec) {
        return !spec.params.loadsAllData() && views.containsKey(spec) ? new QueryTag(spec) : null;
    }

    // An event is raised only when a synced query's data really changes.
    void refresh(QuerySpec spec, TreeNode data, List events) {
        // put returns the previous view. When it equals data, no event is raised, but the new node
        // is still stored. With no previous view, the result is null, so an event is always
        // raised.
        if (!data.equals(views.put(spec, data))) {
            events.add(new v2.ResolveResult(new v2.NodeReference(engine, spec.path), new node.IndexedTree(data, spec.params.index)));
        }
    }
}
