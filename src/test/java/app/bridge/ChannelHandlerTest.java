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
import U2.*;
import model.EntryKey;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    static o_2 v(long s) { return new o_2(new Timestamp(s, 0)); }

    static k_2 doc(String path, long s) { return new k_2(new EntryKey(path), 1, v(s), v(s)); }

    static ChannelHandler ch(Object target, int kind) { return new ChannelHandler(target, kind); }

    static View view() { return new View(RuntimeEnvironment.getApplication()); }

    @Test public void cursorRow() {
        var cursor = new MatrixCursor(new String[5]);
        cursor.addRow(new Object[]{7, 100L, 5, 3, 9L});
        cursor.moveToFirst();
        var entry = (Q2.e_2) ch("owner", 12).apply(cursor);
        assertEquals("owner 7 3 9", entry.a + " " + entry.b + " " + entry.d + " " + entry.e);
        assertEquals(new o_2(new Timestamp(100, 5)), entry.c);
        assertNull(ch("owner", 12).apply(null));
    }

    @Test public void authProvider() {
        var auth = FirebaseAuth.getInstance(new l2.i_2("auth"));
        var provider = new P2.e_2();
        ch(provider, 0).b(() -> auth);
        assertTrue(provider.h == auth && provider.tokenCounter == 1 && auth.c.get(0) == provider.g && auth.s().listeners == 1);
    }

    @Test public void viewClasses() {
        assertTrue(ch(new Class<?>[]{String.class, View.class}, 0).c(view()));
        assertFalse(ch(new Class<?>[]{String.class}, 0).c(view()));
    }

    @Test public void components() {
        var c = new d2.p_2();
        var app = new l2.i_2("comp");
        java.util.concurrent.Executor ex = Runnable::run;
        var reg = new StorageRegistrar();
        c.components.put(Context.class, RuntimeEnvironment.getApplication());
        c.components.put(l2.i_2.class, app);
        c.components.put(reg.blockingExecutor, ex);
        var beat = (Z2.d_2) ch(reg.blockingExecutor, 16).d(c);
        assertTrue(beat.persistenceKey.equals("comp") && beat.executor == ex);
        var storage = (StorageRegistrar.Component) ch(reg, 22).d(c);
        assertTrue(storage.app == app && storage.blocking == ex);
        assertSame(reg, ch(reg, 0).d(c));
    }

    @Test public void imeContent() {
        var info = new InputContentInfo(Uri.parse("content://a/1"), new ClipDescription("i", new String[0]), null);
        var edit = new AppCompatEditText();
        var extras = new Bundle();
        assertTrue(ch(edit, 0).commitContentFromIme(new U0.e_2(new M.g_2(info)), 1, extras));
        var got = (ContentInfo) edit.received;
        assertEquals(2, got.getSource());
        assertSame(info, got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(extras.isEmpty());
        var refused = new M.g_2(info) { public void e() { throw new SecurityException(); } };
        assertFalse(ch(edit, 0).commitContentFromIme(new U0.e_2(refused), 1, null));
    }

    @Test public void multiFactor() {
        var auth = FirebaseAuth.getInstance(new l2.i_2("mfa"));
        u4.n_2.c.put("r1", new zzaj(new zzao("s1"), "mfa", new zzad()));
        u4.n_2.d.put("sms", new r2.p_2());
        var handler = ch(null, 0);
        var reply = new p4.f_2();
        handler.g(new ArrayList<>(asList("none", null, null)), reply);
        assertEquals("Resolver not found", ((u4.f_2) ((List<?>) reply.reply).get(0)).a.getMessage());
        handler.g(new ArrayList<>(asList("r1", new u4.K_2("v1", "123"), "sms")), reply);
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.e.last[2] == ((List<?>) reply.reply).get(0) && auth.e.last[2] instanceof r2.o_2);
    }

    @Test public void backfill() {
        var remote = new T2.B_2();
        for (k_2 d : new k_2[]{doc("g/a", 1), doc("g/b", 2), doc("u/u", 3)}) remote.documents.put(d.a, d);
        var overlays = new T2.b_2();
        overlays.overlays.put(new EntryKey("g/c"), new V2.d_2(5, new mutation.Mutation(new EntryKey("g/c"))));
        var indexes = new T2.e_2();
        for (String g : new String[]{"g", "u"}) indexes.offsets.put(g, new b_2(o_2.c, new EntryKey(""), -1));
        var store = new T2.l_2(indexes, new app.telemetry.H0_2(remote, overlays));
        assertEquals(2, ch(new T2.d_2(store, 2), 0).get());
        assertEquals(2, ch(new T2.d_2(store, 10), 0).get());
        var rooms = indexes.offsets.get("g");
        assertEquals("g/b 5", rooms.c.path + " " + rooms.d);
    }

    static Object then(Object target, int kind, Object result) { return ch(target, kind).then(Tasks.forResult(result)); }

    @Test public void continuations() {
        var fs = new com.google.firebase.firestore.FirebaseFirestore();
        var found = doc("g/a", 1);
        found.localMutations = true;
        var snap = (O2.p_2) then(new O2.n_2(found.a, fs), 5, found);
        assertTrue(snap.fromCache && snap.hasPendingWrites);
        var view = new R2.L_2();
        assertSame(view, ((O2.c0_2) then(new O2.Z_2("q", fs), 6, view)).snapshot);
        assertSame(found, ((O2.p_2) then(new O2.h0_2(fs), 7, asList(found))).document);
        assertNull(((O2.p_2) then(new O2.h0_2(fs), 7, asList(new k_2(found.a, 2, v(1), v(1))))).document);
        for (var bad : asList(asList(found, found), asList(k_2.g(found.a))))
            assertThrows(AssertionError.class, () -> then(new O2.h0_2(fs), 7, bad));
        var auth = new P2.e_2();
        var check = new P2.c_2();
        var store = new X2.i_2(new X2.q_2(auth, check));
        Map.Entry missing = new AbstractMap.SimpleEntry<>("g/m", null);
        var docs = (List<?>) then(store, 13, new l3.z_2(new Timestamp(9, 0), asList(Map.entry("g/a", new Timestamp(4, 0)), missing)));
        assertEquals(v(4), ((k_2) docs.get(0)).c);
        var tx = new R2.H_2();
        then(tx, 9, asList(found));
        then(tx, 9, docs.subList(1, 2));
        then(tx, 9, then(store, 13, new l3.z_2(new Timestamp(12, 0), asList(missing))));
        assertEquals(ErrorCode.ABORTED, assertThrows(FirestoreError.class, () -> then(tx, 9, asList(doc("g/a", 2)))).code);
        assertThrows(FirestoreError.class, () -> ch(store, 13).then(Tasks.forException(new FirestoreError("", ErrorCode.UNAUTHENTICATED))));
        assertTrue(auth.forceRefresh && check.forceRefresh);
        var source = new TaskCompletionSource<>();
        then(source, 0, "r");
        assertEquals("r", source.getTask().getResult());
    }

    @Test public void keyEventReply() {
        var responder = new com.google.firebase.storage.j_2(3);
        var handler = ch(ch(responder, 0), 0);
        handler.a((Object) null);
        handler.a(new JSONObject());
        assertFalse(responder.handled);
        handler.a(new JSONObject(Map.of("handled", true)));
        assertTrue(responder.handled);
    }

    @Test public void adForwards() {
        var banner = new com.unity3d.mediation.banner.LevelPlayBannerAdView("id7");
        var r = new p4.g_2();
        for (String m : new String[]{"loadAd", "destroyBanner", "resumeAutoRefresh", "pauseAutoRefresh", "getAdId", "x"})
            ch(new F3.b_2(banner), 2).onMethodCall(new q4.n_2(m), r);
        assertEquals("[loadAd, destroy, resumeAutoRefresh, pauseAutoRefresh]", banner.calls.toString());
        assertEquals("id7 Method x unknown", r.value + " " + r.errorMessage);
        var nh = new F3.h("place");
        ch(nh, 3).onMethodCall(new q4.n_2("loadAd"), r);
        var ad = nh.h;
        for (String m : new String[]{"loadAd", "destroyAd"}) ch(nh, 3).onMethodCall(new q4.n_2(m), r);
        assertTrue(ad.loads == 2 && ad.placement.equals("place") && ad.listener == nh && ad.destroyed && nh.h == null);
        var call = new q4.n_2("c");
        ch(new AppLovinMAXAdView(), 18).onMethodCall(call, r);
        ch(new AppLovinMAXNativeAdView(), 1).onMethodCall(call, r);
        assertTrue(AppLovinMAXAdView.last[1] == call && AppLovinMAXNativeAdView.last[1] == call);
        var state = new com.applovin.impl.sdk.c_2.a_2();
        ch(new com.applovin.impl.sdk.d_2(), 0).a(state);
        assertSame(state, com.applovin.impl.sdk.d_2.last[1]);
        var t = new tl();
        assertSame(t, ch(new com.applovin.impl.sdk.ad.d_2(), 0).apply(t));
        var insets = new H.t0_2();
        assertSame(insets, ch(new com.unity3d.ads.adplayer.AndroidWebViewContainer(), 23).e(view(), insets));
        assertSame(insets, ch(new com.unity3d.services.core.webview.WebView(), 0).e(view(), insets));
        ch(r, 0).onCompleted(null);
        assertSame(r, AppLovinMAX.last[0]);
        ch(new com.ironsource.mediationsdk.bidding.BiddingDataCallback() { }, 0).onUnityAdsTokenReady("tok");
        assertEquals("tok", com.ironsource.adapters.unityads.UnityAdsAdapter.last[1]);
    }
}
