/*
 * Holds an integer selector and two untyped references. When run, it casts them to the types that
 * the selected branch expects and performs one short action. The actions include completing a
 * TaskCompletionSource, moving a task inside a session scheduler, handling a Firestore client
 * event such as a user or reachability change, logging stream headers or closure, running a
 * payload for an executor, or forwarding to static helpers of imported SDK classes. The three
 * values are fixed at construction and are not checked. If kind does not match the runtime types
 * of target and payload, the mismatch surfaces only inside run, as a ClassCastException.
 */
package app.firestore.tasks;

import rpc.Status;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.ByteString;
import com.unity3d.services.store.core.api.Store;

import network.NetworkMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import util.Logger;

// Runs one of several small deferred actions; kind selects the action applied to target and payload.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Object the action is applied to; the branch chosen by kind sets its required runtime type,
     * e.g. a TaskCompletionSource for kinds 0, 1, 4, 6 and 18.
     */
    public final Object target;
    /**
     * Argument for the action, such as the result to deliver, the Runnable to execute, the new
     * user or a header set; its required type also depends on kind.
     */
    public final Object payload;

    /**
     * Stores the values as given; nothing is validated until run casts them.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Never reassigned, so it stays null; kind 3 passes it to remove when the task's state
        // turns out null on the last read.
        Integer missingKey = null;
        switch (this.kind) {
            // trySetResult ignores a source that another path has already completed, where
            // setResult would throw.
            case 0:
                {
                    ((TaskCompletionSource) this.target).trySetResult((v2.ResolveResult) this.payload);
                    return;
                }
            case 1:
                {
                    cache.CacheClient cacheClient = (cache.CacheClient) this.payload;
                    // The reset and the completion of the caller's task both happen before
                    // refresh, so the task finishes even if refresh throws.
                    cache.CacheSupport.reset();
                    ((TaskCompletionSource) this.target).setResult(null);
                    cacheClient.refresh();
                    return;
                }
            case 2:
                {
                    session.SessionTask task = (session.SessionTask) this.target;
                    session.TaskState state = (session.TaskState) this.payload;
                    // Order matters: beforeApply runs while task.state still holds the previous
                    // state, and onStateSet runs only once the new state is installed.
                    state.beforeApply.run();
                    task.state = state;
                    task.onStateSet.run();
                    return;
                }
            case 3:
                {
                    session.TaskScheduler scheduler = (session.TaskScheduler) this.target;
                    session.SessionTask task = (session.SessionTask) this.payload;
                    // The scheduler's monitor is held for the whole move-and-dispatch sequence.
                    synchronized (scheduler) {
                        // The copy is taken before the task is added to active, so the loop below
                        // re-dispatches only tasks that were already active and dispatches the
                        // moved task once.
                        HashSet snapshot = new HashSet<>((HashSet) scheduler.active);
                        ((HashSet) scheduler.pending).remove(task);
                        ((HashSet) scheduler.active).add(task);
                        session.TaskState state = task.state;
                        support.Holder holder;
                        // The keyed entry is kept only when the state has a handle whose flags
                        // report retained; a null state or a null handle counts as not retained.
                        if (state == null || (holder = state.handle) == null
                                || !((session.TaskFlags) holder.value).isRetained()) {
                            session.TaskState current = task.state;
                            // Only a state with a non-null key has an entry to drop. task.state is
                            // read again for the removal, and if it is null by then, missingKey
                            // (null) is removed.
                            if ((current != null ? current.key() : null) != null) {
                                HashMap keyed = (HashMap) scheduler.keyed;
                                session.TaskState latest = task.state;
                                keyed.remove(latest != null ? latest.key() : missingKey);
                            }
                        }
                        // The moved task is dispatched first, then each task from the earlier
                        // snapshot.
                        scheduler.dispatch(task);
                        for (session.SessionTask other : (HashSet<session.SessionTask>) snapshot) {
                            scheduler.dispatch(other);
                        }
                    }
                    return;
                }
            case 4:
                {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    FirebaseFirestore firestore = (FirebaseFirestore) this.payload;
                    // Only FirestoreError is reported through the task; any other exception leaves
                    // the source incomplete and propagates out of run.
                    try {
                        local.LocalStorage.clear(firestore.context, firestore.databaseId, firestore.persistenceKey);
                        source.setResult(null);
                    } catch (app.firestore.FirestoreError e) {
                        source.setException(e);
                    }
                    return;
                }
            // Unwraps the registration's listener and delivers the snapshot event on the thread
            // that runs this.
            case 5:
                ((events.SnapshotCallback) ((api.EventDispatch) this.target).registration.listener)
                        .onEvent((api.SnapshotEvent) this.payload);
                return;
            case 6:
                {
                    client.SyncCoordinator coordinator = ((client.FirestoreClient) this.payload).syncCoordinator;
                    // This only warns; registration below proceeds whatever the network state.
                    if (!coordinator.remoteStore.networkEnabled) {
                        Logger.log("F",
                                "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.",
                                1);
                    }
                    int batchId = coordinator.localStore.mutationQueue.highestUnacknowledgedBatchId();
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    // A batch id of -1 completes the wait at once. Otherwise the source joins the
                    // list for that id, which is created on first use; for example, two calls
                    // while batch 7 is outstanding put both sources in pending[7].
                    if (batchId == -1) {
                        source.setResult(null);
                    } else {
                        HashMap pending = coordinator.pendingWriteTasks;
                        if (!pending.containsKey(batchId)) {
                            pending.put(batchId, new ArrayList<>());
                        }
                        ((List) pending.get(batchId)).add(source);
                    }
                    return;
                }
            case 7:
                {
                    local.LocalStore localCache = ((client.FirestoreClient) this.target).localStore;
                    // Wraps the store and the payload list in an IndexTask and hands it to
                    // persistence.runTask instead of touching the store directly.
                    local.IndexTask indexTask = new local.IndexTask(localCache, (ArrayList) this.payload, 1);
                    localCache.persistence.runTask("Configure indexes", indexTask);
                    return;
                }
            // Removing a listener that is not in the set leaves it unchanged.
            case 8:
                {
                    ((HashSet) ((client.FirestoreClient) this.target).listenerRegistry.snapshotListeners)
                            .remove((api.SnapshotsListener) this.payload);
                    return;
                }
            case 9:
                {
                    HashSet listeners = (HashSet) ((client.FirestoreClient) this.target).listenerRegistry.snapshotListeners;
                    client.ListenerAdapter listener = (client.ListenerAdapter) this.payload;
                    listeners.add(listener);
                    // The listener is invoked once right after it is added, with both arguments
                    // null, so it gets a callback without waiting for a change.
                    listener.onEvent(null, null);
                    return;
                }
            case 10:
                {
                    client.FirestoreClient firestoreClient = (client.FirestoreClient) this.target;
                    // Fails before the payload is read if the coordinator is not set.
                    assertions.Checks.hardAssert(firestoreClient.syncCoordinator != null, "SyncEngine not yet initialized");
                    auth.User user = (auth.User) this.payload;
                    Logger.log("FirestoreClient", "Credential changed. Current user: %s", 1, user.uid);
                    client.SyncCoordinator coordinator = firestoreClient.syncCoordinator;
                    // Equality is checked before the new user is stored. When the user is
                    // unchanged, only the stream restart below runs.
                    boolean equals = coordinator.currentUser.equals(user);
                    coordinator.currentUser = user;
                    if (!equals) {
                        HashMap pending = coordinator.pendingWriteTasks;
                        Iterator iterator = pending.entrySet().iterator();
                        // Every pending waitForPendingWrites source, under every batch id, is
                        // failed with CANCELLED, and then the map is emptied.
                        while (iterator.hasNext()) {
                            for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) iterator.next())
                                    .getValue()) {
                                source.setException(new app.firestore.FirestoreError("'waitForPendingWrites' task is cancelled due to User change.",
                                        app.firestore.ErrorCode.CANCELLED));
                            }
                        }
                        pending.clear();
                        local.LocalStore localCache = coordinator.localStore;
                        // Reads the old user's batches before handleUserChange switches the store.
                        List oldBatches = localCache.mutationQueue.allBatches();
                        localCache.handleUserChange(user);
                        local.StartTask startIndex = new local.StartTask(localCache, 0);
                        core.CoreSupport persistence = localCache.persistence;
                        // IndexManager starts before MutationQueue, and newBatches is read only
                        // after both, so it comes from the queue after the switch.
                        persistence.runTask("Start IndexManager", startIndex);
                        persistence.runTask("Start MutationQueue", new local.StartTask(localCache, 1));
                        List newBatches = localCache.mutationQueue.allBatches();
                        collections.KeySet changedKeys = model.EntryKey.EMPTY_KEY_SET;
                        // Keys from both users' batches are merged. For example, old batches
                        // touching a and b plus a new batch touching c give {a, b, c}, so
                        // documents touched by either user are read and emitted again.
                        for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                            List batches = (List) batchLists.next();
                            Iterator batchIterator = batches.iterator();
                            while (batchIterator.hasNext()) {
                                for (mutation.Mutation change : ((mutation.MutationBatch) batchIterator.next()).mutations) {
                                    changedKeys = changedKeys.insert(change.key);
                                }
                            }
                        }
                        coordinator.emitNewSnapshots(localCache.documents.getDocuments(changedKeys), null);
                    }
                    remote.RemoteConnection remoteStore = coordinator.remoteStore;
                    // Streams restart only while the network is enabled. The flag is cleared
                    // before shutdown and both streams are reset, then enableNetwork is called.
                    if (remoteStore.networkEnabled) {
                        Logger.log("RemoteStore", "Restarting streams for new credential.", 1);
                        remoteStore.networkEnabled = false;
                        remoteStore.shutdownStreams();
                        remoteStore.onlineTracker.setState(1);
                        remoteStore.writeStream.reset();
                        remoteStore.watchStream.reset();
                        remoteStore.enableNetwork();
                    }
                    return;
                }
            case 11:
                ((local.LocalStore) this.target).targetCache.save((bundle.BundleRecord) this.payload);
                return;
            case 12:
                ((local.LocalStore) this.target).mutationQueue.setStreamToken((ByteString) this.payload);
                return;
            case 13:
                {
                    session.StreamObserver observer = (session.StreamObserver) this.target;
                    // All header work is skipped unless debug logging is on.
                    if (Logger.isDebugEnabled()) {
                        HashMap map = new HashMap<>();
                        rpc.Headers headers = (rpc.Headers) this.payload;
                        Set names;
                        // An empty header set yields the shared empty set without allocating.
                        if (headers.size == 0) {
                            names = Collections.emptySet();
                        } else {
                            HashSet nameSet = new HashSet<>(headers.size);
                            for (int i = 0; i < headers.size; i++) {
                                // String(byte[], int) with hibyte 0 maps each byte to the char
                                // with the same low eight bits.
                                nameSet.add(new String(headers.nameAt(i), 0));
                            }
                            names = Collections.unmodifiableSet(nameSet);
                        }
                        for (String name : (Set<String>) names) {
                            // Only names on LOGGED_HEADERS, compared in lower case with the
                            // English locale, are copied with their values.
                            if (remote.HeaderFilter.LOGGED_HEADERS.contains(name.toLowerCase(Locale.ENGLISH))) {
                                rpc.AsciiMarshaller marshaller = rpc.Headers.ASCII_MARSHALLER;
                                map.put(name, (String) headers.get(new rpc.AsciiKey(name, marshaller)));
                            }
                        }
                        // Nothing is logged when no header matched; the stream is identified by
                        // its class name and its identity hash in hex.
                        if (!map.isEmpty()) {
                            remote.ManagedStream stream = (remote.ManagedStream) observer.stream;
                            Logger.log(stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", 1,
                                    System.identityHashCode(stream), map);
                        }
                    }
                    return;
                }
            case 14:
                {
                    session.StreamObserver observer = (session.StreamObserver) this.target;
                    Status status = (Status) this.payload;
                    boolean ok = status.isOk();
                    remote.ManagedStream stream = (remote.ManagedStream) observer.stream;
                    // Successful and failed closes log at different levels, and only the failure
                    // line includes the status.
                    if (ok) {
                        Logger.log(stream.getClass().getSimpleName(), "(%x) Stream closed.", 1, System.identityHashCode(stream));
                    } else {
                        Logger.log(stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", 2,
                                System.identityHashCode(stream), status);
                    }
                    // Asserts that the stream was started, then closes it in the Error state with
                    // the server status, even when that status is OK.
                    assertions.Checks.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                    stream.close(remote.StreamState.Error, status);
                    return;
                }
            // Detaches the network callback from the monitor's ConnectivityManager; kind 16
            // detaches the broadcast receiver from its context.
            case 15:
                ((ConnectivityManager) ((NetworkMonitor) this.target).connectivityManager)
                        .unregisterNetworkCallback((connectivity.DefaultNetworkCallback) this.payload);
                return;
            case 16:
                ((Context) ((NetworkMonitor) this.target).context).unregisterReceiver((connectivity.ConnectivityReceiver) this.payload);
                return;
            case 17:
                {
                    remote.RemoteConnection remoteStore = (remote.RemoteConnection) this.target;
                    remote.Reachability reachable = remote.Reachability.REACHABLE;
                    remote.Reachability reachability = (remote.Reachability) this.payload;
                    boolean equals = reachability.equals(reachable);
                    remote.OnlineStateTracker tracker = remoteStore.onlineTracker;
                    // The restart is skipped when the network is disabled, or when REACHABLE
                    // arrives with a tracker state matching 2, or UNREACHABLE with one matching 3.
                    // Otherwise the streams restart with the same steps used for a user change.
                    if ((!equals || !compat.Ordinals.matches(tracker.state, 2))
                            && ((!reachability.equals(remote.Reachability.UNREACHABLE) || !compat.Ordinals.matches(tracker.state, 3))
                                    && remoteStore.networkEnabled)) {
                        Logger.log("RemoteStore", "Restarting streams for network reachability change.", 1);
                        remoteStore.networkEnabled = false;
                        remoteStore.shutdownStreams();
                        tracker.setState(1);
                        remoteStore.writeStream.reset();
                        remoteStore.watchStream.reset();
                        remoteStore.enableNetwork();
                    }
                    return;
                }
            case 18:
                {
                    TaskCompletionSource source = (TaskCompletionSource) this.target;
                    Callable callable = (Callable) this.payload;
                    try {
                        // The callable's value completes the source. On an exception the source is
                        // failed, and the exception is also rethrown, wrapped in RuntimeException,
                        // to whoever runs this.
                        source.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        source.setException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 19:
                {
                    async.GatedExecutor executor = (async.GatedExecutor) this.target;
                    ((Runnable) this.payload).run();
                    // One permit goes back to the executor after the payload's run returns; if run
                    // throws, this line is not reached.
                    executor.permits.release();
                    return;
                }
            case 20:
                {
                    async.TimedExecutor executor = (async.TimedExecutor) this.target;
                    // The timestamp is taken before the payload runs, so lastRunTime holds its
                    // start time in epoch milliseconds.
                    executor.lastRunTime = new Date().getTime();
                    ((Runnable) this.payload).run();
                    return;
                }
            case 21:
                {
                    async.BoundedExecutor executor = (async.BoundedExecutor) this.target;
                    ((Runnable) this.payload).run();
                    // As in kind 19, the permit is released only after run returns.
                    executor.permits.release();
                    return;
                }
            // Kinds 22 to 28 cast target and payload to fixed SDK types and pass both to a static
            // method of that class; nothing else happens here.
            case 22:
                Store.a((Integer) this.target, (String) this.payload);
                return;
            case 23:
                {
                    Long delay = (Long) this.payload;
                    AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, delay);
                    return;
                }
            case 24:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.payload);
                return;
            case 25:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.payload);
                return;
            case 26:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.payload);
                return;
            case 27:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target,
                        (AppLovinNativeAdImpl) this.payload);
                return;
            case 28:
                ImageViewUtils.b((ImageView) this.target, (Bitmap) this.payload);
                return;
            // Any kind not matched above, negative values included, takes this branch.
            default:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.payload);
                return;
        }
    }

    /**
     * Takes the payload first and the completion source second, and stores the source as target,
     * which suits kinds whose target is a TaskCompletionSource.
     */
    public DispatchRunnable(Object payload, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = source;
    }
}
