/*
 * Adapts one object to many callback interfaces: the constructor's kind chooses the branch inside
 * the overloaded methods, and target is cast to whatever type that branch needs. Methods with a
 * single body ignore kind and always cast target the same way, so a kind/target pair that doesn't
 * match fails with a ClassCastException at call time. The branches cover several jobs: turning
 * Firestore task results into snapshots or decoded documents, running index backfill, resolving
 * multi-factor sign-in, answering ad-view platform-channel calls, committing IME content and
 * reporting key-event replies. No state is shared between calls beyond the two constructor fields.
 */
package app.bridge

import H.W_2
import H.t0_2
import H.x_2

import app.firestore.FirestoreError
import firestore.Query
import firestore.QuerySnapshot
import firestore.Transaction
import app.document.DocumentSnapshot

import core.TransactionState
import core.ViewSnapshot

import indexing.RemoteDocumentCache

import mutation.PatchMutation

import remote.ChannelCredentials
import remote.RemoteSerializer

import util.ValueMapper

import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

import com.applovin.applovin_max.AppLovinMAX
import com.applovin.applovin_max.AppLovinMAXAdView
import com.applovin.applovin_max.AppLovinMAXNativeAdView
import com.applovin.impl.tl
import com.applovin.sdk.AppLovinCmpError
import com.applovin.sdk.AppLovinCmpService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaj
import com.google.firebase.auth.internal.zzao
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageRegistrar
import com.ironsource.adapters.unityads.UnityAdsAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView

import components.ComponentContainer

import indexing.LocalDocumentsView

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import util.Logger
import remote.BatchGetResponse

import org.json.JSONException
import org.json.JSONObject

import q4.o_2

import r2.l_2

import components.Qualified

import u4.K_2
import u4.n_2

/**
 * Shared callback adapter for many listener interfaces; [kind] selects the behaviour
 * of the overloaded callbacks and [target] is the object that behaviour works on.
 */
class ChannelHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : views.ViewPredicate, o_2, Continuation<Any?, Any?>, inject.ProviderCallback, util.ValueSupplier, ValueMapper, components.ComponentFactory,
    AppLovinCmpService.OnCompletedListener, p.a_2, com.applovin.impl.sdk.c_2.b_2, x_2,
    q4.c_2, IUnityAdsTokenListener, q4.b_2 {

    /**
     * Passes the state change straight to the static handler, with target as the object it works
     * on.
     */
    override fun a(state: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, state)
    }

    /**
     * Kind 12 maps one cursor row to cached bundle metadata, with target as the bundle id string;
     * a null cursor yields null. Every other kind hands value and target to a static method.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        12 -> {
            // Columns are read by position: 0, 3 and 4 go in directly, while column 1 (seconds,
            // long) and column 2 (nanoseconds, int) are combined into one Timestamp for the
            // SnapshotVersion.
            val result = value as Cursor?
            if (result == null) null
            else bundle.CachedBundleMetadata(
                target as String,
                result.getInt(0),
                model.SnapshotVersion(Timestamp(result.getLong(1), result.getInt(2))),
                result.getInt(3),
                result.getLong(4)
            )
        }
        else -> com.applovin.impl.sdk.ad.b_2.V(
            target as com.applovin.impl.sdk.ad.d_2,
            value as tl
        )
    }

    /**
     * Holds the provider's monitor so installing the auth provider, refreshing via
     * onIdTokenChanged and registering the token listener happen as one step. The cast to
     * FirebaseAuth requires the deferred value to be that class. After the listener is added to
     * list c, the new list size is passed to s().a.
     */
    override fun onAvailable(deferred: inject.ValueRef) {
        val provider = target as auth.AuthCredentialsProvider
        synchronized(provider) {
            provider.internalAuthProvider = deferred.get() as auth.InternalAuthProvider
            provider.onIdTokenChanged()
            val firebaseAuth = provider.internalAuthProvider as FirebaseAuth
            val listeners = firebaseAuth.c
            listeners.add(provider.idTokenListener)
            firebaseAuth.s().a(listeners.size)
        }
    }

    /**
     * Returns true as soon as view is an instance of any class in the target array; an empty array
     * returns false.
     */
    override fun matches(view: View): Boolean {
        val viewClasses = target as Array<Class<*>>
        for (clazz in viewClasses) {
            if (clazz.isInstance(view)) return true
        }
        return false
    }

    /**
     * Kind 16 builds a heartbeat controller from container lookups, with target as the qualified
     * key for its Executor. Kind 22 delegates to the storage registrar. Any other kind returns
     * target itself, so a prebuilt instance can serve as its own factory.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        16 -> heartbeat.HeartbeatController(
            container.get(Context::class.java) as Context,
            (container.get(apps.FirebaseApp::class.java) as apps.FirebaseApp).getPersistenceKey(),
            container.setOf(heartbeat.HeartbeatConsumer::class.java),
            container.getProvider(heartbeat.UserAgentPublisher::class.java),
            container.get(target as Qualified) as Executor
        )
        22 -> StorageRegistrar.create(target as StorageRegistrar, container)
        else -> target
    }

    /**
     * Kind 23 routes insets to the web view container handler and every other kind to the WebView
     * handler; both return the insets to apply.
     */
    override fun e(view: View, insets: t0_2): t0_2 = when (kind) {
        23 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, insets)
        else -> WebView.a(target as WebView, view, insets)
    }

    fun commitContentFromIme(content: U0.e_2, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and above, when the read-URI-permission flag is set, permission is requested
        // before anything is committed. If the request fails, the method logs and returns false
        // without inserting any content.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (content.c as M.g_2).e()
            } catch (t: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", t)
                return false
            }
            val contentInfo = (content.c as M.g_2).m() as Parcelable
            // Copies the caller's bundle, or starts an empty one, so adding the content-info extra
            // never alters the Bundle passed in.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val inputContentInfo = content.c as M.g_2
        // The clip carries the content's description and a single item built from d().
        val clip = ClipData(
            inputContentInfo.getDescription(),
            ClipData.Item(inputContentInfo.d())
        )
        // From API 31 the platform builder is used; older versions fill the compat builder fields
        // directly, both with the input-method source.
        val builder: H.e_2 = if (sdkInt >= Build.VERSION_CODES.S) {
            e1.c_2(clip, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            H.f_2().apply {
                c = clip
                d = ContentInfo.SOURCE_INPUT_METHOD
            }
        }
        // Attaches f() and the extras bundle (possibly null, or the copy made above) to whichever
        // builder was chosen.
        builder.c(inputContentInfo.f())
        builder.b(bundle)
        // Reports success only when the receive call on the edit text returns null.
        return W_2.f(
            target as AppCompatEditText,
            builder.build()
        ) == null
    }

    /**
     * Expects a three-element list: [0] the id of a resolver stored in n_2.c, [1] an optional K_2
     * whose fields a and b build a PhoneAuthCredential, and [2] the id of an assertion stored in
     * n_2.d. Every outcome goes to reply through result, created with code 18.
     */
    override fun g(message: Any?, reply: p4.f_2) {
        val replyList = arrayListOf<Any?>()
        val args = message as ArrayList<*>
        val instanceId = args[0] as String?
        val totpAssertionId = args[1] as K_2?
        val smsAssertionId = args[2] as String?
        val result = A4.h(replyList, reply, 18)
        val resolver = n_2.c[instanceId] as MultiFactorResolver?
        if (resolver == null) {
            // An unknown resolver id is answered with an error reply and ends the call before any
            // Firebase Auth work starts.
            result.a(u4.f_2.j(Exception("Resolver not found")))
            return
        }
        // When args[1] is non-null it takes precedence and args[2] is ignored.
        val mfaAssertion = if (totpAssertionId != null) {
            val credential = PhoneAuthCredential.m(totpAssertionId.a, totpAssertionId.b)
            (r2.o_2(credential)) as l_2?
        } else {
            n_2.d[smsAssertionId] as l_2?
        }
        val resolverImpl = resolver as zzaj
        // Uses the FirebaseAuth instance of the app named by the resolver's field d, not the
        // default app.
        val firebaseAuth = FirebaseAuth.getInstance(apps.FirebaseApp.getInstance(resolverImpl.d))
        // Throws a NullPointerException when args[2] names no stored assertion, because
        // mfaAssertion is then null.
        Preconditions.checkNotNull(mfaAssertion)
        val session: zzao = resolverImpl.c
        Preconditions.checkNotNull(session)
        val multiFactorSession: zzad = resolverImpl.g
        // The two supported assertion classes go to different zza overloads; only the second also
        // passes firebaseAuth.k. Both need a non-empty session id from session.c.
        val task = if (mfaAssertion is r2.o_2) {
            val sessionId = session.c
            Preconditions.checkNotEmpty(sessionId)
            firebaseAuth.e.zza(
                firebaseAuth.a,
                multiFactorSession,
                mfaAssertion,
                sessionId,
                r2.c_2(firebaseAuth)
            )
        } else if (mfaAssertion is r2.p_2) {
            val sessionId = session.c
            Preconditions.checkNotEmpty(sessionId)
            firebaseAuth.e.zza(
                firebaseAuth.a,
                multiFactorSession,
                mfaAssertion,
                sessionId,
                firebaseAuth.k,
                r2.c_2(firebaseAuth)
            )
        } else {
            // Any other assertion class fails here, before a task is started.
            throw IllegalArgumentException(
                "multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion."
            )
        }
        // Chains SignInContinuation with mode 2 and reports the final outcome to result.
        task.continueWithTask(auth.SignInContinuation(resolverImpl, 2)).addOnCompleteListener(A4.b_2(result, 22))
    }

    /**
     * Backfills indexes one collection group at a time until maxDocumentsToProcess is used up, and
     * returns how many documents were processed. Example: a budget of 50, where the first group
     * yields 30 changed documents and the second 20, leaves 0 remaining and returns 50.
     */
    override fun get(): Any? {
        val backfiller = target as indexing.IndexBackfiller
        val localStore = backfiller.indexManagerSupplier.target as indexing.BackfillStore
        val indexManager: indexing.IndexManager = localStore.indexManager
        val backfillState = HashSet<Any?>()
        var remainingDocumentsToFetch = backfiller.maxDocumentsToProcess
        val documentBudget = remainingDocumentsToFetch
        while (remainingDocumentsToFetch > 0) {
            // Stops when the index manager offers no group, or offers one already handled in this
            // run. Without that check, a manager that keeps offering the same group would loop on
            // it.
            val collectionGroup = indexManager.getNextCollectionGroupToUpdate() ?: break
            if (backfillState.contains(collectionGroup)) break
            Logger.log("IndexBackfiller", "Processing collection: %s", 1, collectionGroup)
            val currentIndexManager: indexing.IndexManager = localStore.indexManager
            val localDocuments: LocalDocumentsView = (backfiller.localDocumentsSupplier.target as indexing.BackfillStore).localDocuments
            val existingOffset: model.IndexOffset = currentIndexManager.getMinOffset(collectionGroup)
            val documents: MutableMap<Any?, Any?> =
                (localDocuments.remoteDocumentCache as RemoteDocumentCache).getAll(collectionGroup, existingOffset, remainingDocumentsToFetch)
            // Overlays only fill whatever budget the remote read left. Example: a budget of 50
            // with 50 documents read skips the overlay query and uses an empty map.
            val overlays: MutableMap<Any?, Any?> = if (remainingDocumentsToFetch - documents.size > 0) {
                (localDocuments.documentOverlayCache as indexing.DocumentOverlayCache).getOverlays(
                    existingOffset.largestBatchId,
                    remainingDocumentsToFetch - documents.size,
                    collectionGroup
                )
            } else HashMap()
            // Starting at -1 means that with no overlays the batch id cannot beat the existing
            // offset's largestBatchId when the two are combined below.
            var largestBatchId = -1
            for (value in overlays.values) {
                val overlay = value as mutation.Overlay
                // An overlay whose key was already read keeps that document; only keys missing
                // from the read get one, loaded for a PatchMutation and created through
                // MutableDocument.newInvalidDocument otherwise.
                if (!documents.containsKey(overlay.mutation.key)) {
                    val mutation: mutation.Mutation = overlay.mutation
                    val key: model.EntryKey = mutation.key
                    documents.put(
                        key,
                        if (mutation is PatchMutation) (localDocuments.remoteDocumentCache as RemoteDocumentCache).get(key) else model.MutableDocument.newInvalidDocument(key)
                    )
                }
                // Tracks the highest batch id over all overlays, including those whose key was
                // already read.
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId)
            }
            // Loads overlays for every document key so computeViews applies local mutations on top
            // of the remote versions.
            localDocuments.populateOverlays(overlays, documents.keys)
            val result: indexing.LocalDocumentsResult = indexing.LocalDocumentsResult.fromOverlayedDocuments(
                largestBatchId,
                localDocuments.computeViews(documents, overlays, Collections.emptySet<Any?>())
            )
            val changedDocuments: collections.ImmutableSortedMap = result.documents
            currentIndexManager.updateIndexEntries(changedDocuments)
            // The new offset is the largest offset among the changed documents. Because it starts
            // from existingOffset, the stored offset never moves backward.
            val iterator = changedDocuments.iterator()
            var newOffset: model.IndexOffset = existingOffset
            while (iterator.hasNext()) {
                val candidate = model.IndexOffset.fromDocument((iterator.next() as Map.Entry<*, *>).value as model.MutableDocument)
                if (candidate.compareTo(newOffset) > 0) newOffset = candidate
            }
            // Takes read time and key from the largest document offset, and the batch id from the
            // larger of the overlay result and the previous offset.
            val offset = model.IndexOffset(newOffset.readTime, newOffset.documentKey, Math.max(result.batchId, existingOffset.largestBatchId))
            Logger.log("IndexBackfiller", "Updating offset: %s", 1, offset)
            currentIndexManager.updateCollectionGroup(collectionGroup, offset)
            // Charges the budget by the number of changed documents, which include both remote
            // reads and overlay-only keys.
            remainingDocumentsToFetch -= changedDocuments.size()
            // Marking the group here makes a second offer of it end the loop.
            backfillState.add(collectionGroup)
        }
        return documentBudget - remainingDocumentsToFetch
    }

    override fun onCompleted(error: AppLovinCmpError?) {
        // Forwards the consent-flow result, which may be null, to the static handler with target
        // as its callback.
        AppLovinMAX.a(target as q4.p_2, error)
    }

    override fun onMethodCall(call: q4.n_2, methodResult: q4.p_2) {
        when (kind) {
            // Each known banner method acts on banner b only when b is non-null, yet replies
            // success either way. getAdId replies with an empty string when b or its id is null.
            2 -> {
                val bannerHandler = target as F3.b_2
                val result = methodResult as p4.g_2
                when (call.a) {
                    "loadAd" -> {
                        bannerHandler.b?.loadAd()
                        result.success(null)
                    }
                    "getAdId" -> result.success(bannerHandler.b?.getAdId() ?: "")
                    "destroyBanner" -> {
                        bannerHandler.b?.destroy()
                        result.success(null)
                    }
                    "resumeAutoRefresh" -> {
                        bannerHandler.b?.resumeAutoRefresh()
                        result.success(null)
                    }
                    "pauseAutoRefresh" -> {
                        bannerHandler.b?.pauseAutoRefresh()
                        result.success(null)
                    }
                    else -> {
                        // Any unrecognised method name gets an error reply rather than being left
                        // unanswered.
                        result.error("ERROR", "Method ${call.a} unknown", null)
                    }
                }
            }
            3 -> {
                val nativeAdHandler = target as F3.h
                val result = methodResult as p4.g_2
                when (call.a) {
                    "loadAd" -> {
                        // The native ad is built lazily on the first loadAd, with placement name b
                        // and the handler as listener, then reused. Because destroyAd sets it back
                        // to null, the next loadAd builds a fresh one.
                        if (nativeAdHandler.h == null) {
                            nativeAdHandler.h = LevelPlayNativeAd.Builder()
                                .withPlacementName(nativeAdHandler.b)
                                .withListener(nativeAdHandler)
                                .build()
                        }
                        nativeAdHandler.h?.loadAd()
                        result.success(null)
                    }
                    "destroyAd" -> {
                        nativeAdHandler.h?.destroyAd()
                        nativeAdHandler.h = null
                        result.success(null)
                    }
                    else -> {
                        result.error("ERROR", "Method ${call.a} unknown", null)
                    }
                }
            }
            // Kind 18 hands the call to the ad view handler, and every other kind not matched
            // above goes to the native ad view handler.
            18 -> AppLovinMAXAdView.a(target as AppLovinMAXAdView, call, methodResult as p4.g_2)
            else -> AppLovinMAXNativeAdView.a(target as AppLovinMAXNativeAdView, call, methodResult as p4.g_2)
        }
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityAdsAdapter.e(target as BiddingDataCallback, token)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Builds a snapshot marked as from cache, with pending writes true only when the
            // document exists and has local mutations.
            5 -> {
                val docQueryReference = target as firestore.DocumentReference
                val document = task.result as model.MutableDocument?
                val exists = document != null && document.hasLocalMutations()
                DocumentSnapshot(
                    docQueryReference.firestore,
                    docQueryReference.key,
                    document,
                    true,
                    exists
                )
            }
            6 -> {
                val query = target as Query
                val firestore: FirebaseFirestore = query.firestore
                // Wraps the view snapshot with a new Query over the same internal query and
                // Firestore instance.
                QuerySnapshot(Query(query.query, firestore), task.result as ViewSnapshot, firestore)
            }
            // A single-document transaction read: a failed task rethrows its own exception, and
            // exactly one result is expected. A found document yields a snapshot with data, while
            // a no-document result yields one with null data.
            7 -> {
                val transaction = target as Transaction
                if (!task.isSuccessful) {
                    throw task.exception!!
                }
                val documents = task.result as List<*>
                if (documents.size != 1) {
                    assertions.Checks.fail("Mismatch in docs returned from document lookup.")
                    throw NullPointerException()
                }
                val document = documents[0] as model.MutableDocument
                val firestore: FirebaseFirestore = transaction.firestore
                if (document.isFoundDocument()) {
                    DocumentSnapshot(firestore, document.key, document, false, false)
                } else {
                    if (!document.isNoDocument()) {
                        assertions.Checks.fail(
                            "BatchGetDocumentsRequest returned unexpected document type: " +
                                model.MutableDocument::class.java.name
                        )
                        throw NullPointerException()
                    }
                    DocumentSnapshot(firestore, document.key, null, false, false)
                }
            }
            // Records the version of every document read in a transaction: found documents use
            // their own version and missing ones use SnapshotVersion.NONE. A failed task records
            // nothing and is returned unchanged.
            9 -> {
                val transaction = target as TransactionState
                if (task.isSuccessful) {
                    for (item in task.result as List<*>) {
                        val document = item as model.MutableDocument
                        val version: model.SnapshotVersion
                        if (document.isFoundDocument()) {
                            version = document.version
                        } else {
                            if (!document.isNoDocument()) {
                                assertions.Checks.fail("Unexpected document type in transaction: " + document)
                                throw NullPointerException()
                            }
                            // A missing document is recorded with the fixed version SnapshotVersion.NONE so a
                            // later read of the same key can still be compared.
                            version = model.SnapshotVersion.NONE
                        }
                        val readVersions = transaction.readVersions
                        val key = document.key
                        // For a key already recorded, the stored version is compared with
                        // document.version. A mismatch aborts with ABORTED; a match keeps the
                        // first stored entry.
                        if (readVersions.containsKey(key)) {
                            if ((readVersions.get(key) as model.SnapshotVersion) != document.version) {
                                throw FirestoreError("Document version changed between two reads.", app.firestore.ErrorCode.ABORTED)
                            }
                            continue
                        }
                        readVersions.put(key, version)
                    }
                }
                task
            }
            13 -> {
                val datastore = target as remote.Datastore
                if (!task.isSuccessful) {
                    // On an UNAUTHENTICATED failure, both the auth token and the App Check token
                    // are invalidated before the error is rethrown.
                    if (task.exception is FirestoreError && (task.exception as FirestoreError).code == app.firestore.ErrorCode.UNAUTHENTICATED) {
                        val credentials: ChannelCredentials = datastore.credentials
                        credentials.authProvider.invalidateToken()
                        credentials.appCheckProvider.invalidateToken()
                    }
                    throw task.exception!!
                }
                val response = task.result as BatchGetResponse
                // Every entry is decoded against the response's single read time, and the list
                // keeps the response order.
                val readTime: model.SnapshotVersion = RemoteSerializer.decodeVersion(response.getReadTime())
                val count = response.getEntryCount()
                val documents = ArrayList<Any?>(count)
                for (index in 0 until count) {
                    documents.add(RemoteSerializer.decodeMaybeDocument(response.getEntry(index), readTime))
                }
                documents
            }
            else -> {
                // Any other kind forwards the task's outcome, result or exception, to the wrapped
                // TaskCompletionSource and returns null.
                val wrapper = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    wrapper.setResult(task.result)
                } else {
                    wrapper.setException(task.exception!!)
                }
                null
            }
        }
    }

    /**
     * Handled stays false for a null reply or unreadable JSON. Target is another ChannelHandler
     * whose own target is the pending key event, and onResponse is always called so the event is
     * settled either way.
     */
    override fun a(reply: Any?) {
        var handled = false
        reply?.let {
            try {
                handled = (it as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e)
            }
        }
        ((target as ChannelHandler).target as com.google.firebase.storage.PendingKeyEvent).onResponse(handled)
    }
}
