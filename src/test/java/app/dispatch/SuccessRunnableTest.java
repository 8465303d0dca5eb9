/*
 * Tests SuccessRunnable, which runs one action chosen by kind over three arguments. The actions
 * cover loading bundles into a Firestore client, writing mutations, allocating targets, loading
 * the emoji font, calling tasks, ending view transitions, sending events, and pass-through calls
 * into ad SDK classes. A shared client signed in as user u adds every event its sync coordinator
 * delivers to seen, and closes counts how often a bundle's input stream is closed.
 */
package app.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.*;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import app.firestore.*;
import auth.User;
import bundle.BundleReader;
import client.*;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.network.*;
import com.google.android.gms.tasks.*;
import com.ironsource.*;
import com.unity3d.ads.*;
import com.unity3d.mediation.*;
import core.*;
import core.Query;
import events.EventSink;
import firestore.*;
import local.*;
import model.*;
import mutation.*;
import remote.*;
import startup.EmojiLoader;
import util.Logger;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SuccessRunnableTest {
    final List seen = new ArrayList();
    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    final FirestoreClient c = new FirestoreClient();
    int closes;

    /**
     * Runs synchronously on the test thread and returns the three arguments in constructor order,
     * for comparison with what a forwarder recorded.
     */
    static Object[] run(int kind, Object t, Object a, Object e) {
        new SuccessRunnable(t, a, e, kind).run();
        return new Object[]{t, a, e};
    }

    {
        c.initialize(new User("u"));
        // Every event the coordinator delivers lands in seen, so seen's first entry is the first
        // change event.
        c.syncCoordinator.callback = seen::add;
    }

    LoadBundleTask load(String... elements) {
        var bundle = "";
        for (var e : elements) {
            // Each element is prefixed with its length in characters, the framing the bundle
            // reader expects.
            bundle += e.length() + e;
        }
        var task = new LoadBundleTask();
        run(3, c, new BundleReader(new ByteArrayInputStream(bundle.getBytes()) {
            // Counting closes lets tests check that the stream is closed once per load, whether
            // the load succeeds or fails.
            public void close() { closes++; }
        }), task);
        return task;
    }

    /**
     * Bundle elements: metadata with a create time in seconds, a named query q limited to the last
     * 10 of collection r, existence metadata for r/a, and r/a's data with n = 7.
     */
    static final String M = "{metadata:{id:b,createTime:{seconds:%d},totalDocuments:1,totalBytes:9}}",
            Q = "{namedQuery:{name:q,bundledQuery:{parent:'/documents',limitType:LAST,"
            + "structuredQuery:{from:[{collectionId:r}],limit:10}}}}",
            A = "{documentMetadata:{name:'/documents/r/a',exists:true}}",
            DOC = "{document:{name:'/documents/r/a',fields:{n:{integerValue:'7'}}}}";

    @Test
    public void loadsBundleAndNamedQuery() {
        for (var p : load(M.formatted(5), Q, A, DOC).snapshots) {
            // Encodes each progress snapshot as documentsLoaded * 10 + state, so 12 means one
            // document in state 2.
            seen.add(p.documentsLoaded * 10 + p.state);
        }
        // seen's first entry is the change event from applying the bundle, so the progress codes
        // start at index 1.
        assertEquals(asList(2, 12, 13), seen.subList(1, 4));
        var doc = (Document) c.localStore.documents.entries.get(new EntryKey("r/a"));
        assertEquals(asList(7L, Set.of(doc.key), 1), asList(doc.data.get("n"), ((api.SnapshotEvent) seen.get(0)).changes.keySet(), closes));
        // Kind 5 reads a named query back, and an unknown name gives a null result.
        var q = (Query) call(5, c, "q").getResult();
        assertEquals(asList("r", 10L, "LAST", null), asList(q.path, q.limit, q.limitType, call(5, c, "x").getResult()));
        // Create time 4 is older than the saved 5, so the load ends at once with one snapshot in
        // state 3 and still closes the stream.
        var old = load(M.formatted(4)).snapshots;
        assertTrue(old.size() == 1 && old.get(0).state == 3 && closes == 2);
        // A bundle that does not start with metadata fails with INVALID_ARGUMENT, and its stream
        // is still closed.
        var e = (FirestoreError) load(Q).source.getTask().getException();
        assertTrue(e.code == ErrorCode.INVALID_ARGUMENT && closes == 3);
    }

    @Test
    public void writesMutationsLocally() {
        var sync = c.syncCoordinator;
        // With the network on, the new batch is also queued in the write pipeline.
        sync.remoteStore.networkEnabled = true;
        var key = new EntryKey("r/a");
        var ms = asList(new Mutation(key), new Mutation(key));
        var t = new TaskCompletionSource<>();
        // Kind 4 writes both mutations as one batch, and user u's callback map stores the
        // completion source under that batch id.
        run(4, c, ms, t);
        var b = c.localStore.mutationQueue.queue.get(0);
        assertTrue(b.mutations == ms && b.localWriteTime != null && sync.remoteStore.writePipeline.equals(asList(b)));
        assertEquals(asList(t, Set.of(key)), asList(sync.mutationUserCallbacks.get(new User("u")).get(b.batchId),
                ((api.SnapshotEvent) seen.get(0)).changes.keySet()));
    }

    @Test
    public void allocatesTargets() {
        var ls = c.localStore;
        // The allocated target takes this sequence number.
        ls.persistence.referenceDelegate.currentSequenceNumber = 7;
        var target = new Target("r", null, null, null, -1, null, null);
        var h = new TargetHolder();
        run(6, ls, h, target);
        var d = h.targetData;
        // The first allocated id is 2 and the generator moves on to 4, a step of 2; the target
        // data is cached under id 2.
        assertEquals(asList(2, 4, target, 7L, QueryPurpose.LISTEN, d), asList(h.targetId, ls.targetIdGenerator.nextId,
                d.target, d.sequenceNumber, d.purpose, ls.targetCache.targets.get(2)));
    }

    @Test
    public void loadsEmojiFont() throws Exception {
        var cb = new Logger();
        var ex = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // With no provider registered, the load fails with a message saying the font is not
        // available, and the executor is shut down.
        run(7, new EmojiLoader(ctx), cb, ex);
        assertTrue(cb.failure.getMessage().contains("not available") && ex.isShutdown());
        var ri = new ResolveInfo();
        var p = ri.providerInfo = new ProviderInfo();
        p.authority = "f";
        (p.applicationInfo = new ApplicationInfo()).flags = ApplicationInfo.FLAG_SYSTEM;
        Shadows.shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
        var cr = Shadows.shadowOf(ctx.getContentResolver());
        cr.setCursor(new org.robolectric.fakes.BaseCursor() {
            public boolean moveToFirst() { return true; } public long getLong(int i) { return 3; } public void close() {} });
        cr.registerInputStream(android.net.Uri.parse("content://f/file/3"), new ByteArrayInputStream(new byte[]{4}));
        run(7, new EmojiLoader(ctx), cb, ex = (ThreadPoolExecutor) Executors.newFixedThreadPool(1));
        // The wait for termination shows the executor shuts down after a successful load too.
        assertTrue(ex.awaitTermination(9, TimeUnit.SECONDS) && ((java.nio.ByteBuffer) cb.metadata).get() == 4);
    }

    @Test
    public void callsTask() {
        var io = new IOException();
        // A returned task passes through, a checked exception fails the task with that same
        // exception, and an Error is wrapped, so its message is found on the cause.
        TaskCallable v = () -> Tasks.forResult("v"), x = () -> { throw io; }, e = () -> { throw new Error("e"); };
        assertEquals(asList("v", io, "e"), asList(call(8, v, (Executor) Runnable::run).getResult(),
                call(8, x, null).getException(), call(8, e, null).getException().getCause().getMessage()));
    }

    static Task<Object> call(int kind, Object t, Object a) {
        var s = new TaskCompletionSource<Object>();
        run(kind, t, a, s);
        return s.getTask();
    }

    @Test
    public void endsViewTransition() {
        var v = new View(ctx);
        var box = new FrameLayout(ctx);
        box.addView(v);
        // Starting a transition before removal keeps the view's parent set, and only ending the
        // transition, done here by kind 9, clears it.
        box.startViewTransition(v);
        box.removeView(v);
        var a = new a0_2();
        var info = new e_2(a);
        run(9, box, v, info);
        // The callback records which info ended the transition, and the view ends up detached.
        assertTrue(a.ended == info && v.getParent() == null);
    }

    @Test
    public void sendsAndDeliversEvents() {
        var sink = new EventSink();
        var args = new HashMap<String, Object>();
        // Kind 1 sends method m with the arguments map to the sink.
        run(1, sink, "m", args);
        var l = new AsyncEventListener((v, e) -> seen.add(v));
        run(2, l, "a", null);
        l.muted = true;
        // A muted listener drops its event, so only a reaches seen.
        run(2, l, "b", null);
        assertTrue(sink.method == "m" && sink.arguments == args && seen.equals(asList("a")));
    }

    @Test
    public void adForwardsReachStandIns() throws Exception {
        var n = new ne();
        var l = new LevelPlayInitListener() {};
        // Each row holds the kind, the class whose static last array records the call, and then
        // the three runnable arguments.
        Object[][] rows = {{0, UnityAds.class, null, "p", new Error()}, {10, a_2.class, new a_2(), "a", "b"},
            {11, b_2.class, new b_2(), new d_2(), null}, {12, Fa.class, null, null, new Fa()}, {13, Q1$c.class, new Q1(), "s", null},
            {14, R9.class, n, null, null}, {15, R9.class, null, ctx, null}, {16, W2_2$a.class, new W2_2(), null, null},
            {17, c3_2.class, new c3_2(), new O9(), new k8()}, {18, cb.class, new cb(), null, null}, {19, cb.class, null, "s", new cb()},
            {20, dc.class, new dc(), null, null}, {21, e2_2.class, new e2_2(), null, new Z8()},
            {22, com.ironsource.sdk.controller.v_2.class, null, ctx, null}, {23, vb.class, ctx, null, l}, {24, vb.class, n, l, null},
            {25, vb$a.class, l, new l5_2(), n}, {26, x2_2.class, new x2_2(), null, null},
            {27, com.unity3d.services.ads.operation.load.LoadOperationState.class, null, "s", null},
            {28, com.unity3d.services.core.properties.SdkProperties.class, null, "s", null},
            {29, com.unity3d.services.core.webview.WebView.class, null, "s", null}};
        for (var r : rows) {
            var x = run((int) r[0], r[2], r[3], r[4]);
            // Kinds 19, 27 and 28 record their last two arguments in swapped order.
            var want = asList(19, 27, 28).contains(r[0]) ? new Object[]{x[0], x[2], x[1]} : x;
            assertArrayEquals(want, (Object[]) ((Class<?>) r[1]).getField("last").get(null));
        }
    }
}
