/*
 * Tests how ResolveTaskListener settles a TaskCompletionSource of ResolveResult once a fetch task
 * finishes. On failure it falls back to the cached snapshot or to the exception, on success it
 * writes fetched data into the sync tree's server cache, and it leaves a source that is already
 * complete untouched. Each test wires a SyncEngine whose event callback appends to events, so
 * posted results show up after the main looper is idled. Queries and snapshots all use one fixed
 * path and index.
 */
package app.firestore.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.CoreSupport;
import node.IndexedTree;
import node.NodeIndex;
import node.PriorityNodes;
import node.TreeNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import queries.QueryHandle;
import spec.QueryParams;
import v2.NodeReference;
import v2.ResolveResult;

@RunWith(RobolectricTestRunner.class)
public class ResolveTaskListenerTest {
    private final List<Object> events = new ArrayList<>();
    private final SyncEngine engine = new SyncEngine(events::add);
    private final NodePath path = new NodePath("users/ada");
    private final NodeIndex index = new NodeIndex();
    private final TaskCompletionSource<ResolveResult> source = new TaskCompletionSource<>();

    /**
     * Wraps a plain value as a tree node with the default priority, the form the assertions
     * compare against.
     */
    private static TreeNode node(Object value) {
        return CoreSupport.fromValue(value, PriorityNodes.DEFAULT_PRIORITY);
    }

    private ResolveResult snapshot(TreeNode data) {
        return new ResolveResult(new NodeReference(engine, path), new IndexedTree(data, index));
    }

    private ResolveTaskListener listener(QueryHandle query, ResolveResult cached) {
        return new ResolveTaskListener(new TaskOwner(engine), source, cached, query, engine);
    }

    /**
     * Tests pass limit 0 for a query whose result overwrites the path and limit 1 for a filtered
     * query whose result is merged.
     */
    private QueryHandle query(int limit) {
        return new QueryHandle(engine, path, new QueryParams(index, limit));
    }

    @Test
    public void failedFetchGivesCachedSnapshotWhenItHoldsData() {
        ResolveResult cached = snapshot(node("kept"));
        // A failed fetch with a cached snapshot that holds data yields that same snapshot as the
        // result.
        listener(query(0), cached).onComplete(Tasks.forException(new Exception("offline")));
        assertSame(cached, source.getTask().getResult());
    }

    @Test
    public void failedFetchWithEmptyCacheFailsWithItsException() {
        Exception offline = new Exception("offline");
        // When the cached snapshot is empty, the fetch's own exception is passed to the source
        // unchanged.
        listener(query(0), snapshot(TreeNode.EMPTY)).onComplete(Tasks.forException(offline));
        assertSame(offline, source.getTask().getException());
    }

    @Test
    public void completeQueryOverwritesPath() {
        QueryHandle query = query(0);
        Map<String, Object> value = Map.of("name", "Ada", "born", 1815, "tags", List.of("math"));
        listener(query, snapshot(TreeNode.EMPTY)).onComplete(Tasks.forResult(value));
        ResolveResult result = source.getTask().getResult();
        assertEquals(node(value), result.indexed.node);
        assertSame(index, result.indexed.index);
        assertSame(path, result.reference.path);
        // The fetched map is written at the path, and list elements become children keyed by
        // position, so tags/0 holds math.
        assertEquals(node(value), engine.syncTree.serverCache.child(path));
        assertEquals(node("math"), engine.syncTree.serverCache.child(new NodePath("users/ada/tags/0")));
        // Events are posted to the main looper, so none are visible until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(node(value), ((ResolveResult) events.get(0)).indexed.node);
        // Zero means the registration and view used for the fetch were removed once the result
        // arrived.
        assertEquals(0, engine.registrations.size() + engine.syncTree.views.size());
    }

    @Test
    public void filteredQueryMergesTaggedData() {
        // The value already stored at born must survive the merge, while the returned snapshot
        // holds only the fetched name.
        engine.syncTree.applyServerOverwrite(new NodePath("users/ada/born"), node(1815));
        QueryHandle query = query(1);
        listener(query, snapshot(TreeNode.EMPTY)).onComplete(Tasks.forResult(Map.of("name", "Ada")));
        assertEquals(node(Map.of("name", "Ada")), source.getTask().getResult().indexed.node);
        assertEquals(node(Map.of("name", "Ada", "born", 1815)), engine.syncTree.serverCache.child(path));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(node(Map.of("name", "Ada")), ((ResolveResult) events.get(0)).indexed.node);
        assertEquals(0, engine.registrations.size() + engine.syncTree.views.size());
    }

    @Test
    public void completedSourceIsLeftAsItIs() {
        ResolveResult earlier = snapshot(node("earlier"));
        // The source is already complete, so the listener must neither replace its result nor
        // write new into the cache.
        source.setResult(earlier);
        listener(query(0), snapshot(TreeNode.EMPTY)).onComplete(Tasks.forResult("new"));
        assertSame(earlier, source.getTask().getResult());
        assertEquals(TreeNode.EMPTY, engine.syncTree.serverCache);
    }
}
