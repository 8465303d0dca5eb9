package app.firestore.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import node.TreeNode;
import spec.QuerySpec;

// Sync-tree work run inside a persistence transaction; mode 1 is a tagged server overwrite.
public final class TreeCallable implements Callable {
    public final SyncTree syncTree;
    public final QueryTag tag;
    public final NodePath path;
    public final TreeNode node;
    public final int mode;

    public TreeCallable(SyncTree syncTree, QueryTag tag, NodePath path, TreeNode node, int mode) {
        this.syncTree = syncTree;
        this.tag = tag;
        this.path = path;
        this.node = node;
        this.mode = mode;
    }

    @Override
    public Object call() {
        List events = new ArrayList();
        // A tag whose query is no longer synced writes nothing.
        if (tag == null || !syncTree.views.containsKey(tag.spec)) {
            return events;
        }
        QuerySpec spec = tag.spec;
        // Filtered data is partial: its children are merged into the server cache, never replacing the path.
        TreeNode cached = syncTree.serverCache.child(path);
        // With cached children {a, b} and node children {b, c}, the result is {a, b, c}, with b
        // taken from node.
        TreeMap<String, TreeNode> merged = new TreeMap<>(cached.children);
        merged.putAll(node.children);
        // An empty node leaves the server cache untouched, so it cannot erase cached children.
        if (!node.children.isEmpty()) {
            syncTree.serverCache = syncTree.serverCache.updateChild(path, TreeNode.of(null, merged, cached.priority));
        }
        // This is the path relative to the query: query a/b and write a/b/c/d give c/d. path must
        // lie under spec.path, or subList fails.
        NodePath relative = new NodePath(String.join("/", path.keys.subList(spec.path.keys.size(), path.keys.size())));
        // The view takes the whole node, not the merge; only the server cache gets merged
        // children.
        syncTree.refresh(spec, syncTree.views.get(spec).updateChild(relative, node), events);
        return events;
    }
}
