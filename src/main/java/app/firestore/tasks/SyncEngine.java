package app.firestore.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import spec.QuerySpec;

// Keeps queries synced on its sync tree and posts their events to the sink on the main looper.
public final class SyncEngine {
    public final SyncTree syncTree = new SyncTree(this);
    // Registrations per synced query.
    public final Map<QuerySpec, Integer> registrations = new HashMap<>();
    private final Consumer eventSink;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SyncEngine(Consumer eventSink) {
        this.eventSink = eventSink;
    }

    // Each call adds or releases one registration, so a read never releases a query kept elsewhere.
    public void keepSynced(QuerySpec spec, boolean keep, boolean skipDedup) {
        // Two keepSynced(true) calls and then one false leave a count of 1, so the view stays. A
        // release with no registration gives -1 and goes to the removal branch.
        int count = registrations.getOrDefault(spec, 0) + (keep ? 1 : -1);
        if (count > 0) {
            registrations.put(spec, count);
            // A new view starts from the cached data a complete query can see.
            syncTree.views.putIfAbsent(spec, spec.params.loadsAllData() ? syncTree.serverCache.child(spec.path) : node.TreeNode.EMPTY);
        } else {
            // At zero the view is dropped together with the last registration.
            registrations.remove(spec);
            syncTree.views.remove(spec);
        }
    }

    public void postEvents(List events) {
        for (Object event : events) {
            // Each event is posted separately and in list order, so the sink always runs on the
            // main thread, whatever thread calls this.
            mainHandler.post(() -> eventSink.accept(event));
        }
    }
}
