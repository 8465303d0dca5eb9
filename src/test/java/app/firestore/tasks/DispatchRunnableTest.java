/*
 * Tests DispatchRunnable, which is built from an integer kind, a target and a payload; each test
 * passes a different kind of target and payload for each kind, runs it through the static helper
 * and checks side effects on the target or on shared fixtures. The fields give every test one
 * initialized FirestoreClient, whose local store, remote connection and sync coordinator are
 * reached through its fields. They also give two task sources that source-completing kinds write
 * into, and a counting runnable for checking how often a callback fired.
 */
package app.firestore.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.graphics.*;
import api.*;
import app.firestore.*;
import async.*;
import auth.User;
import client.*;
import com.applovin.impl.adview.a_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import connectivity.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.Callable;
import local.*;
import model.EntryKey;
import mutation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import remote.*;
import session.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    User al = new User("al");
    FirestoreClient fc = new FirestoreClient();
    { fc.initialize(al); }
    /**
     * Field initializers and the instance block run in text order, so initialize has already run
     * on fc when this and the next fields read its components.
     */
    LocalStore store = fc.localStore;
    RemoteConnection net = fc.syncCoordinator.remoteStore;
    SyncCoordinator sync = fc.syncCoordinator;
    TaskCompletionSource<Object> s1 = new TaskCompletionSource<>(), s2 = new TaskCompletionSource<>();
    Application app = RuntimeEnvironment.getApplication();
    int calls;
    /**
     * JUnit builds a new test instance per test method, so calls starts at zero in each test that
     * counts with this runnable.
     */
    Runnable count = () -> calls++;

    /**
     * Runs the dispatch at once on the calling thread, so the assertions that follow already see
     * its effects.
     */
    static void run(int kind, Object t, Object p) {
        new DispatchRunnable(kind, t, p).run();
    }

    @Test public void sourcesAndEvents() {
        Object r = new v2.ResolveResult(null, null);
        // Kind 0 makes the payload the source's result, checked by identity rather than equality.
        run(0, s1, r);
        assertSame(r, s1.getTask().getResult());
        var c = new cache.CacheClient("c");
        cache.CacheSupport.VALUES.put("c", 1);
        c.refresh();
        // Kind 1 is expected to complete the source successfully and leave the client's value
        // null, even after refresh ran with a value stored under its key.
        run(1, s2, c);
        assertTrue(s2.getTask().isSuccessful() && c.value == null);
        var got = new ArrayList<>();
        var e = new SnapshotEvent(null, null);
        // Kind 5 hands the event to the registration's callback; got::add makes that callback
        // record what it receives.
        run(5, new EventDispatch(new Registration((events.SnapshotCallback) got::add)), e);
        assertEquals(List.of(e), got);
    }

    @Test public void schedulesTask() {
        var log = new ArrayList<>();
        var sc = new TaskScheduler(Runnable::run);
        var t = new SessionTask(() -> log.add("t"), () -> log.add("set"));
        // Kind 2 applies a TaskState to the task; the state's third runnable logs before, which
        // must come first in the final log.
        run(2, t, new TaskState("k", null, () -> log.add("before")));
        sc.active.add(new SessionTask(() -> log.add("old"), null));
        sc.pending.add(t);
        sc.keyed.put("k", t);
        // With the task pending and keyed under k, the expected log before, set, t, old fixes the
        // order, and the task must move from pending to active while its key entry is dropped.
        run(3, sc, t);
        assertEquals(List.of("before", "set", "t", "old"), log);
        assertTrue(sc.pending.isEmpty() && sc.active.contains(t) && sc.keyed.isEmpty());
        t.state = new TaskState("k", new support.Holder(new TaskFlags(1)), null);
        sc.keyed.put("k", t);
        // A state holding TaskFlags(1) makes the same kind 3 call keep the task's key entry
        // instead of removing it.
        run(3, sc, t);
        assertSame(t, sc.keyed.get("k"));
    }

    @Test public void clearsLocalStorage() throws Exception {
        var fs = new com.google.firebase.firestore.FirebaseFirestore();
        fs.context = app; fs.databaseId = "db"; fs.persistenceKey = "key";
        // The database file is named from the persistence key, and the write-ahead log sits beside
        // it with a -wal suffix.
        File db = app.getDatabasePath("firestore.key.db"), wal = new File(db + "-wal");
        db.getParentFile().mkdirs();
        wal.createNewFile();
        // Kind 4 must complete the source and delete the -wal file.
        run(4, s1, fs);
        assertTrue(s1.getTask().isSuccessful() && !wal.exists());
        // Turning the database path into a non-empty directory makes the clear fail, and the
        // source then fails with a FirestoreError of code UNKNOWN.
        new File(db, "x").mkdirs();
        run(4, s2, fs);
        assertEquals(ErrorCode.UNKNOWN, ((FirestoreError) s2.getTask().getException()).code);
    }

    @Test public void writesAndUserChange() {
        // With no queued batches, kind 6 completes the source at once and logs a message
        // containing disabled under the Firestore tag.
        run(6, s1, fc);
        assertTrue(s1.getTask().isSuccessful() && ShadowLog.getLogsForTag("Firestore").get(0).msg.contains("disabled"));
        var events = new ArrayList<SnapshotEvent>();
        sync.callback = events::add;
        // Once batch 1 is queued, kind 6 keeps the source waiting in pendingWriteTasks under batch
        // id 1 instead of completing it.
        store.mutationQueue.queue.add(new MutationBatch(1, List.of(new Mutation(new EntryKey("a")))));
        run(6, s2, fc);
        assertEquals(List.of(s2), sync.pendingWriteTasks.get(1));
        var bo = new User("bo");
        store.persistence.getMutationQueue(bo).queue.add(new MutationBatch(7, List.of(new Mutation(new EntryKey("b")))));
        net.networkEnabled = true;
        // Kind 10 on a client that was never initialized fails an assertion.
        assertThrows(AssertionError.class, () -> run(10, new FirestoreClient(), bo));
        // Switching to the second user must fail the waiting source with CANCELLED and empty
        // pendingWriteTasks. It must also set nextBatchId to 8, one past that user's batch 7, and
        // start the index manager. It must emit an event whose changes cover key a from the first
        // user's queue and key b from the second's, and, with the network enabled, leave the watch
        // stream started.
        run(10, fc, bo);
        assertEquals(ErrorCode.CANCELLED, ((FirestoreError) s2.getTask().getException()).code);
        assertTrue(sync.pendingWriteTasks.isEmpty());
        assertTrue(store.mutationQueue.nextBatchId == 8 && store.indexManager.started);
        assertEquals(Set.of(new EntryKey("a"), new EntryKey("b")), events.get(0).changes.keySet());
        assertTrue(net.watchStream.isStarted());
    }

    @Test public void localStoreAndListeners() {
        store.indexManager.indexes.add("old");
        // Kind 7 replaces the index manager's set with the given list, so the earlier entry old is
        // gone.
        run(7, fc, new ArrayList<>(List.of("a")));
        assertEquals(Set.of("a"), store.indexManager.indexes);
        var r = new bundle.BundleRecord("b1");
        // Kind 11 stores the bundle record in the target cache under its name.
        run(11, store, r);
        assertSame(r, store.targetCache.bundles.get("b1"));
        // Kind 12 saves the payload as the mutation queue's last stream token.
        run(12, store, com.google.protobuf.ByteString.copyFromUtf8("t"));
        assertEquals("t", store.mutationQueue.lastStreamToken.toStringUtf8());
        var l = new ListenerAdapter(count);
        // Kind 9 runs the listener's runnable exactly once, and kind 8 then leaves the snapshot
        // listener set empty.
        run(9, fc, l);
        assertEquals(1, calls);
        run(8, fc, l);
        assertTrue(fc.listenerRegistry.snapshotListeners.isEmpty());
    }

    @Test public void streamHeadersAndClose() {
        var s = new ManagedStream();
        var obs = new StreamObserver(s);
        byte[] a = "date".getBytes(), b = "x".getBytes();
        var h = new rpc.Headers(a, a, b, b);
        // Kind 13 logs nothing until debug logging is enabled for the tag; once enabled, the
        // logged map holds the date pair and not the x pair.
        run(13, obs, h);
        assertTrue(ShadowLog.getLogsForTag("Firestore").isEmpty());
        ShadowLog.setLoggable("Firestore", android.util.Log.DEBUG);
        run(13, obs, h);
        assertTrue(ShadowLog.getLogsForTag("Firestore").get(0).msg.contains("{date=date}"));
        s.start();
        var st = new rpc.Status(ErrorCode.UNAVAILABLE, "down");
        // Kind 14 closes a started stream into the Error state and keeps the status; closing the
        // same stream a second time fails an assertion.
        run(14, obs, st);
        assertTrue(s.state == StreamState.Error && s.closeStatus == st);
        assertThrows(AssertionError.class, () -> run(14, obs, st));
    }

    @Test public void followsNetwork() {
        var cm = app.getSystemService(android.net.ConnectivityManager.class);
        var m = new network.NetworkMonitor(app, cm);
        var cb = new DefaultNetworkCallback(m);
        cm.registerDefaultNetworkCallback(cb);
        // Kinds 15 and 16 unregister the network callback and the broadcast receiver, so both
        // lists are empty afterwards.
        run(15, m, cb);
        BroadcastReceiver rc = new ConnectivityReceiver(m);
        app.registerReceiver(rc, new IntentFilter("x"));
        run(16, m, rc);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty() && shadowOf(app).getRegisteredReceivers().isEmpty());
        // With the network disabled, an unreachable report leaves the watch stream stopped.
        run(17, net, Reachability.UNREACHABLE);
        assertFalse(net.watchStream.isStarted());
        net.networkEnabled = true;
        net.onlineTracker.state = 2;
        // With the network enabled and the tracker state at 2, a reachable report still does not
        // start the watch stream.
        run(17, net, Reachability.REACHABLE);
        assertFalse(net.watchStream.isStarted());
        // The next unreachable report must leave the write stream started and the tracker state at
        // 1.
        run(17, net, Reachability.UNREACHABLE);
        assertTrue(net.writeStream.isStarted() && net.onlineTracker.state == 1);
    }

    @Test public void callablesAndExecutors() {
        run(18, s1, (Callable<Object>) () -> 5);
        assertEquals(5, s1.getTask().getResult());
        Callable<Object> bad = () -> { throw new IOException(); };
        // Kind 18 completes the source with the callable's value; a checked exception is both set
        // on the source and rethrown wrapped in a RuntimeException.
        assertThrows(RuntimeException.class, () -> run(18, s2, bad));
        assertTrue(s2.getTask().getException() instanceof IOException);
        // Each executor runs work inline on the calling thread, so all three count calls happen
        // before the assertions.
        var g = new GatedExecutor(1, Runnable::run);
        var b = new BoundedExecutor(1, Runnable::run);
        var t = new TimedExecutor(Runnable::run);
        g.execute(count);
        b.execute(count);
        t.execute(count);
        assertEquals(3, calls);
        // Each executor holds one permit, and the sum of 2 shows both permits were given back
        // after their runs.
        assertEquals(2, g.permits.availablePermits() + b.permits.availablePermits());
        assertTrue(t.lastRunTime > 0);
    }

    @Test public void adForwards() {
        var ad = new com.applovin.sdk.AppLovinAd() {};
        run(22, 3, "s");
        assertEquals("s", com.unity3d.services.store.core.api.Store.last[1]);
        run(23, null, 5L);
        assertEquals(5L, com.applovin.adview.AppLovinFullscreenActivity.last[1]);
        run(27, null, null);
        assertNull(com.applovin.impl.sdk.nativeAd.b_2.last[1]);
        run(29, null, ad);
        assertSame(ad, com.applovin.mediation.adapters.AppLovinAdapterAdViewListener.last[1]);
        run(24, null, ad);
        assertSame(ad, a_2.last[1]);
        run(25, null, null);
        run(26, null, null);
        assertNull(a_2.last[1]);
        var iv = new android.widget.ImageView(app);
        // Kind 28 sets the bitmap on the image view, so the view has a drawable afterwards.
        run(28, iv, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertNotNull(iv.getDrawable());
    }
}
