/*
 * Gathers many single-method callbacks into one class. The kind fixed at construction picks the
 * branch taken by apply, parseKey, then and onReport, while the other methods ignore it and mostly
 * delegate straight to another call. parseKey turns a serialized key record into an AEAD key in a
 * fixed order: it checks the type URL, decodes the protobuf, requires version 0, checks the key
 * size, maps the output prefix ordinal to a variant, and then builds the key around wrapped secret
 * bytes. then adapts finished tasks and turns failures into FirestoreError. onReport pushes a
 * converted storage task snapshot into a promise and wakes threads waiting on a lock.
 */
package app.crypto.keyset;

import android.view.View;

import androidx.activity.result.ActivityResult;

import app.activity.Callback;

import app.crypto.ConfigProvider;
import app.crypto.Key;

import app.crypto.aead.AesEaxParameters;
import app.crypto.aead.AesEaxVariant;
import app.crypto.aead.AesGcmParameters;
import app.crypto.aead.AesGcmSivParameters;
import app.crypto.aead.ChaCha20Poly1305Factory;
import app.crypto.aead.XChaCha20Poly1305Factory;

import app.document.DocumentSnapshot;

import app.firestore.ErrorCode;
import app.firestore.Filter;
import app.firestore.FirestoreError;
import app.firestore.InFilter;
import app.firestore.QueryContext;

import app.handlers.Handler;

import app.model.ResultHolder;

import app.pigeon.CacheState;
import app.pigeon.TaskArgs;
import app.pigeon.TaskConverter;
import app.pigeon.TaskPair;

import app.promise.ResultPromise;

import app.proto.AesEaxKeyProto;
import app.proto.AesGcmKeyProto;
import app.proto.AesGcmSivKeyProto;
import app.proto.ChaCha20Poly1305KeyProto;
import app.proto.OutputPrefixType;
import app.proto.XChaCha20Poly1305KeyProto;

import app.results.ResultHandler;

import app.rpc.ClientException;
import app.rpc.ServerException;

import app.secrets.SecretBytes;

import app.serialization.KeyParser;
import app.serialization.SerializedKey;

import app.target.LegacyTarget;
import app.target.QueryTarget;

import app.tasks.ExceptionCallback;
import app.tasks.FirestoreExceptions;
import app.tasks.ResultCallback;

import app.telemetry.EventDispatcher;
import app.telemetry.KeysetEntry;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.storage.TaskReportListener;
import com.google.firebase.storage.StorageTaskState;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;

/**
 * Implements ten interfaces, and only apply, parseKey, then and onReport read kind.
 */
public final class SwitchingCallback implements FocusChecker, ResultCallback, Handler, Continuation, ExceptionCallback, KeyParser, ub.b_2, Callback, TaskReportListener, ResultHandler {
    // Selects which of the merged callbacks this instance performs.
    public final int kind;

    /**
     * Any kind is accepted. A value that no switch lists sends each kind-dependent method to its
     * default branch. For example, kind 0 makes parseKey handle XChaCha20-Poly1305 keys and makes
     * onReport take the pauseLock path.
     */
    public SwitchingCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Used by onReport only for kind 27. Unlike the inline default path, it reads a TaskArgs, tags
     * the map with taskState 1 and wakes threads on resumeLock instead of pauseLock.
     */
    private void markSucceeded(Object taskArgs, Object task) {
        TaskArgs args = (TaskArgs) taskArgs;
        StorageTaskState taskState = (StorageTaskState) task;
        TaskConverter taskConverter = args.converter;
        ResultPromise resultPromise = args.promise;
        // Once the cache is marked closed, the report is dropped with no conversion, no promise
        // update and no wake-up.
        if (((CacheState) taskConverter.cache).closed) {
            return;
        }
        HashMap convert = taskConverter.convert(taskState, null);
        convert.put("taskState", 1);
        // The promise is set before any waiter on the lock is woken.
        resultPromise.set(convert);
        CacheState cacheState = (CacheState) taskConverter.cache;
        // notifyAll requires holding the monitor of resumeLock. Calling it outside this block
        // would throw IllegalMonitorStateException.
        synchronized (cacheState.resumeLock) {
            cacheState.resumeLock.notifyAll();
        }
    }

    @Override
    public void a(Object obj) {
        // Ignores kind and forwards the cast argument to tr.d. An argument of another type fails
        // with ClassCastException.
        tr.d((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Only kinds 3 and 16 to 25 are listed, and every other kind reaches the default delegate.
        switch (this.kind) {
            case 3:
                {
                    QueryContext queryContext = (QueryContext) obj;
                    Filter filter = queryContext.filter;
                    // With a filter present, only an InFilter yields QueryTarget and any other
                    // filter yields LegacyTarget. With no filter, the preferQueryTarget flag
                    // decides. For example, a null filter with preferQueryTarget true gives
                    // QueryTarget, while a non-In filter with the flag true still gives
                    // LegacyTarget.
                    return (filter != null ? filter instanceof InFilter : queryContext.preferQueryTarget) ? new QueryTarget(queryContext) : new LegacyTarget(queryContext);
                }
            case 16:
                // Kinds 16 through 25 each forward the argument to a different static method of
                // b_2 and return its result unchanged.
                return com.applovin.impl.sdk.ad.b_2.C((tl) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.G((tl) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.I((tl) obj);
            case 20:
                return com.applovin.impl.sdk.ad.b_2.y((tl) obj);
            case 21:
                return com.applovin.impl.sdk.ad.b_2.R((tl) obj);
            case 22:
                return com.applovin.impl.sdk.ad.b_2.P((tl) obj);
            case 23:
                return com.applovin.impl.sdk.ad.b_2.N((tl) obj);
            case 24:
                return com.applovin.impl.sdk.ad.b_2.O((tl) obj);
            case 25:
                return com.applovin.impl.sdk.ad.b_2.B((tl) obj);
            default:
                // Every kind other than 3 and 16 to 25 lands here, including the kinds that
                // parseKey, then and onReport use.
                return AppLovinNativeAdImpl.x((tl) obj);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Ignores kind. The result is cast and forwarded, and nothing is returned.
        FullScreenWebViewDisplay.o((ActivityResult) obj);
    }

    @Override
    public boolean hasFocus(View view) {
        // View.hasFocus is also true when a descendant of the view holds focus, not only the view
        // itself.
        return view.hasFocus();
    }

    @Override
    public Object createComponent(SerializedKey serializedKey) {
        // Ignores kind and returns whatever FirestoreRegistrar.create builds from the serialized
        // key.
        return FirestoreRegistrar.create(serializedKey);
    }

    @Override
    public void acceptString(Object obj) {
        String str = (String) obj;
    }

    /**
     * Each branch checks in the same order: type URL, protobuf decode, version, key size where
     * checked, then output prefix. The first check that fails decides which exception is thrown.
     */
    @Override
    public Key parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // The same provider is passed to SecretBytes.wrap in every branch.
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        // Kinds 9 to 12 select AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20-Poly1305. Any other kind
        // parses XChaCha20-Poly1305.
        switch (this.kind) {
            case 9:
                // A wrong type URL is rejected before decoding, with IllegalArgumentException
                // rather than GeneralSecurityException, so callers that catch only the latter will
                // not catch it.
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    // Only InvalidProtocolBufferException is caught and reworded. The
                    // GeneralSecurityExceptions thrown inside this try propagate with their own
                    // messages.
                    AesEaxKeyProto keyProto = AesEaxKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        // Keys with any nonzero version are refused outright.
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // This default variant is kept when the prefix ordinal is 3.
                    AesEaxVariant aesEaxVariant = AesEaxVariant.AES_EAX_NO_PREFIX;
                    int size = keyProto.getKeyValue().size();
                    // Key length is counted in bytes. A 20-byte key, for example, falls through to
                    // the InvalidAlgorithmParameterException at the end of the try.
                    if (size == 16 || size == 24 || size == 32) {
                        int ivSize = keyProto.getParams().getIvSize();
                        // The IV size comes from the stored params, and 12 and 16 are the only
                        // values accepted.
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
                        // Maps the prefix ordinal: 1 gives the TINK variant, 2 and 4 both give
                        // CRUNCHY, 3 keeps NO_PREFIX, and any other ordinal, including 0, throws.
                        int ordinal = outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    aesEaxVariant = AesEaxVariant.AES_EAX_CRUNCHY;
                                }
                            } else {
                                aesEaxVariant = AesEaxVariant.AES_EAX_CRUNCHY;
                            }
                        } else {
                            aesEaxVariant = AesEaxVariant.AES_EAX_TINK;
                        }
                        // The tag size is fixed at 16. For example, a 24-byte key with IV size 16
                        // and ordinal 1 gives AesEaxParameters(24, 16, 16, AES_EAX_TINK).
                        AesEaxParameters aesEaxParameters = new AesEaxParameters(size, ivSize, 16, aesEaxVariant);
                        KeysetEntry keysetEntry = new KeysetEntry(17);
                        keysetEntry.keyBytes = null;
                        keysetEntry.idRequirement = null;
                        keysetEntry.parameters = aesEaxParameters;
                        // The raw key bytes are copied out of the ByteString and wrapped together
                        // with the config provider.
                        keysetEntry.keyBytes = SecretBytes.wrap(keyProto.getKeyValue().toByteArray(), configProvider);
                        // The id requirement is passed through unchanged from the serialized key.
                        keysetEntry.idRequirement = (Integer) serializedKey.idRequirement;
                        return keysetEntry.build();
                    }
                    // Reached only when the size check fails. Because this exception is a
                    // GeneralSecurityException subclass, it escapes the catch below.
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                } catch (InvalidProtocolBufferException unused) {
                    // The decode error is not attached as the cause, so only this message is
                    // thrown.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 10:
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // GCM uses the shared variant enum with its own NO_PREFIX default, which is
                    // kept for ordinal 3.
                    AesEaxVariant aesGcmVariant = AesEaxVariant.AES_GCM_NO_PREFIX;
                    int size = keyProto.getKeyValue().size();
                    // Unlike the EAX branch, this one reads no IV size from the proto.
                    if (size == 16 || size == 24 || size == 32) {
                        OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
                        int ordinal = outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    aesGcmVariant = AesEaxVariant.AES_GCM_CRUNCHY;
                                }
                            } else {
                                aesGcmVariant = AesEaxVariant.AES_GCM_CRUNCHY;
                            }
                        } else {
                            aesGcmVariant = AesEaxVariant.AES_GCM_TINK;
                        }
                        // The IV is fixed at 12 bytes and the tag at 16. For example, a 32-byte
                        // key with ordinal 2 becomes AesGcmParameters(32, 12, 16,
                        // AES_GCM_CRUNCHY).
                        AesGcmParameters aesGcmParameters = new AesGcmParameters(size, 12, 16, aesGcmVariant);
                        // Fills the same fields as the EAX branch before build(), here on an
                        // EventDispatcher instance.
                        EventDispatcher eventDispatcher = new EventDispatcher(17, false);
                        eventDispatcher.keyBytes = null;
                        eventDispatcher.idRequirement = null;
                        eventDispatcher.parameters = aesGcmParameters;
                        eventDispatcher.keyBytes = SecretBytes.wrap(keyProto.getKeyValue().toByteArray(), configProvider);
                        eventDispatcher.idRequirement = (Integer) serializedKey.idRequirement;
                        return eventDispatcher.build();
                    }
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 11:
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesEaxVariant aesGcmSivVariant = AesEaxVariant.AES_GCM_SIV_NO_PREFIX;
                    int size = keyProto.getKeyValue().size();
                    // GCM-SIV accepts only 16- and 32-byte keys, so a 24-byte key that the other
                    // AES branches allow is rejected here.
                    if (size == 16 || size == 32) {
                        OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
                        int ordinal = outputPrefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                    }
                                    aesGcmSivVariant = AesEaxVariant.AES_GCM_SIV_CRUNCHY;
                                }
                            } else {
                                aesGcmSivVariant = AesEaxVariant.AES_GCM_SIV_CRUNCHY;
                            }
                        } else {
                            aesGcmSivVariant = AesEaxVariant.AES_GCM_SIV_TINK;
                        }
                        // Only the key size and variant parameterize GCM-SIV, with no IV or tag
                        // size passed.
                        AesGcmSivParameters aesGcmSivParameters = new AesGcmSivParameters(size, aesGcmSivVariant);
                        KeysetEntry keysetEntry = new KeysetEntry(18);
                        keysetEntry.keyBytes = null;
                        keysetEntry.idRequirement = null;
                        keysetEntry.parameters = aesGcmSivParameters;
                        keysetEntry.keyBytes = SecretBytes.wrap(keyProto.getKeyValue().toByteArray(), configProvider);
                        keysetEntry.idRequirement = (Integer) serializedKey.idRequirement;
                        // Finishes with buildGcmSivKey rather than build, unlike the other two AES
                        // branches.
                        return keysetEntry.buildGcmSivKey();
                    }
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 12:
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305KeyProto keyProto = ChaCha20Poly1305KeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // This branch does no key length check, and the key bytes go straight to the
                    // factory.
                    OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
                    int ordinal = outputPrefixType.ordinal();
                    AesEaxVariant chaChaVariant;
                    // Uses the same ordinal mapping as the AES branches, except that ordinal 3
                    // assigns NO_PREFIX explicitly because the variant has no default.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                chaChaVariant = AesEaxVariant.CHACHA20_POLY1305_NO_PREFIX;
                            } else {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                }
                                chaChaVariant = AesEaxVariant.CHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            chaChaVariant = AesEaxVariant.CHACHA20_POLY1305_CRUNCHY;
                        }
                    } else {
                        chaChaVariant = AesEaxVariant.CHACHA20_POLY1305_TINK;
                    }
                    // The factory receives the variant, the wrapped key and the id requirement
                    // directly, with no separate parameters object.
                    return ChaCha20Poly1305Factory.create(chaChaVariant, SecretBytes.wrap(keyProto.getKeyValue().toByteArray(), configProvider), (Integer) serializedKey.idRequirement);
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            default:
                // Every kind other than 9 to 12 lands here.
                if (!((String) serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    // Mirrors the ChaCha20-Poly1305 branch and differs only in the type URL, proto
                    // class, variants and factory.
                    XChaCha20Poly1305KeyProto keyProto = XChaCha20Poly1305KeyProto.parseFrom((ByteString) serializedKey.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType outputPrefixType = (OutputPrefixType) serializedKey.outputPrefixType;
                    int ordinal = outputPrefixType.ordinal();
                    AesEaxVariant xChaChaVariant;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                xChaChaVariant = AesEaxVariant.XCHACHA20_POLY1305_NO_PREFIX;
                            } else {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                                }
                                xChaChaVariant = AesEaxVariant.XCHACHA20_POLY1305_CRUNCHY;
                            }
                        } else {
                            xChaChaVariant = AesEaxVariant.XCHACHA20_POLY1305_CRUNCHY;
                        }
                    } else {
                        xChaChaVariant = AesEaxVariant.XCHACHA20_POLY1305_TINK;
                    }
                    return XChaCha20Poly1305Factory.create(xChaChaVariant, SecretBytes.wrap(keyProto.getKeyValue().toByteArray(), configProvider), (Integer) serializedKey.idRequirement);
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        DocumentSnapshot result;
        // Only kinds 5, 6 and 8 are listed, and every other kind takes the default branch that
        // translates errors.
        switch (this.kind) {
            case 5:
                if (task.isSuccessful()) {
                    // A success is rewrapped as a new completed task holding the holder's value,
                    // so a chained step receives that value rather than the holder.
                    return Tasks.forResult(((ResultHolder) task.getResult()).value);
                }
                // A failure passes the same exception on in a failed task instead of throwing it.
                return Tasks.forException(task.getException());
            case 6:
                // getResult throws on a failed task, so this branch does not handle failures
                // itself.
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                // There are three outcomes. An existing document is returned, a missing one that
                // is not from cache throws UNAVAILABLE, and a missing one from cache yields null.
                if (documentSnapshot.exists()) {
                    result = documentSnapshot;
                } else if (!documentSnapshot.isFromCache()) {
                    throw new FirestoreError("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", ErrorCode.UNAVAILABLE);
                } else {
                    result = null;
                }
                return result;
            case 8:
                if (task.isSuccessful()) {
                    // Success drops the result and continues with a task holding null.
                    return Tasks.forResult(null);
                }
                return Tasks.forException(task.getException());
            default:
                if (task.isSuccessful()) {
                    // On success the result is returned unchanged as Void.
                    return (Void) task.getResult();
                }
                Exception exception = task.getException();
                // Client and server exceptions are replaced by the error their status maps to,
                // before the type test below.
                if (exception instanceof ClientException) {
                    exception = FirestoreExceptions.fromStatus(((ClientException) exception).status);
                } else if (exception instanceof ServerException) {
                    exception = FirestoreExceptions.fromStatus(((ServerException) exception).status);
                }
                // An exception that is already a FirestoreError, either directly or after mapping,
                // is rethrown unchanged.
                if (exception instanceof FirestoreError) {
                    throw exception;
                }
                // Anything else is wrapped with ErrorCode.UNKNOWN, keeping its message and the
                // original exception as the cause.
                throw new FirestoreError(exception.getMessage(), ErrorCode.UNKNOWN, exception);
        }
    }

    @Override
    public void onReport(Object taskArgs, Object task) {
        // Kind 27 takes the resumeLock path through markSucceeded, and every other kind takes the
        // pauseLock path inline.
        switch (this.kind) {
            case 27:
                markSucceeded(taskArgs, task);
                return;
            default:
                // Reads a TaskPair rather than the TaskArgs that markSucceeded expects, so the
                // argument passed must match this instance's kind.
                TaskPair taskPair = (TaskPair) taskArgs;
                StorageTaskState taskState = (StorageTaskState) task;
                TaskConverter taskConverter = taskPair.converter;
                ResultPromise resultPromise = taskPair.promise;
                // A closed cache drops the report before any conversion, promise update or
                // notification.
                if (((CacheState) taskConverter.cache).closed) {
                    return;
                }
                HashMap convert = taskConverter.convert(taskState, null);
                // The map is tagged 0 here and 1 in markSucceeded, and the rest of its entries
                // come from the converter.
                convert.put("taskState", 0);
                resultPromise.set(convert);
                CacheState cacheState = (CacheState) taskConverter.cache;
                // Waiters on pauseLock are woken only after the promise is set, and the monitor
                // must be held for notifyAll to succeed.
                synchronized (cacheState.pauseLock) {
                    cacheState.pauseLock.notifyAll();
                }
                return;
        }
    }
}
