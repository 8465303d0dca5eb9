/*
 * Runs one deferred call chosen by the integer kind, casting the three stored objects to whatever
 * types that branch expects. The Firestore branches load a bundle into the local store, write
 * mutations locally and register the caller's completion source, resolve a named query, allocate a
 * listen target, or chain a callable's task into a completion source. Other branches load emoji
 * font metadata, end a view transition, or pass the three objects to static helpers in ad
 * libraries. If the stored objects do not match the kind, run fails with a ClassCastException, and
 * any kind outside 0..28 reaches the WebView branch.
 */
package app.dispatch

import bundle.BundleLoader
import bundle.BundleMetadata
import bundle.BundleReader
import bundle.NamedQuery
import continuations.DispatchContinuation
import core.AsyncEventListener
import client.FirestoreClient
import core.Query
import core.Target
import core.WriteMutationsSupplier
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import emoji.MetadataLoader
import events.EventSink
import app.firestore.ErrorCode
import app.firestore.FirestoreError
import firestore.LoadBundleProgress
import firestore.LoadBundleTask
import firestore.TaskCallable
import local.LocalStore
import local.LocalWriteResult
import local.QueryPurpose
import local.TargetData
import local.TargetHolder
import mutation.Mutation
import startup.EmojiLoader
import storage.Persistence
import app.firestore.tasks.DispatchRunnable
import tasks.DispatchSupplier
import util.Logger
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.fragment.app.a0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.ironsource.Fa
import com.ironsource.O9
import com.ironsource.Q1
import com.ironsource.`Q1$c`
import com.ironsource.R9
import com.ironsource.cb
import com.ironsource.vb
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several deferred calls, selected by [kind], on the stored objects.
 */
class SuccessRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Takes kind before extra and types argument as String, then passes the values to the primary
     * constructor in its order, so SuccessRunnable(t, "x", 7, e) stores extra = e and kind = 7.
     */
    constructor(target: Any?, argument: String?, kind: Int, extra: Any?) : this(
        target,
        argument,
        extra,
        kind
    )

    /**
     * Runs on the calling thread; only branch 7 takes a lock, and only around one field write.
     */
    override fun run() {
        when (kind) {
            // Every cast in the forwarding branches is nullable, so nulls are handed on unchanged
            // instead of failing here.
            0 -> com.unity3d.ads.UnityAds.a(
                target as com.unity3d.ads.IUnityAdsShowListener?,
                argument as String?,
                extra as Throwable?
            )

            // The third parameter of send is null in this branch.
            1 -> (target as EventSink).send(
                argument as String?,
                extra as java.util.HashMap<String, Any?>?,
                null
            )

            2 -> {
                val listener = target as AsyncEventListener
                // While the listener is muted, the value and error are dropped, so the wrapped
                // listener hears nothing after muting.
                if (!listener.muted) {
                    listener.eventListener.onEvent(
                        argument,
                        extra as FirestoreError?
                    )
                }
            }

            3 -> {
                // Loads all elements of a bundle, reporting progress and then success or failure to the task.
                val reader = argument as BundleReader
                // The stream is taken before the try so the finally can close it on every exit,
                // including the early return for an already-newer bundle.
                val inputStream = reader.inputStream
                val task = extra as LoadBundleTask
                val sync = (target as FirestoreClient).syncCoordinator
                val localStore = sync.localStore
                val persistence = localStore.persistence
                try {
                    var metadata = reader.metadata
                    // The first element must be metadata; otherwise the reader is aborted and the
                    // thrown exception is caught below and reported as INVALID_ARGUMENT. Resetting
                    // bytesRead to 0 means byte progress counts only what follows the metadata.
                    if (metadata == null) {
                        val first = reader.readNextElement()
                        if (first !is BundleMetadata) {
                            reader.abort("Expected first element in bundle to be a metadata object")
                            throw NullPointerException()
                        }
                        metadata = first
                        reader.metadata = metadata
                        reader.bytesRead = 0L
                    }
                    // When this transaction returns true, the task completes at once with every
                    // document and byte counted, the same final progress as a full load, and no
                    // further element is read.
                    val isNewer = persistence.runTransactionWithResult(
                        "Has newer bundle",
                        DispatchSupplier(5, localStore, metadata)
                    ) as Boolean
                    if (isNewer) {
                        task.setResult(
                            LoadBundleProgress(
                                metadata.totalDocuments,
                                metadata.totalDocuments,
                                metadata.totalBytes,
                                metadata.totalBytes,
                                null,
                                3
                            )
                        )
                        return
                    }

                    // Initial progress reports 0 of totalDocuments and 0 of totalBytes before any
                    // element is applied.
                    task.updateProgress(LoadBundleProgress(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, 2))
                    val bundleLoader = BundleLoader(localStore, metadata)
                    var prevByteOffset = 0L
                    while (true) {
                        if (reader.metadata == null) {
                            val first = reader.readNextElement()
                            if (first !is BundleMetadata) {
                                reader.abort("Expected first element in bundle to be a metadata object")
                                throw NullPointerException()
                            }
                            reader.metadata = first
                            reader.bytesRead = 0L
                        }
                        val element = reader.readNextElement()
                        // A null element ends the stream: changes are applied and snapshots
                        // emitted first, then the metadata is saved in its own transaction, and
                        // only then is the task completed.
                        if (element == null) {
                            sync.emitNewSnapshots(bundleLoader.applyChanges(), null)
                            persistence.runTransaction(
                                "Save bundle",
                                DispatchRunnable(11, localStore, metadata)
                            )
                            task.setResult(
                                LoadBundleProgress(
                                    metadata.totalDocuments,
                                    metadata.totalDocuments,
                                    metadata.totalBytes,
                                    metadata.totalBytes,
                                    null,
                                    3
                                )
                            )
                            return
                        }
                        // bytesRead is cumulative, so the difference gives this element's size;
                        // for example, 1200 after a previous 800 passes 400 to addElement.
                        val byteOffset = reader.bytesRead
                        val byteToProcess = byteOffset - prevByteOffset
                        val progress = bundleLoader.addElement(element, byteToProcess)
                        // addElement can return null, and then no progress update is sent for that
                        // element.
                        if (progress != null) {
                            task.updateProgress(progress)
                        }
                        prevByteOffset = byteOffset
                    }
                } catch (e: Exception) {
                    // Any exception from reading, transactions or applying changes, including the
                    // one thrown after abort, fails the task with INVALID_ARGUMENT wrapping the
                    // cause.
                    Logger.warn("Firestore", "Loading bundle failed : %s", 2, e)
                    task.setException(
                        FirestoreError(
                            "Bundle failed to load",
                            ErrorCode.INVALID_ARGUMENT,
                            e
                        )
                    )
                } finally {
                    // A failure to close is only logged and does not change the result already set
                    // on the task.
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        Logger.warn("SyncEngine", "Exception while closing bundle", 2, e)
                    }
                }
            }

            4 -> {
                // Writes the mutations locally, registers the caller's task for the batch and pushes pending writes.
                val sync = (target as FirestoreClient).syncCoordinator
                // Asserts before anything is written, so a failed check leaves the local store
                // untouched.
                sync.assertCallback("writeMutations")

                val localStore = sync.localStore
                // One timestamp is shared by every mutation in the batch.
                val localWriteTime = Date()
                val localWriteTimestamp = Timestamp(localWriteTime)
                // Keys are collected into a set, so three mutations on two documents yield two
                // keys.
                val documentsMentioned = HashSet<Any?>()
                for (mutation in argument as List<Mutation>) {
                    documentsMentioned.add(mutation.key)
                }

                val r = WriteMutationsSupplier(
                    localStore,
                    documentsMentioned,
                    argument,
                    localWriteTimestamp
                )
                // The write runs in one transaction and returns both the new batch id and the
                // resulting document changes.
                val result = localStore.persistence.runTransactionWithResult("Locally write mutations", r) as LocalWriteResult
                val batch = result.batchId
                val open = sync.mutationUserCallbacks as HashMap<Any?, Any?>
                // Callbacks are grouped by current user and then by batch id; the user's map is
                // created on first use. The completion source is only stored here and is not
                // completed by this method.
                var pending = open[sync.currentUser] as MutableMap<Any?, Any?>?
                if (pending == null) {
                    pending = HashMap()
                    open[sync.currentUser] = pending
                }
                pending.put(batch, extra as TaskCompletionSource<*>?)
                // Snapshots are emitted from the local changes before the write pipeline is
                // filled, so the local view reflects the write before it is sent.
                sync.emitNewSnapshots(result.changes, null)

                // Filling the pipeline after the local write lets the new batch be picked up for
                // sending.
                sync.remoteStore.fillWritePipeline()
            }

            5 -> {
                val localStore = (target as FirestoreClient).localStore
                val arg = argument as String?
                val r = DispatchSupplier(2, localStore, arg)
                // The result is null when no named query is stored under that name, and the task
                // then completes with null.
                val result = localStore.persistence.runTransactionWithResult("Get named query", r) as NamedQuery?
                val task = extra as TaskCompletionSource<Any?>
                task.setResult(result?.let {
                    val bundledQuery = it.bundledQuery
                    val queryTarget = bundledQuery.target
                    // The Query is rebuilt from the bundled target's fields, with limitType taken
                    // from the bundled query rather than the target.
                    Query(
                        queryTarget.path,
                        queryTarget.collectionGroup,
                        queryTarget.filters,
                        queryTarget.orderBys,
                        queryTarget.limit,
                        bundledQuery.limitType,
                        queryTarget.startAt,
                        queryTarget.endAt
                    )
                })
            }

            6 -> {
                // Allocates the next target id and caches a new listen target for the query.
                val localStore = target as LocalStore

                val generator = localStore.targetIdGenerator
                val targetId = generator.nextId
                // Ids advance by 2, so ids from this generator keep the parity of their start;
                // with nextId 4, this target gets 4 and the next gets 6.
                generator.nextId = 2 + targetId
                val holder = argument as TargetHolder
                holder.targetId = targetId
                // The sequence number is read at allocation time from the reference delegate.
                val sequenceNumber = localStore.persistence.getReferenceDelegate().getCurrentSequenceNumber()
                val purpose = QueryPurpose.LISTEN
                val queryTarget = extra as Target?
                val targetData = TargetData(queryTarget, targetId, sequenceNumber, purpose)
                // The holder receives both the id and the data so the caller can read them once
                // this returns.
                holder.targetData = targetData
                localStore.targetCache.addTargetData(targetData)
            }

            7 -> {
                val loader = target as EmojiLoader
                val callback = argument as Logger
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config becomes a thrown exception, which the catch below routes to
                    // the callback.
                    val config = Persistence.createFontConfig(loader.context as Context?)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val processor = config.metadataLoader as FontMetadataLoader
                        // The executor field is written under the processor's lock.
                        synchronized(processor.lock) {
                            processor.executor = executor
                        }
                        val metadataRepoLoader = config.metadataLoader as MetadataLoader
                        // Loading results go through a LoaderCallback that wraps the same callback
                        // and executor.
                        metadataRepoLoader.load(LoaderCallback(callback, executor))
                    }
                } catch (t: Throwable) {
                    // On any failure the callback is told and the executor is shut down; on
                    // success the executor stays running here.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }

            8 -> {
                val callable = target as TaskCallable
                val executor = argument as Executor?
                val r = extra as TaskCompletionSource<Any?>
                try {
                    // The callable's task is continued on the given executor into r. A null
                    // executor throws at the !! operator, and that exception is set on r by the
                    // catch below.
                    val result = callable.call() as Task<Any?>
                    result.continueWith(executor!!, DispatchContinuation(r, 15))
                } catch (e: Exception) {
                    r.setException(e)
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are wrapped in an IllegalStateException
                    // before being set on r.
                    r.setException(IllegalStateException("Unhandled throwable in callTask.", e))
                }
            }

            9 -> {
                val container = target as ViewGroup
                val v = extra as androidx.fragment.app.e_2

                // The view's transition in the container is ended before the stored object is
                // handed on below.
                container.endViewTransition(argument as View?)

                val animator = v.c.a as a0_2
                animator.c(v)
            }

            10 -> com.applovin.impl.adview.a_2.n(
                target as com.applovin.impl.adview.a_2?,
                argument as String?,
                extra as String?
            )

            11 -> com.applovin.impl.sdk.network.b_2.f(
                target as com.applovin.impl.sdk.network.b_2?,
                argument as com.applovin.impl.sdk.network.d_2?,
                extra as com.applovin.sdk.AppLovinPostbackListener?
            )

            12 -> Fa.j(
                target as com.unity3d.mediation.LevelPlayAdInfo?,
                argument as com.unity3d.mediation.LevelPlayAdError?,
                extra as com.ironsource.Fa?
            )

            13 -> `Q1$c`.b(
                target as Q1?,
                argument as String?,
                extra as Q1.d_2?
            )

            14 -> R9.b(
                target as com.ironsource.ne?,
                argument as com.unity3d.ironsourceads.InitListener?,
                extra as com.ironsource.ne?
            )

            15 -> R9.c(
                target as com.unity3d.ironsourceads.InitRequest?,
                argument as android.content.Context?,
                extra as com.unity3d.ironsourceads.InitListener?
            )

            16 -> com.ironsource.`W2_2$a`.h(
                target as com.ironsource.W2_2?,
                argument as View?,
                extra as View?
            )

            17 -> com.ironsource.c3_2.b(
                target as com.ironsource.c3_2?,
                argument as O9?,
                extra as com.ironsource.k8?
            )

            18 -> cb.u(
                target as com.ironsource.cb?,
                argument as com.unity3d.mediation.LevelPlayAdError?,
                extra as com.unity3d.mediation.LevelPlayAdInfo?
            )

            // The stored extra is passed before argument, not in field order.
            19 -> cb.g(
                target as android.app.Activity?,
                extra as com.ironsource.cb?,
                argument as String?
            )

            20 -> com.ironsource.dc.Q(
                target as com.ironsource.dc?,
                argument as com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData?,
                extra as com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder?
            )

            21 -> com.ironsource.e2_2.b(
                target as com.ironsource.e2_2?,
                argument as com.ironsource.mediationsdk.impressionData.ImpressionDataListener?,
                extra as com.ironsource.Z8?
            )

            22 -> com.ironsource.sdk.controller.v_2.b(
                target as com.ironsource.sdk.controller.v_2?,
                argument as Context?,
                extra as java.util.concurrent.CountDownLatch?
            )

            23 -> vb.d(
                target as android.content.Context?,
                argument as LevelPlayInitRequest?,
                extra as LevelPlayInitListener?
            )

            24 -> vb.b(
                target as com.ironsource.ne?,
                argument as LevelPlayInitListener?,
                extra as com.ironsource.ne?
            )

            25 -> com.ironsource.`vb$a`.b(
                target as LevelPlayInitListener?,
                argument as com.ironsource.l5_2?,
                extra as com.ironsource.ne?
            )

            26 -> com.ironsource.x2_2.K(
                target as com.ironsource.x2_2?,
                argument as View?,
                extra as android.widget.FrameLayout.LayoutParams?
            )

            // extra is passed second and argument third, the reverse of field order.
            27 -> com.unity3d.services.ads.operation.load.LoadOperationState.b(
                target as com.unity3d.services.ads.operation.load.LoadOperationState?,
                extra as com.unity3d.ads.UnityAds.UnityAdsLoadError?,
                argument as String?
            )

            // extra again precedes argument in the call, as in branch 27.
            28 -> com.unity3d.services.core.properties.SdkProperties.a(
                target as com.unity3d.ads.IUnityAdsInitializationListener?,
                extra as com.unity3d.ads.UnityAds.UnityAdsInitializationError?,
                argument as String?
            )

            else -> com.unity3d.services.core.webview.WebView.b(
                target as com.unity3d.services.core.webview.WebView?,
                argument as String?,
                extra as ValueCallback<*>?
            )
        }
    }
}
