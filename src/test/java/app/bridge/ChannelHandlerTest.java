/*
 * Tests ChannelHandler, whose behavior is picked by the target object and kind passed to its
 * constructor. Each test builds handlers through ch and drives the interface method that pairing
 * answers to. The cases cover cursor mapping, auth provider registration, view class matching,
 * component creation, IME content commits, resolver replies, index backfill, task continuations,
 * key event replies and pass-through calls into ad SDK classes.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.*;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import androidx.appcompat.widget.AppCompatEditText;
import app.firestore.*;
import com.applovin.applovin_max.*;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.*;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.*;
import com.google.firebase.storage.StorageRegistrar;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import auth.AppCheckCredentialsProvider;
import auth.AuthCredentialsProvider;
import model.*;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    /**
     * Builds a snapshot version at s whole seconds with zero nanos, so v(4) equals a version made
     * from Timestamp(4, 0).
     */
    static SnapshotVersion v(long s) { return new SnapshotVersion(new Timestamp(s, 0)); }

    /**
     * Uses the same snapshot version for both version arguments of the document.
     */
    static MutableDocument doc(String path, long s) { return new MutableDocument(new EntryKey(path), 1, v(s), v(s)); }

    static ChannelHandler ch(Object target, int kind) { return new ChannelHandler(target, kind); }

    /**
     * A plain view on the Robolectric application context, enough for class checks and insets
     * calls.
     */
    static View view() { return new View(RuntimeEnvironment.getApplication()); }

    @Test public void cursorRow() {
        // The columns are five unnamed slots, and the mapping still works, so it reads by
        // position.
        var cursor = new MatrixCursor(new String[5]);
        // As the asserts decode it: schema version 7, create seconds 100, nanos 5, total documents
        // 3, total bytes 9.
        cursor.addRow(new Object[]{7, 100L, 5, 3, 9L});
        cursor.moveToFirst();
        // Kind 12 maps a cursor row to cached bundle metadata and takes the bundle id from the
        // target string, not from the row.
        var entry = (bundle.CachedBundleMetadata) ch("owner", 12).apply(cursor);
        assertEquals("owner 7 3 9", entry.bundleId + " " + entry.schemaVersion + " " + entry.totalDocuments + " " + entry.totalBytes);
        assertEquals(new SnapshotVersion(new Timestamp(100, 5)), entry.createTime);
        // A null cursor maps to null rather than throwing.
        assertNull(ch("owner", 12).apply(null));
    }

    @Test public void authProvider() {
        var auth = FirebaseAuth.getInstance(new apps.FirebaseApp("auth"));
        var provider = new AuthCredentialsProvider();
        // Kind 0 with an auth provider target registers the provider once the supplied auth
        // instance is available.
        ch(provider, 0).onAvailable(() -> auth);
        // Checks four effects together: the provider keeps the auth instance, its token counter
        // reaches 1, its id token listener is the first entry of auth.c, and auth.s() reports one
        // listener.
        assertTrue(provider.internalAuthProvider == auth && provider.tokenCounter == 1 && auth.c.get(0) == provider.idTokenListener && auth.s().listeners == 1);
    }

    @Test public void viewClasses() {
        // A match needs the view to be an instance of any listed class; String never matches a
        // View, so View alone decides here.
        assertTrue(ch(new Class<?>[]{String.class, View.class}, 0).matches(view()));
        // Without View in the list, nothing matches.
        assertFalse(ch(new Class<?>[]{String.class}, 0).matches(view()));
    }

    @Test public void components() {
        var c = new components.ComponentContainer();
        var app = new apps.FirebaseApp("comp");
        java.util.concurrent.Executor ex = Runnable::run;
        var reg = new StorageRegistrar();
        // Components are keyed by class, and the executor is keyed by the registrar's
        // blocking-executor key.
        c.components.put(Context.class, RuntimeEnvironment.getApplication());
        c.components.put(apps.FirebaseApp.class, app);
        c.components.put(reg.blockingExecutor, ex);
        // Kind 16 builds a heartbeat controller whose persistence key is the app's name and whose
        // executor is the blocking one.
        var beat = (heartbeat.HeartbeatController) ch(reg.blockingExecutor, 16).create(c);
        assertTrue(beat.persistenceKey.equals("comp") && beat.executor == ex);
        // Kind 22 asks the registrar for its storage component, wired to the same app and
        // executor.
        var storage = (StorageRegistrar.Component) ch(reg, 22).create(c);
        assertTrue(storage.app == app && storage.blocking == ex);
        // Kind 0 hands back the target itself and ignores the container.
        assertSame(reg, ch(reg, 0).create(c));
    }

    @Test public void imeContent() {
        var info = new InputContentInfo(Uri.parse("content://a/1"), new ClipDescription("i", new String[0]), null);
        var edit = new AppCompatEditText();
        var extras = new Bundle();
        // The content info is wrapped twice before the commit, and flag 1 is passed with an empty
        // extras bundle.
        assertTrue(ch(edit, 0).commitContentFromIme(new U0.e_2(new M.g_2(info)), 1, extras));
        var got = (ContentInfo) edit.received;
        // Source 2 is ContentInfo's input-method source.
        assertEquals(2, got.getSource());
        // The original input content info is carried in the delivered extras under the androidx
        // key.
        assertSame(info, got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Nothing is added to the caller's own extras bundle.
        assertTrue(extras.isEmpty());
        var refused = new M.g_2(info) { public void e() { throw new SecurityException(); } };
        // The SecurityException thrown from e() is not propagated; the commit returns false
        // instead.
        assertFalse(ch(edit, 0).commitContentFromIme(new U0.e_2(refused), 1, null));
    }

    @Test public void multiFactor() {
        var auth = FirebaseAuth.getInstance(new apps.FirebaseApp("mfa"));
        // These entries are registered under r1 and sms, the names the second call below looks up.
        u4.n_2.c.put("r1", new zzaj(new zzao("s1"), "mfa", new zzad()));
        u4.n_2.d.put("sms", new r2.p_2());
        var handler = ch(null, 0);
        var reply = new p4.f_2();
        // An unknown id yields an error reply carrying the message Resolver not found, not an
        // exception.
        handler.g(new ArrayList<>(asList("none", null, null)), reply);
        assertEquals("Resolver not found", ((u4.f_2) ((List<?>) reply.reply).get(0)).a.getMessage());
        handler.g(new ArrayList<>(asList("r1", new u4.K_2("v1", "123"), "sms")), reply);
        // Drains the main looper so that work the handler posted there runs before the reply is
        // checked.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The reply's first element is the very object recorded in auth.e.last[2], and it is an
        // r2.o_2.
        assertTrue(auth.e.last[2] == ((List<?>) reply.reply).get(0) && auth.e.last[2] instanceof r2.o_2);
    }

    @Test public void backfill() {
        var remote = new indexing.RemoteDocumentCache();
        // Two documents in group g and one in group u, at versions 1 to 3.
        for (MutableDocument d : new MutableDocument[]{doc("g/a", 1), doc("g/b", 2), doc("u/u", 3)}) remote.documents.put(d.key, d);
        var overlays = new indexing.DocumentOverlayCache();
        // An overlay with batch id 5 for g/c, a key that has no remote document.
        overlays.overlays.put(new EntryKey("g/c"), new mutation.Overlay(5, new mutation.Mutation(new EntryKey("g/c"))));
        var indexes = new indexing.IndexManager();
        // Both groups start at the empty offset (no version, empty key, batch id -1), so every
        // document counts as not yet indexed.
        for (String g : new String[]{"g", "u"}) indexes.offsets.put(g, new IndexOffset(SnapshotVersion.NONE, new EntryKey(""), -1));
        var store = new indexing.BackfillStore(indexes, new indexing.LocalDocumentsView(remote, overlays));
        // Under a limit of 2, the backfiller's result is 2.
        assertEquals(2, ch(new indexing.IndexBackfiller(store, 2), 0).get());
        assertEquals(2, ch(new indexing.IndexBackfiller(store, 10), 0).get());
        var rooms = indexes.offsets.get("g");
        // Group g's offset moves to its last remote key, g/b, and to batch id 5, taken from the
        // g/c overlay.
        assertEquals("g/b 5", rooms.documentKey.path + " " + rooms.largestBatchId);
    }

    /**
     * Runs the handler's continuation on a task that has already succeeded, so the result comes
     * back synchronously.
     */
    static Object then(Object target, int kind, Object result) { return ch(target, kind).then(Tasks.forResult(result)); }

    @Test public void continuations() {
        var fs = new com.google.firebase.firestore.FirebaseFirestore();
        var found = doc("g/a", 1);
        // Local mutations make the snapshot report pending writes.
        found.localMutations = true;
        // Kind 5 wraps a found document in a snapshot marked as coming from cache.
        var snap = (app.document.DocumentSnapshot) then(new firestore.DocumentReference(found.key, fs), 5, found);
        assertTrue(snap.fromCache && snap.hasPendingWrites);
        var view = new core.ViewSnapshot();
        // Kind 6 wraps a view snapshot in a query snapshot that holds that same instance.
        assertSame(view, ((firestore.QuerySnapshot) then(new firestore.Query("q", fs), 6, view)).snapshot);
        // Kind 7 expects a one-element list: a document built with 1 in that constructor slot is
        // returned, and one built with 2 leaves the snapshot's document null.
        assertSame(found, ((app.document.DocumentSnapshot) then(new firestore.Transaction(fs), 7, asList(found))).document);
        assertNull(((app.document.DocumentSnapshot) then(new firestore.Transaction(fs), 7, asList(new MutableDocument(found.key, 2, v(1), v(1))))).document);
        // Two results, or a single invalid document, fail with an AssertionError instead of
        // producing a snapshot.
        for (var bad : asList(asList(found, found), asList(MutableDocument.newInvalidDocument(found.key))))
            assertThrows(AssertionError.class, () -> then(new firestore.Transaction(fs), 7, bad));
        var auth = new AuthCredentialsProvider();
        var check = new AppCheckCredentialsProvider();
        var store = new remote.Datastore(new remote.ChannelCredentials(auth, check));
        // An entry with no timestamp; SimpleEntry is used because Map.entry rejects null values.
        Map.Entry missing = new AbstractMap.SimpleEntry<>("g/m", null);
        // Kind 13 converts a batch-get response into documents, and the found one takes its own
        // timestamp 4, not the read time 9.
        var docs = (List<?>) then(store, 13, new remote.BatchGetResponse(new Timestamp(9, 0), asList(Map.entry("g/a", new Timestamp(4, 0)), missing)));
        assertEquals(v(4), ((MutableDocument) docs.get(0)).version);
        var tx = new core.TransactionState();
        // Kind 9 records each read into the same transaction state: g/a at version 1, then g/m
        // with no timestamp, twice, the second time from a response read at time 12.
        then(tx, 9, asList(found));
        then(tx, 9, docs.subList(1, 2));
        then(tx, 9, then(store, 13, new remote.BatchGetResponse(new Timestamp(12, 0), asList(missing))));
        // Reading g/a again at version 2 conflicts with the version 1 already recorded, so the
        // transaction aborts.
        assertEquals(ErrorCode.ABORTED, assertThrows(FirestoreError.class, () -> then(tx, 9, asList(doc("g/a", 2)))).code);
        // An unauthenticated failure is rethrown and also forces both credential providers to
        // refresh, as the next assert checks.
        assertThrows(FirestoreError.class, () -> ch(store, 13).then(Tasks.forException(new FirestoreError("", ErrorCode.UNAUTHENTICATED))));
        assertTrue(auth.forceRefresh && check.forceRefresh);
        var source = new TaskCompletionSource<>();
        // Kind 0 on a completion source completes it with the task's result.
        then(source, 0, "r");
        assertEquals("r", source.getTask().getResult());
    }

    @Test public void keyEventReply() {
        var responder = new com.google.firebase.storage.PendingKeyEvent(3);
        var handler = ch(ch(responder, 0), 0);
        // A null reply and one without a handled flag both leave the responder unhandled; only
        // handled true marks it.
        handler.a((Object) null);
        handler.a(new JSONObject());
        assertFalse(responder.handled);
        handler.a(new JSONObject(Map.of("handled", true)));
        assertTrue(responder.handled);
    }

    @Test public void adForwards() {
        var banner = new com.unity3d.mediation.banner.LevelPlayBannerAdView("id7");
        var r = new p4.g_2();
        // Every name goes to the banner forwarder: destroyBanner reaches the banner as destroy,
        // getAdId answers with the ad id, and an unknown name reports an error.
        for (String m : new String[]{"loadAd", "destroyBanner", "resumeAutoRefresh", "pauseAutoRefresh", "getAdId", "x"})
            ch(new F3.b_2(banner), 2).onMethodCall(new q4.n_2(m), r);
        assertEquals("[loadAd, destroy, resumeAutoRefresh, pauseAutoRefresh]", banner.calls.toString());
        assertEquals("id7 Method x unknown", r.value + " " + r.errorMessage);
        var nh = new F3.h("place");
        ch(nh, 3).onMethodCall(new q4.n_2("loadAd"), r);
        var ad = nh.h;
        // After two loads and a destroy, the same ad object saw 2 loads, kept placement and
        // listener, was destroyed, and nh.h is cleared.
        for (String m : new String[]{"loadAd", "destroyAd"}) ch(nh, 3).onMethodCall(new q4.n_2(m), r);
        assertTrue(ad.loads == 2 && ad.placement.equals("place") && ad.listener == nh && ad.destroyed && nh.h == null);
        var call = new q4.n_2("c");
        // Kinds 18 and 1 pass the same call object through, and each view class records it in
        // last[1].
        ch(new AppLovinMAXAdView(), 18).onMethodCall(call, r);
        ch(new AppLovinMAXNativeAdView(), 1).onMethodCall(call, r);
        assertTrue(AppLovinMAXAdView.last[1] == call && AppLovinMAXNativeAdView.last[1] == call);
        // The remaining calls each check that the target receives its argument unchanged, either
        // returned by identity or recorded in a static last slot.
        var state = new com.applovin.impl.sdk.c_2.a_2();
        ch(new com.applovin.impl.sdk.d_2(), 0).a(state);
        assertSame(state, com.applovin.impl.sdk.d_2.last[1]);
        var t = new tl();
        assertSame(t, ch(new com.applovin.impl.sdk.ad.d_2(), 0).apply(t));
        var insets = new H.t0_2();
        // Both web view targets give the caller back the same insets object.
        assertSame(insets, ch(new com.unity3d.ads.adplayer.AndroidWebViewContainer(), 23).e(view(), insets));
        assertSame(insets, ch(new com.unity3d.services.core.webview.WebView(), 0).e(view(), insets));
        ch(r, 0).onCompleted(null);
        assertSame(r, AppLovinMAX.last[0]);
        ch(new com.ironsource.mediationsdk.bidding.BiddingDataCallback() { }, 0).onUnityAdsTokenReady("tok");
        assertEquals("tok", com.ironsource.adapters.unityads.UnityAdsAdapter.last[1]);
    }
}
