/*
 * Tests SwitchingCallback, whose behavior is picked by a kind number. The cases cover parsing
 * serialized Tink protobuf keys into key parameters, task continuations that turn results and
 * failures into Firestore types, choosing a query target type, and pass-through calls into ad SDK
 * classes. They also cover storage task reports that wake threads waiting on a pause or resume
 * lock, plus a few small view and component callbacks. Each helper builds a fresh callback per
 * call, so no state carries over between assertions.
 */
package app.crypto.keyset;

import static app.proto.OutputPrefixType.*;
import static org.junit.Assert.*;

import android.view.View;
import androidx.activity.result.ActivityResult;
import app.crypto.Key;
import app.crypto.aead.*;
import app.document.DocumentSnapshot;
import app.firestore.*;
import app.model.ResultHolder;
import app.pigeon.*;
import app.promise.ResultPromise;
import app.rpc.*;
import app.serialization.SerializedKey;
import app.target.*;
import com.applovin.impl.*;
import com.applovin.impl.adview.b_2;
import com.google.android.gms.tasks.*;
import com.google.crypto.tink.proto.*;
import com.google.crypto.tink.shaded.protobuf.*;
import java.security.*;
import java.util.Map;
import model.EntryKey;
import model.MutableDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import rpc.Status;

@RunWith(RobolectricTestRunner.class)
public class KeysAndCallbacksTest {
    /**
     * Sixteen ASCII bytes, a 128-bit key; every successful parse must return exactly these key
     * bytes.
     */
    private static final ByteString K = ByteString.copyFromUtf8("0123456789abcdef");

    private static SwitchingCallback cb(int kind) {
        return new SwitchingCallback(kind);
    }

    private static Object parse(int kind, MessageLite proto, Object prefix, Integer id) throws Exception {
        // Type URL built from the proto's simple class name, the form Tink uses to name key types.
        String url = "type.googleapis.com/google.crypto.tink." + proto.getClass().getSimpleName();
        Key key = cb(kind).parseKey(new SerializedKey(url, proto.toByteString(), prefix, id));
        // Key bytes and the id requirement must survive parsing unchanged; only the returned
        // parameters differ by algorithm.
        assertArrayEquals(K.toByteArray(), key.keyBytes.bytes);
        assertEquals(id, key.idRequirement);
        return key.parameters;
    }

    private static AesEaxKey eax(ByteString key, int version) {
        // IV size 16 goes into the params, and version is taken as an argument so a test can
        // supply an unsupported one.
        return AesEaxKey.newBuilder().setVersion(version).setKeyValue(key).setParams(AesEaxParams.newBuilder().setIvSize(16)).build();
    }

    @Test
    public void parsesKeys() throws Exception {
        // Kind 9 with the TINK prefix gives a 16-byte key, a 16-byte IV and a 16-byte tag.
        AesEaxParameters e = (AesEaxParameters) parse(9, eax(K, 0), TINK, 7);
        assertEquals("16 16 16 AES_EAX_TINK", e.keySize + " " + e.ivSize + " " + e.tagSize + " " + e.variant);
        // The LEGACY output prefix maps to the CRUNCHY variant, and GCM gets a 12-byte IV.
        AesGcmParameters g = (AesGcmParameters) parse(10, AesGcmKey.newBuilder().setKeyValue(K).build(), LEGACY, 5);
        assertEquals("16 12 16 AES_GCM_CRUNCHY", g.keySize + " " + g.ivSize + " " + g.tagSize + " " + g.variant);
        // The RAW prefix takes no id requirement and maps to NO_PREFIX.
        AesGcmSivParameters s = (AesGcmSivParameters) parse(11, AesGcmSivKey.newBuilder().setKeyValue(K).build(), RAW, null);
        assertEquals("16 AES_GCM_SIV_NO_PREFIX", s.keySize + " " + s.variant);
        // The ChaCha20 and XChaCha20 parses return a variant that is compared directly with
        // AesEaxVariant constants.
        assertEquals(AesEaxVariant.CHACHA20_POLY1305_CRUNCHY, parse(12, ChaCha20Poly1305Key.newBuilder().setKeyValue(K).build(), CRUNCHY, 3));
        assertEquals(AesEaxVariant.XCHACHA20_POLY1305_TINK, parse(0, XChaCha20Poly1305Key.newBuilder().setKeyValue(K).build(), TINK, 9));
        // Failure cases follow: an EAX key under the GCM kind, version 1, an 8-byte key, an
        // unknown prefix, missing params, and a 24-byte SIV key (32 bytes less 8).
        assertThrows(IllegalArgumentException.class, () -> parse(10, eax(K, 0), TINK, 1));
        assertThrows(GeneralSecurityException.class, () -> parse(9, eax(K, 1), TINK, 1));
        assertThrows(InvalidAlgorithmParameterException.class, () -> parse(9, eax(K.substring(8), 0), TINK, 1));
        assertThrows(GeneralSecurityException.class, () -> parse(9, eax(K, 0), UNKNOWN_PREFIX, 1));
        // Without params the proto's IV size defaults to 0, and the error message names the IV.
        assertTrue(assertThrows(GeneralSecurityException.class, () -> parse(9, AesEaxKey.newBuilder().setKeyValue(K).build(), TINK, 1)).getMessage().contains("IV"));
        assertThrows(InvalidAlgorithmParameterException.class, () -> parse(11, AesGcmSivKey.newBuilder().setKeyValue(K.concat(K).substring(8)).build(), RAW, 1));
    }

    @Test
    public void continuations() throws Exception {
        // Kind 5 unwraps a result holder into a completed task with that value.
        assertEquals("v", ((Task) cb(5).then(Tasks.forResult(new ResultHolder("v")))).getResult());
        // Kind 8 turns a success into a task with a null result, and a failure into a task
        // carrying the same exception.
        assertNull(((Task) cb(8).then(Tasks.forResult("x"))).getResult());
        DocumentSnapshot doc = new DocumentSnapshot(null, null, MutableDocument.newInvalidDocument(new EntryKey("g/d")), false, false);
        // Kind 6 returns a snapshot holding a document, even an invalid one, as it is; with no
        // document it gives null when the fourth constructor argument is true and throws
        // UNAVAILABLE when it is false.
        assertSame(doc, cb(6).then(Tasks.forResult(doc)));
        assertNull(cb(6).then(Tasks.forResult(new DocumentSnapshot(null, null, null, true, false))));
        assertEquals(ErrorCode.UNAVAILABLE, assertThrows(FirestoreError.class, () -> cb(6).then(Tasks.forResult(new DocumentSnapshot(null, null, null, false, false)))).code);
        Exception e = new Exception();
        assertSame(e, ((Task) cb(8).then(Tasks.forException(e))).getException());
        // A client exception's status becomes a Firestore error whose message joins the code and
        // the description.
        FirestoreError nf = fail(new ClientException(new Status(ErrorCode.NOT_FOUND, "no")));
        assertEquals("NOT_FOUND: no NOT_FOUND", nf.getMessage() + " " + nf.code);
        // Kind 0 passes a null success through; on failure it rethrows a Firestore error as is and
        // wraps any other exception as UNKNOWN with the original cause.
        assertNull(cb(0).then(Tasks.forResult(null)));
        assertSame(nf, fail(nf));
        FirestoreError other = fail(e);
        assertTrue(other.code == ErrorCode.UNKNOWN && other.getCause() == e);
    }

    private static FirestoreError fail(Exception e) {
        // Asserts that kind 0's continuation throws for the failed task, and returns the thrown
        // error for inspection.
        return assertThrows(FirestoreError.class, () -> cb(0).then(Tasks.forException(e)));
    }

    @Test
    public void queryTarget() {
        // With no filter, the flag decides (true gives QueryTarget, false gives LegacyTarget), but
        // an in-filter without the flag still gives QueryTarget and a plain filter with it gives
        // LegacyTarget.
        assertTrue(cb(3).apply(new QueryContext(new InFilter(), false)) instanceof QueryTarget);
        assertTrue(cb(3).apply(new QueryContext(new Filter(), true)) instanceof LegacyTarget);
        assertTrue(cb(3).apply(new QueryContext(null, true)) instanceof QueryTarget);
        assertTrue(cb(3).apply(new QueryContext(null, false)) instanceof LegacyTarget);
    }

    @Test
    public void adForwards() {
        tl ad = new tl();
        String got = "";
        // Kinds 16 through 25 each forward the ad, and the values left in b_2.last[0] are
        // concatenated in kind order and checked as one string.
        for (int kind = 16; kind <= 25; kind++) {
            cb(kind).apply(ad);
            got += com.applovin.impl.sdk.ad.b_2.last[0];
        }
        assertEquals("CGxIyRPNOB", got);
        cb(1).apply(ad);
        assertSame(ad, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl.last[0]);
        b_2 view = new b_2();
        cb(1).a(view);
        assertSame(view, tr.last[0]);
        ActivityResult result = new ActivityResult(1, null);
        cb(1).onActivityResult(result);
        assertSame(result, com.unity3d.ads.adplayer.FullScreenWebViewDisplay.last[0]);
    }

    private static Map report(int kind, CacheState cache) {
        ResultPromise promise = new ResultPromise();
        TaskConverter converter = new TaskConverter(cache);
        // Kind 27 takes its converter and promise as TaskArgs, and any other kind as TaskPair.
        cb(kind).onReport(kind == 27 ? new TaskArgs(converter, promise) : new TaskPair(converter, promise), new com.google.firebase.storage.StorageTaskState("a/b", 3, 9));
        return (Map) promise.value;
    }

    @Test
    public void storageReports() throws Exception {
        for (int kind : new int[]{27, 0}) {
            CacheState cache = new CacheState();
            // Kind 27 must wake a thread waiting on the resume lock, kind 0 one waiting on the
            // pause lock.
            Object lock = kind == 27 ? cache.resumeLock : cache.pauseLock;
            Thread waiter = new Thread(() -> {
                synchronized (lock) {
                    try { lock.wait(); } catch (InterruptedException x) { }
                }
            });
            waiter.start();
            while (waiter.getState() != Thread.State.WAITING) Thread.yield();
            // The reported taskState is 1 on the resume path and 0 on the pause path.
            assertEquals(kind == 27 ? 1 : 0, report(kind, cache).get("taskState"));
            waiter.join(5000);
            // A missed notify would leave the waiter alive after the 5-second join.
            assertFalse(waiter.isAlive());
        }
        CacheState closed = new CacheState();
        closed.closed = true;
        // Once the cache is closed, no report reaches the promise.
        assertNull(report(27, closed));
    }

    @Test
    public void smallCallbacks() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Follows the view's real focus: false until the view is focusable and has requested
        // focus.
        assertFalse(cb(1).hasFocus(view));
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        assertTrue(cb(1).hasFocus(view));
        SerializedKey key = new SerializedKey("t", null, null, null);
        // createComponent builds a Firestore instance whose container is the key that was passed
        // in.
        assertSame(key, ((com.google.firebase.firestore.FirebaseFirestore) cb(1).createComponent(key)).container);
        // acceptString casts its argument, so an Integer throws ClassCastException.
        assertThrows(ClassCastException.class, () -> cb(1).acceptString(1));
    }
}
