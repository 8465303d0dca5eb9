package app.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import api.SnapshotEvent;
import app.firestore.*;
import auth.User;
import bundle.BundleReader;
import client.*;
import com.google.android.gms.tasks.*;
import com.ironsource.*;
import com.unity3d.ads.*;
import com.unity3d.mediation.*;
import core.*;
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
    final List<Object> seen = new ArrayList<>();
    final android.content.Context ctx = RuntimeEnvironment.getApplication();
    boolean closed;

    static Object[] run(int kind, Object t, Object a, Object e) {
        new SuccessRunnable(t, a, e, kind).run();
        return new Object[]{t, a, e};
    }

    StoreClient client() {
        var c = new StoreClient();
        c.localStore = new LocalStore(new CoreSupport(), new User("u"));
        var remote = new RemoteConnection(new ManagedStream(), new ManagedStream());
        remote.localStore = c.localStore;
        c.syncCoordinator = new SyncCoordinator(c.localStore, remote, new User("u"));
        c.syncCoordinator.callback = seen::add;
        return c;
    }

    // Each JSON element (org.json takes bare strings) gets its length in front.
    LoadBundleTask load(StoreClient c, String... elements) {
        var bundle = "";
        for (var e : elements) {
            bundle += e.length() + e;
        }
        var task = new LoadBundleTask();
        closed = false;
        run(3, c, new BundleReader(new ByteArrayInputStream(bundle.getBytes()) {
            @Override
            public void close() {
                closed = true;
            }
        }), task);
        return task;
    }

    static String meta(int created, int docs) {
        return "{metadata:{id:b,createTime:{seconds:" + created + "},totalDocuments:" + docs + ",totalBytes:9}}";
    }

    static final String Q = "{namedQuery:{name:q,readTime:{},bundledQuery:{parent:'p/documents',limitType:LAST,"
            + "structuredQuery:{from:[{collectionId:r}],limit:10}}}}",
            A = "{documentMetadata:{name:'p/documents/r/a',readTime:{},exists:true}}",
            DOC = "{document:{name:'p/documents/r/a',fields:{n:{integerValue:'7'}}}}",
            B = "{documentMetadata:{name:'p/documents/r/b',readTime:{}}}";

    @Test
    public void loadsBundleIntoLocalStore() {
        var c = client();
        var states = new ArrayList<>();
        load(c, meta(5, 2), Q, A, DOC, B).snapshots.forEach(p -> states.add(p.documentsLoaded * 10 + p.state));
        assertEquals(asList(2, 12, 22, 23), states);
        Map docs = c.localStore.documents.entries;
        assertEquals(7L, ((Document) docs.get(new EntryKey("r/a"))).data.get("n"));
        assertNull(((Document) docs.get(new EntryKey("r/b"))).data);
        assertEquals(docs.keySet(), ((SnapshotEvent) seen.get(0)).changes.keySet());
        assertTrue(c.localStore.targetCache.bundles.containsKey("b") && closed);
    }

    @Test
    public void bundleFailuresAndNewerBundle() {
        var c = client();
        // Not metadata first; a document without its metadata; fewer documents than announced.
        for (var bad : new String[][]{{Q}, {meta(5, 1), DOC}, {meta(5, 2), A, DOC}}) {
            var e = (FirestoreError) load(c, bad).source.getTask().getException();
            assertTrue(e.code == ErrorCode.INVALID_ARGUMENT && closed);
        }
        load(c, meta(5, 0));
        var again = load(c, meta(4, 1), A, DOC);
        assertEquals(3, again.source.getTask().getResult().state);
        assertTrue(again.snapshots.size() == 1 && c.localStore.documents.entries.isEmpty() && closed);
    }

    @Test
    public void namedQueryOrNull() {
        var c = client();
        load(c, meta(5, 0), Q);
        TaskCompletionSource<Object> found = new TaskCompletionSource<>(), missing = new TaskCompletionSource<>();
        run(5, c, "q", found);
        run(5, c, "x", missing);
        var q = (Query) found.getTask().getResult();
        assertEquals(asList("r", 10L, "LAST", null), asList(q.path, q.limit, q.limitType, missing.getTask().getResult()));
    }

    @Test
    public void writesMutationsLocally() {
        var c = client();
        var remote = c.syncCoordinator.remoteStore;
        remote.networkEnabled = true;
        var key = new EntryKey("r/a");
        var ms = asList(new Mutation(key), new Mutation(key));
        var source = new TaskCompletionSource<>();
        run(4, c, ms, source);
        var batch = c.localStore.mutationQueue.queue.get(0);
        assertTrue(batch.mutations == ms && batch.localWriteTime != null && remote.writeStream.isStarted());
        assertSame(source, c.syncCoordinator.mutationUserCallbacks.get(new User("u")).get(batch.batchId));
        assertEquals(Set.of(key), ((SnapshotEvent) seen.get(0)).changes.keySet());
        assertEquals(asList(batch), remote.writePipeline);
    }

    @Test
    public void allocatesTargets() {
        var store = new LocalStore(new CoreSupport(), new User("u"));
        store.persistence.referenceDelegate.currentSequenceNumber = 7;
        var target = new Target("r", null, null, null, -1, null, null);
        TargetHolder first = new TargetHolder(), h = new TargetHolder();
        run(6, store, first, target);
        run(6, store, h, target);
        var d = h.targetData;
        assertEquals(asList(2, 4, target, 4, 7L, QueryPurpose.LISTEN, d),
                asList(first.targetId, h.targetId, d.target, d.targetId, d.sequenceNumber, d.purpose, store.targetCache.targets.get(4)));
    }

    @Test
    public void emojiLoadWithoutProviderFails() {
        var callback = new Logger();
        var executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        run(7, new EmojiLoader(ctx), callback, executor);
        assertTrue(callback.failure.getMessage().contains("not available") && executor.isShutdown());
    }

    @Test
    public void callsTask() {
        var io = new IOException();
        var out = new ArrayList<>();
        for (TaskCallable call : new TaskCallable[]{() -> Tasks.forResult("v"), () -> Tasks.forException(io), () -> {
            throw io;
        }, () -> {
            throw new Error("e");
        }}) {
            var t = new TaskCompletionSource<>();
            run(8, call, (Executor) Runnable::run, t);
            out.add(t.getTask().isSuccessful() ? t.getTask().getResult() : t.getTask().getException());
        }
        assertEquals(asList("v", io, io), out.subList(0, 3));
        assertEquals("e", ((Exception) out.get(3)).getCause().getMessage());
    }

    @Test
    public void endsViewTransitionThenTellsAnimator() {
        var view = new View(ctx);
        var info = new e_2(new a0_2() {
            @Override
            public void c(e_2 info) {
                seen.add(info);
            }
        });
        run(9, new FrameLayout(ctx) {
            @Override
            public void endViewTransition(View v) {
                seen.add(v);
            }
        }, view, info);
        assertEquals(asList(view, info), seen);
    }

    @Test
    public void eventsReachSinkAndUnmutedListener() {
        var sink = new EventSink();
        var args = new HashMap<String, Object>();
        run(1, sink, "m", args);
        var listener = new AsyncEventListener((v, e) -> seen.add(v));
        run(2, listener, "a", null);
        listener.muted = true;
        run(2, listener, "b", null);
        assertTrue(sink.method == "m" && sink.arguments == args && seen.equals(asList("a")));
    }

    @Test
    public void adForwardsReachStandIns() throws Exception {
        var n = new ne();
        var v = new View(ctx);
        var l = new LevelPlayInitListener() {};
        String p = "com.applovin.impl.", s = "com.unity3d.services.";
        // kind, stand-in class (or its name), target, argument, extra
        Object[][] rows = {{0, UnityAds.class, new IUnityAdsShowListener() {}, "p", new Error()},
            {10, p + "adview.a_2", null, "a", "b"}, {11, p + "sdk.network.b_2", null, null, null},
            {12, Fa.class, new LevelPlayAdInfo(), new LevelPlayAdError(), new Fa()}, {13, Q1$c.class, new Q1(), "s", null},
            {14, R9.class, n, null, new ne()}, {15, R9.class, null, ctx, null}, {16, W2_2$a.class, new W2_2(), v, null},
            {17, c3_2.class, new c3_2(), new O9(), new k8()}, {18, cb.class, new cb(), null, new LevelPlayAdInfo()},
            {19, cb.class, null, "s", new cb()}, {20, dc.class, new dc(), null, null}, {21, e2_2.class, new e2_2(), null, new Z8()},
            {22, "com.ironsource.sdk.controller.v_2", null, ctx, null}, {23, vb.class, ctx, new LevelPlayInitRequest(), l},
            {24, vb.class, n, l, new ne()}, {25, vb$a.class, l, new l5_2(), n}, {26, x2_2.class, new x2_2(), v, null},
            {27, s + "ads.operation.load.LoadOperationState", null, "s", new UnityAds.UnityAdsLoadError()},
            {28, s + "core.properties.SdkProperties", null, "s", null}, {29, s + "core.webview.WebView", null, "s", null}};
        for (var r : rows) {
            var x = run((int) r[0], r[2], r[3], r[4]);
            // 19, 27 and 28 pass extra before argument.
            var want = asList(19, 27, 28).contains(r[0]) ? new Object[]{x[0], x[2], x[1]} : x;
            var c = r[1] instanceof Class ? (Class<?>) r[1] : Class.forName((String) r[1]);
            assertArrayEquals(want, (Object[]) c.getField("last").get(null));
        }
    }
}
