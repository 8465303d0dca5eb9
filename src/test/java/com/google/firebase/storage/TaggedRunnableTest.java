/*
 * Checks what TaggedRunnable does for each integer tag by building it with a target and an
 * argument and then checking the state it leaves behind. The helper run executes it on the calling
 * thread. The helper await executes it on a new thread. The helper done also passes a
 * TaskCompletionSource so that a failure can be read back from its task. The tags that forward to
 * ad SDKs are checked through the static `last` arrays, in which the stub classes record the
 * arguments of their most recent call. Many targets share static state, such as ProviderCache,
 * CacheHolder.cache, ListenerRegistry.listeners and FirestoreRegistry.instances, so entries left
 * by one test can still be there in another.
 */
package com.google.firebase.storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.sdk.controller.v_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import messages.*;
import plugin.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedRunnableTest {
    /**
     * Records, in order, what the callbacks and tasks see, so that the assertions can compare
     * whole sequences. JUnit 4 makes a new instance of the class for each test method, so this
     * list starts empty in every test.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Because the task runs on the calling thread, an exception thrown by TaggedRunnable reaches
     * the caller, which is how assertThrows sees the IllegalStateException for tag 14.
     */
    private static void run(int tag, Object target, Object argument) {
        new TaggedRunnable(tag, target, argument).run();
    }

    /**
     * The join waits for at most 5 s and does not report a timeout. A task that is still running
     * shows up only as a failed assertion afterwards, and any exception it throws goes to the
     * thread's uncaught handler instead of to the test.
     */
    private static void await(int tag, Object target, Object argument) throws Exception {
        var t = new Thread(new TaggedRunnable(tag, target, argument));
        t.start();
        t.join(5000);
    }

    // Off the main thread: "ok" or the source's exception.
    private static Object done(int tag, Object target) throws Exception {
        var source = new TaskCompletionSource();
        await(tag, target, source);
        Exception e = source.getTask().getException();
        return e != null ? e : "ok";
    }

    /**
     * The varargs sdk names the class whose static `last` field records the call. When it is not
     * given, the target's own class is used, so tag 2 is checked against v_2.last.
     */
    private static void ad(int tag, Object target, Object argument, Class... sdk) throws Exception {
        run(tag, target, argument);
        Class c = sdk.length > 0 ? sdk[0] : target.getClass();
        // The array is read by reflection, so the class needs a public static field named `last`.
        // The check passes only when that field holds exactly the target and then the argument.
        assertArrayEquals(new Object[]{target, argument}, (Object[]) c.getField("last").get(null));
    }

    @Test
    public void entryIsReleasedAndValuesProvided() {
        PendingEntries registry = new PendingEntries(new EntryOwner());
        registry.entries.put("e", 1);
        registry.queue.add("e");
        var held = cache.ProviderCache.shared.held;
        held.put("e", 2);
        // Tag 0 with the key "e" must remove that key from three places: the registry's entries
        // map, its queue and the shared ProviderCache held map.
        run(0, registry, "e");
        assertTrue(registry.entries.isEmpty() && registry.queue.isEmpty() && held.isEmpty());
        var provider = new providers.LazyProvider(got::add);
        inject.ValueRef ref = () -> "v";
        // Tag 14 hands the ref to the provider's consumer once. The second run on the same
        // provider throws IllegalStateException.
        run(14, provider, ref);
        assertEquals(List.of(ref), got);
        assertThrows(IllegalStateException.class, () -> run(14, provider, ref));
        var unhandled = new providers.LazyProvider(null);
        // When the consumer is null, the ref is stored as the provider's delegate instead.
        run(14, unhandled, ref);
        assertSame(ref, unhandled.delegate);
        var holder = new providers.CollectionHolder();
        // While values is still null, tag 15 parks the ref in pendingRefs. Once values is set, the
        // ref's value "v" is added to values instead.
        run(15, holder, ref);
        assertEquals(Set.of(ref), holder.pendingRefs);
        holder.values = new HashSet();
        run(15, holder, ref);
        assertEquals(Set.of("v"), holder.values);
    }

    @Test
    public void adCallsReachSdk() throws Exception {
        // Tags 1, 4 and 5 are recorded by a class other than the target's own, so the recording
        // class is passed explicitly.
        ad(1, (Runnable) () -> { }, new CountDownLatch(1), com.ironsource.environment.thread.IronSourceThreadManager.class);
        ad(2, new v_2(), "m");
        ad(3, new v_2.s_2(), "n");
        ad(4, new HashMap(), new com.ironsource.D5(), com.unity3d.ironsourceads.internal.services.InlineStoreActivity.class);
        ad(5, new com.unity3d.ads.IUnityAdsLoadListener() { }, "p", com.unity3d.services.ads.UnityAdsImplementation.class);
        ad(6, new BiddingBaseManager(), new com.unity3d.services.ads.gmascar.models.BiddingSignals());
        ad(7, new BiddingBaseManager(), "s");
        ad(8, new ShowOperationState(), "x");
        ad(9, new ShowOperationState(), new com.unity3d.ads.UnityAds.UnityAdsShowCompletionState());
        ad(13, new com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd(), new com.ironsource.mediationsdk.logger.IronSourceError());
    }

    @Test
    public void runnersAndFutures() throws Exception {
        // Runnable::run runs each task straight away on this thread, which makes the order of
        // entries in got deterministic.
        var runner = new runners.ClosableRunner(Runnable::run);
        runner.tasks.add((Runnable) () -> got.add("next"));
        // The expected list shows that tag 10 runs the given task and then the task that was
        // already queued ("task", then "next").
        run(10, runner, (Runnable) () -> got.add("task"));
        var executor = new throttle.TaskExecutor(1, Runnable::run);
        // This takes the executor's single permit before the run. With no permit left, the
        // expected order is still "held" first and then the queued task.
        executor.permits.acquireUninterruptibly();
        executor.queue.add((Runnable) () -> got.add("queued"));
        run(18, executor, (Runnable) () -> got.add("held"));
        var policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        // Tag 16 runs the runnable with thread priority 10 and the given StrictMode policy, and
        // the runnable records both, so the priority and the policy string come last in the
        // expected list.
        run(16, new threads.ThreadConfig(10, policy), (Runnable) () -> {
            got.add(android.os.Process.getThreadPriority(0));
            got.add(StrictMode.getThreadPolicy().toString());
        });
        assertEquals(List.of("task", "next", "held", "queued", 10, policy.toString()), got);
        var future = new threads.ResultFuture();
        run(17, (Callable) () -> null, new completion.TaskCompleter(future));
        // The future already completed with null, so the later "late" does not replace it and get
        // returns null.
        run(17, (Callable) () -> "late", new completion.TaskCompleter(future));
        assertNull(future.get());
        // A callable that throws fails a fresh future, so get wraps the failure in
        // ExecutionException.
        run(17, (Callable) () -> { throw new Exception(); }, new completion.TaskCompleter(future = new threads.ResultFuture()));
        assertThrows(ExecutionException.class, future::get);
    }

    @Test
    public void appCheckTokenIsRestored() throws Exception {
        var retriever = new appcheck.AppCheckTokenRetriever(RuntimeEnvironment.getApplication(), "k");
        var prefs = (android.content.SharedPreferences) retriever.storage.preferences.get();
        String key = "com.google.firebase.appcheck.";
        prefs.edit().putString(key + "TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                .putString(key + "APP_CHECK_TOKEN", "{token:t,receivedAt:5,expiresIn:9}").commit();
        // A stored token of type DEFAULT_APP_CHECK_TOKEN loads without error, and the task reports
        // "ok".
        assertEquals("ok", done(12, retriever));
        prefs.edit().putString(key + "TOKEN_TYPE", "X").commit();
        // With the unknown type "X", the run clears every stored preference. cachedToken still
        // holds "t" from the first load.
        done(12, retriever);
        assertTrue(prefs.getAll().isEmpty());
        assertEquals("t", retriever.cachedToken.token);
    }

    @Test
    public void profileWriteIsDelayedAndRuns() throws Exception {
        var before = Thread.getAllStackTraces().keySet();
        var handler = Thread.getDefaultUncaughtExceptionHandler();
        // Background threads started by the profile write would otherwise fail without failing the
        // test, so their uncaught exceptions are collected in got.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> got.add(e));
        try {
            var app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().sourceDir = "/data/app/base.apk"; // set on a device
            run(11, new ProfileInstallerInitializer(), app);
            // The delay is the time of the next scheduled main-looper task minus the current
            // uptime, and it is expected to fall within [5000, 6000) ms.
            long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            assertTrue(delay >= 5000 && delay < 6000);
            // Advancing the looper by exactly that delay makes the scheduled task run, and that
            // task may start writer threads.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(delay));
            for (Thread writer : Thread.getAllStackTraces().keySet()) {
                // Any thread that was not alive before the run is joined for up to 5 s, so that
                // its errors reach got before the final assertion.
                if (!before.contains(writer)) writer.join(5000);
            }
        } finally {
            // The previous handler is restored even when an assertion fails, so later tests keep
            // the default behaviour.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), got);
    }

    @Test
    public void teardownsAndResults() throws Exception {
        var holder = new holders.CacheHolder();
        holders.CacheHolder.cache.put("k", 1);
        holder.open.add((AutoCloseable) () -> got.add("closed"));
        // Tag 19 closes the holder's open resources, which adds "closed" here, and clears the
        // static cache.
        assertEquals("ok", done(19, holder));
        assertTrue(holders.CacheHolder.cache.isEmpty());
        holders.CacheHolder.cache.put("k", 1);
        holder.open.add((AutoCloseable) () -> { throw new Exception(); });
        // When a close throws, the task fails with that exception and the cache keeps its entry.
        assertTrue(done(19, holder) instanceof Exception && !holders.CacheHolder.cache.isEmpty());
        database.ListenerRegistry.listeners.put("q", (AutoCloseable) () -> { throw new Exception(); });
        // Tag 24 closes the static listeners map, and a listener whose close throws makes the task
        // fail.
        assertTrue(done(24, new database.ListenerRegistry()) instanceof Exception);
        new apps.FirebaseApp("a");
        // Tag 20 removes the app named "a", which is why getInstance("a") then throws.
        assertEquals("ok", done(20, "a"));
        assertThrows(IllegalStateException.class, () -> apps.FirebaseApp.getInstance("a"));
        // A second removal of the same app fails with IllegalStateException.
        assertTrue(done(20, "a") instanceof IllegalStateException);
        // Tags 21 and 22 pass the holder's token ("app" or "auth") to the sink.
        run(21, (results.ResultSink) got::add, new appcheck.AppCheckTokenHolder("app"));
        run(22, (results.ResultSink) got::add, new auth.TokenHolder("auth"));
        var engine = new channel.MethodChannelResult(null) { public void success(Object r) { got.add(r); } };
        // The outer result forwards success("done") to the wrapped engine result, whose success
        // adds it to got.
        run(23, new channel.MethodChannelResult(engine), "done");
        // Only one "closed" is expected, because the second closeable threw instead of adding one.
        assertEquals(List.of("closed", "app", "auth", "done"), got);
        var channel = new bridge.EventSink();
        var dispatcher = new transactions.TransactionDispatcher(channel);
        // Tag 25 needs no argument. It invokes the channel method with a TransactionHandler that
        // points back at the dispatcher.
        run(25, dispatcher, null);
        assertEquals("FirebaseDatabase#callTransactionHandler", channel.method);
        assertSame(dispatcher, ((database.TransactionHandler) channel.callback).dispatcher);
    }

    /**
     * Implements all three reply types, so every success, completion and error lands in one
     * ordered list.
     */
    static final class Reply extends ArrayList<Object> implements PigeonCallback, PigeonResult, VoidResult {
        public void success(Object value) { add("success"); }
        public void complete(Object unused) { add("complete"); }
        public void error(Throwable error) { add(error); }
    }

    @Test
    public void firestoreCases() throws Exception {
        var one = new FirebaseFirestore();
        FirestoreRegistry.instances.put(one, "one");
        var request = new FirestoreRequest("one");
        var reply = new Reply();
        // Tag 28 runs on this thread, and its "complete" is the first entry of the reply.
        run(28, false, reply);
        // Tag 26 on the request named "one" disables the network of the instance registered under
        // that name and replies with success.
        await(26, request, reply);
        assertFalse(one.clientProvider.client.networkEnabled);
        await(27, request, reply);
        one.clientProvider.client.pendingWrites.add(com.google.android.gms.tasks.Tasks.forException(new Exception()));
        // With a failed pending write added, tag 27 replies through error with an
        // ExecutionException, while the earlier run gave success.
        await(27, request, reply);
        assertEquals(List.of("complete", "success", "success"), reply.subList(0, 3));
        assertTrue(reply.get(3) instanceof ExecutionException);
        // The consent mode is expected to be 2 after these runs.
        assertEquals(2, logging.ConsentState.mode);
        var two = new FirebaseFirestore();
        FirestoreRegistry.instances.put(two, "two");
        var registry = new FirestoreRegistry();
        registry.streams.put("s", (AutoCloseable) () -> got.add("closed"));
        // Tag 29 closes the registry's streams, terminates every registered instance and empties
        // FirestoreRegistry.instances.
        assertEquals("ok", done(29, registry));
        assertTrue(one.clientProvider.client.terminated && two.clientProvider.client.terminated && FirestoreRegistry.instances.isEmpty());
        assertEquals(List.of("closed"), got);
    }
}
