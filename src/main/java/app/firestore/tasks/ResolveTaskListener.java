/*
 * Links a one-shot fetch to a caller's TaskCompletionSource. When the fetch fails, the source gets
 * the cached snapshot if it holds data, or otherwise the fetch's exception. When the fetch
 * succeeds, the value is turned into a node, written into the owner's sync tree while the query is
 * held in keepSynced, and the resulting events are posted through the engine. The source then
 * completes with a new ResolveResult. If the source has already completed, the callback does
 * nothing.
 */
package app.firestore.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Objects;

public final class ResolveTaskListener implements OnCompleteListener {
    public final v2.ResolveResult cachedSnapshot;
    public final SyncEngine engine;
    public final queries.QueryHandle query;
    public final TaskCompletionSource source;
    public final TaskOwner owner;

    public ResolveTaskListener(TaskOwner owner, TaskCompletionSource source, v2.ResolveResult cachedSnapshot,
            queries.QueryHandle query, SyncEngine engine) {
        this.owner = owner;
        this.source = source;
        this.cachedSnapshot = cachedSnapshot;
        this.query = query;
        this.engine = engine;
    }

    @Override
    public final void onComplete(Task task) {
        TaskCompletionSource source = this.source;
        // Returns without effect when another path has already completed the source.
        if (!source.getTask().isComplete()) {
            if (!task.isSuccessful()) {
                // Fall back to the cached snapshot when it holds data.
                v2.ResolveResult cached = this.cachedSnapshot;
                // A cached snapshot whose node is empty counts as no data, so the fetch's
                // exception is reported instead; that exception must be non-null.
                if (!cached.indexed.node.isEmpty()) {
                    source.setResult(cached);
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    source.setException(exception);
                }
            } else {
                node.TreeNode serverNode = core.CoreSupport.fromValue(task.getResult(), node.PriorityNodes.DEFAULT_PRIORITY);
                queries.QueryHandle query = this.query;
                spec.QuerySpec querySpec = query.spec();
                SyncEngine ownerEngine = this.owner.engine;
                // keepSynced(true) here and keepSynced(false) after the result is set bracket the
                // overwrite and the event posting.
                ownerEngine.keepSynced(querySpec, true, true);
                boolean loadsAllData = querySpec.params.loadsAllData();
                NodePath path = querySpec.path;
                List events;
                // Queries that load all data overwrite the path directly. Filtered queries look up
                // their tag and run the overwrite inside a persistence transaction.
                if (loadsAllData) {
                    events = ownerEngine.syncTree.applyServerOverwrite(path, serverNode);
                } else {
                    SyncTree syncTree = ownerEngine.syncTree;
                    QueryTag tag = syncTree.tagForQuery(querySpec);
                    TreeCallable overwrite = new TreeCallable(syncTree, tag, path, serverNode, 1);
                    events = (List) syncTree.persistence.runInTransaction(overwrite);
                }
                this.engine.postEvents(events);
                v2.NodeReference reference = new v2.NodeReference(query.engine, query.path);
                node.NodeIndex index = query.spec().params.index;
                node.IndexedTree indexed = new node.IndexedTree(serverNode, index);
                source.setResult(new v2.ResolveResult(reference, indexed));
                ownerEngine.keepSynced(querySpec, false, true);
            }
        }
    }
}
