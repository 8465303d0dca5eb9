/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores an integer tag
 * with a target and an argument, and run() switches on the tag, casts both objects to the types
 * that branch expects and performs that branch's action. Several branches hand their outcome to
 * the argument, which is a TaskCompletionSource or a Pigeon callback or result, and catch
 * exceptions so that a failure becomes a failed result instead of escaping run(). Other branches
 * wrap a Runnable and do their bookkeeping in a finally block, such as releasing a semaphore
 * permit or advancing a runner. Branches that block on Tasks.await must run on a background
 * thread, because await throws on the main thread and the catch then reports that as an error.
 */
package com.google.firebase.storage;

import results.ResultSink;

import throttle.TaskExecutor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.D5;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import runners.ClosableRunner;
import runners.ContextTask;

import instances.FirestoreInstance;

import clients.ClientCore;
import clients.ClientTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import logging.ConsentState;

import providers.CollectionHolder;
import providers.LazyProvider;
import providers.LazyValue;

import inject.ProviderCallback;
import inject.ValueRef;

import cache.ProviderCache;

import plugin.FirestoreRegistry;
import plugin.FirestoreRequest;
import plugin.VoidResult;

import messages.PigeonCallback;
import messages.PigeonResult;

import pigeon.PigeonUtils;

import types.TokenTypeMapper;

import handlers.AsyncHandlers;

import appcheck.AppCheckConstants;
import appcheck.AppCheckTokenHolder;
import appcheck.AppCheckTokenRetriever;
import appcheck.StoredToken;

import threads.ResultFuture;
import threads.ThreadConfig;

import completion.TaskCompleter;

import futures.FutureState;

import apps.AppInstance;


import auth.TokenHolder;

import channel.MethodChannelResult;

import database.ListenerRegistry;
import database.TransactionHandler;

import transactions.TransactionDispatcher;

import bridge.EventSink;

import holders.CacheHolder;

public final class TaggedRunnable implements java.lang.Runnable {
    /**
     * Receiver of the action; its runtime type must match what run() casts it to for the current
     * tag, for example a ClosableRunner for tag 10, a String app name for tag 20 or a Boolean for
     * tag 28.
     */
    public final Object target;
    /**
     * Second operand, often the object that receives the outcome, such as a TaskCompletionSource,
     * PigeonCallback or CountDownLatch; for tags 10, 16 and 18 it is the Runnable that is actually
     * executed.
     */
    public final Object argument;
    /**
     * Selects the branch of run(); values 0 to 28 each have their own case, and every other value,
     * including negatives, falls to the default branch that terminates the registered Firestore
     * instances.
     */
    public final int tag;

    /**
     * Parameter order is tag, target, argument; nothing is validated here, so a wrong pairing only
     * shows up as a ClassCastException when run() executes.
     */
    public TaggedRunnable(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        CountDownLatch countDownLatch;
        // Each case ends in a return, directly or from inside try or catch, so no branch falls
        // through into the next one.
        switch (this.tag) {
            case 0:
                PendingEntries entryRegistry = (PendingEntries) this.target;
                Object pendingEntry = this.argument;
                // Both null checks fail fast with NullPointerException before the lock is taken,
                // so a null entry never reaches the collections or the cache.
                Objects.requireNonNull(entryRegistry);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingEntry);
                EntryOwner registryOwner = entryRegistry.owner;
                // Removing the entry from entries and queue and releasing it from the shared cache
                // under the owner's lock keeps the three in step for any other code that
                // synchronizes on the same lock.
                synchronized (registryOwner.lock) {
                    entryRegistry.entries.remove(pendingEntry);
                    entryRegistry.queue.remove(pendingEntry);
                    ProviderCache.shared.release(pendingEntry);
                }
                return;
            // Tags 1 to 9 and 13 only cast target and argument and pass them to static helpers in
            // other classes; the casts fix which pair of types each of these tags accepts.
            case 1:
                countDownLatch = (CountDownLatch) this.argument;
                IronSourceThreadManager.b((Runnable) this.target, countDownLatch);
                return;
            case 2:
                com.ironsource.sdk.controller.v_2.e((com.ironsource.sdk.controller.v_2) this.target, (String) this.argument);
                return;
            case 3:
                com.ironsource.sdk.controller.v_2.s_2.b((com.ironsource.sdk.controller.v_2.s_2) this.target, (String) this.argument);
                return;
            case 4:
                InlineStoreActivity.b((Map) this.target, (D5) this.argument);
                return;
            case 5:
                UnityAdsImplementation.a((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 6:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 7:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
            case 8:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 9:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 10:
                Runnable runnable = (Runnable) this.argument;
                ClosableRunner closableRunner = (ClosableRunner) this.target;
                Objects.requireNonNull(closableRunner);
                // runNext() sits in finally so the runner advances even when the task throws; the
                // exception still propagates to whoever called run().
                try {
                    runnable.run();
                    return;
                } finally {
                    closableRunner.runNext();
                }
            case 11:
                Objects.requireNonNull((ProfileInstallerInitializer) this.target);
                // On API 28 and above the handler comes from AsyncHandlers.create on the main
                // looper; older versions fall back to a plain Handler on the same looper.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.create(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // delay the task by 5 to 6 seconds on the main looper
                int delayJitter = new Random().nextInt(Math.max(1000, 1));
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000 to
                // 5999 ms; a draw of 250, for instance, posts the ContextTask after 5250 ms.
                handler.postDelayed(new ContextTask((Context) this.argument, 1), delayJitter + 5000);
                return;
            case 12:
                // restores the token persisted in shared preferences, if any
                AppCheckTokenRetriever appCheckTokenRetriever = (AppCheckTokenRetriever) this.target;
                Objects.requireNonNull(appCheckTokenRetriever);
                String logTag = AppCheckConstants.logger.tag;
                StoredToken storedToken = null;
                LazyValue preferences = appCheckTokenRetriever.storage.preferences;
                // Both keys must be present for anything to be restored; if either is missing the
                // parse is skipped and the cached token is left as it was.
                String tokenType = ((SharedPreferences) preferences.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String tokenValue = ((SharedPreferences) preferences.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                if (tokenType != null && tokenValue != null) {
                    try {
                        int typeId;
                        // Only the two literal type names are recognised; any other string throws,
                        // and the catch below turns that into a log entry plus removal of both
                        // stored keys so the bad pair is not read again.
                        if (tokenType.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            typeId = 1;
                        } else if (tokenType.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                            typeId = 2;
                        } else {
                            throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                    .concat(tokenType));
                        }
                        // The mapped index picks the factory: 0 builds a default-type token, 1 an
                        // unknown-type token, and any other index only logs and leaves storedToken
                        // null.
                        int typeIndex = TokenTypeMapper.indexOf(typeId);
                        if (typeIndex == 0) {
                            storedToken = StoredToken.fromDefaultType(tokenValue);
                        } else if (typeIndex == 1) {
                            storedToken = StoredToken.fromUnknownType(tokenValue);
                        } else {
                            Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(logTag, "Failed to parse TokenType of stored token  with type [" + tokenType
                                + "] with exception: " + e.getMessage(), null);
                        ((SharedPreferences) preferences.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                // An absent or unparsable token never clears an existing cachedToken, it only
                // skips the assignment; after this the completion source is resolved with null
                // whether or not a token was restored.
                if (storedToken != null) {
                    appCheckTokenRetriever.cachedToken = storedToken;
                }
                ((TaskCompletionSource) this.argument).setResult(null);
                return;
            case 13:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
            case 14:
                LazyProvider lazyProvider = (LazyProvider) this.target;
                ValueRef providedRef = (ValueRef) this.argument;
                // EMPTY marks a provider that has not been given a value yet, so a second
                // provide() call throws before any state is touched.
                if (lazyProvider.delegate != LazyProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderCallback callback;
                // Taking the handler and installing the delegate in one synchronized block means
                // the handler is handed out at most once; the callback itself runs after the lock
                // is released.
                synchronized (lazyProvider) {
                    callback = lazyProvider.handler;
                    lazyProvider.handler = null;
                    lazyProvider.delegate = providedRef;
                }
                // callback is whatever handler held before this call; a provider that never had a
                // handler registered leaves it null here, and only the delegate is set.
                if (callback != null) {
                    callback.onAvailable(providedRef);
                }
                return;
            case 15:
                CollectionHolder collectionHolder = (CollectionHolder) this.target;
                ValueRef addedRef = (ValueRef) this.argument;
                synchronized (collectionHolder) {
                    // A null values list means the collection is not built yet, so the ref is
                    // parked unresolved in pendingRefs; otherwise it is resolved at once with
                    // get() and the value appended.
                    if (collectionHolder.values == null) {
                        collectionHolder.pendingRefs.add(addedRef);
                    } else {
                        collectionHolder.values.add(addedRef.get());
                    }
                }
                return;
            case 16:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                // Priority and StrictMode policy are applied to the thread executing this runnable
                // before the wrapped task runs; a null policy keeps the current one, and neither
                // setting is restored afterwards, so both persist on that thread.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 17:
                Callable callable = (Callable) this.target;
                TaskCompleter taskCompleter = (TaskCompleter) this.argument;
                try {
                    Object callResult = callable.call();
                    ResultFuture resultFuture = taskCompleter.future;
                    Objects.requireNonNull(resultFuture);
                    // A null call result is stored as FutureState.NULL_VALUE because null in the
                    // future's slot means not yet completed; a Callable that returns null
                    // therefore still completes the future.
                    Object storedValue = callResult == null ? FutureState.NULL_VALUE : callResult;
                    // The compare-and-set from null lets only the first outcome win; if the slot
                    // was already filled, this value is dropped and complete() is not called a
                    // second time.
                    if (FutureState.helper.compareAndSetValue(resultFuture, null, storedValue)) {
                        FutureState.complete(resultFuture);
                    }
                    return;
                } catch (Exception e) {
                    // Any Exception from the callable, checked or unchecked, goes to fail(); an
                    // Error is not caught here and propagates out of run().
                    taskCompleter.fail(e);
                    return;
                }
            case 18:
                Runnable queuedTask = (Runnable) this.argument;
                TaskExecutor taskExecutor = (TaskExecutor) this.target;
                Semaphore permits = taskExecutor.permits;
                try {
                    queuedTask.run();
                } finally {
                    // The permit is released and the next task scheduled in finally, so a throwing
                    // task cannot hold on to a permit or stall the queue; its exception still
                    // propagates.
                    permits.release();
                    taskExecutor.scheduleNext();
                }
                return;
            case 19:
                TaskCompletionSource clearSource = (TaskCompletionSource) this.argument;
                CacheHolder cacheHolder = (CacheHolder) this.target;
                Objects.requireNonNull(cacheHolder);
                try {
                    // teardown() runs before the shared static cache is cleared; if teardown
                    // throws, the cache is left intact and the exception goes to the completion
                    // source.
                    cacheHolder.teardown();
                    CacheHolder.cache.clear();
                    clearSource.setResult(null);
                } catch (Exception e) {
                    clearSource.setException(e);
                }
                return;
            case 20:
                String appName = (String) this.target;
                TaskCompletionSource deleteSource = (TaskCompletionSource) this.argument;
                try {
                    // Any exception from getInstance fails the task; only an IllegalStateException
                    // thrown by delete() itself is swallowed, and in that case the task still
                    // succeeds.
                    AppInstance appInstance = AppInstance.getInstance(appName);
                    try {
                        appInstance.delete();
                    } catch (IllegalStateException e) {
                        // an IllegalStateException from delete() is ignored
                    }
                    deleteSource.setResult(null);
                } catch (Exception e) {
                    deleteSource.setException(e);
                }
                return;
            case 21:
                // Tags 21 and 22 read the token string from their respective holders and pass it
                // to the same ResultSink delivery method.
                String appCheckToken = ((AppCheckTokenHolder) this.argument).token;
                ((ResultSink) this.target).deliver(appCheckToken);
                return;
            case 22:
                String authToken = ((TokenHolder) this.argument).token;
                ((ResultSink) this.target).deliver(authToken);
                return;
            // The target's delegate field is cast to MethodChannelResult, and the argument is sent
            // to it unchanged as the success value.
            case 23:
                ((MethodChannelResult) ((MethodChannelResult) this.target).delegate).success(this.argument);
                return;
            case 24:
                TaskCompletionSource removalSource = (TaskCompletionSource) this.argument;
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                Objects.requireNonNull(listenerRegistry);
                try {
                    // removeAll() finishes before the task resolves, so a caller awaiting
                    // removalSource sees the listeners already removed; an exception fails the
                    // task instead.
                    listenerRegistry.removeAll();
                    removalSource.setResult(null);
                } catch (Exception e) {
                    removalSource.setException(e);
                }
                return;
            case 25:
                TransactionDispatcher dispatcher = (TransactionDispatcher) this.target;
                HashMap transactionArgs = (HashMap) this.argument;
                // A fresh TransactionHandler bound to this dispatcher is created for every
                // invocation and passed to the channel as the handler for the transaction-handler
                // call.
                TransactionHandler transactionHandler = new TransactionHandler(dispatcher);
                ((EventSink) dispatcher.channel).invoke("FirebaseDatabase#callTransactionHandler", transactionArgs, transactionHandler);
                return;
            case 26:
                FirestoreRequest firestoreRequest = (FirestoreRequest) this.target;
                PigeonCallback pigeonCallback = (PigeonCallback) this.argument;
                try {
                    // Tasks.await blocks until disableNetwork finishes; any failure, including one
                    // raised by the awaited task, is reported through the callback instead of
                    // success.
                    Task pendingTask = FirestoreRegistry.firestoreFor(firestoreRequest).disableNetwork();
                    Tasks.await(pendingTask);
                    pigeonCallback.success(null);
                    return;
                } catch (Exception e) {
                    PigeonUtils.reportError(pigeonCallback, e);
                    return;
                }
            case 27:
                FirestoreRequest writesRequest = (FirestoreRequest) this.target;
                PigeonResult pigeonResult = (PigeonResult) this.argument;
                try {
                    FirestoreInstance firestoreInstance = FirestoreRegistry.firestoreFor(writesRequest).clientProvider;
                    Task clientTask;
                    // Only configuration, the termination check and enqueueing happen under the
                    // instance lock; the await comes after the block, so the lock is not held
                    // while waiting.
                    synchronized (firestoreInstance) {
                        firestoreInstance.ensureConfigured();
                        ClientCore clientCore = firestoreInstance.client;
                        clientCore.checkNotTerminated();
                        ClientTask queuedClientTask = new ClientTask(clientCore, 2);
                        clientTask = clientCore.queue.enqueue(queuedClientTask);
                    }
                    Tasks.await(clientTask);
                    pigeonResult.success(null);
                    return;
                } catch (Exception e) {
                    PigeonUtils.reportError(pigeonResult, e);
                    return;
                }
            case 28:
                Boolean enabled = (Boolean) this.target;
                VoidResult voidResult = (VoidResult) this.argument;
                try {
                    // true sets ConsentState.mode to 1 and false to 2; a null Boolean throws on
                    // unboxing inside the try and is reported as an error.
                    if (enabled.booleanValue()) {
                        ConsentState.mode = 1;
                    } else {
                        ConsentState.mode = 2;
                    }
                    voidResult.complete(null);
                    return;
                } catch (Exception e) {
                    PigeonUtils.reportError(voidResult, e);
                    return;
                }
            default:
                FirestoreRegistry firestoreRegistry = (FirestoreRegistry) this.target;
                TaskCompletionSource terminateSource = (TaskCompletionSource) this.argument;
                Objects.requireNonNull(firestoreRegistry);
                try {
                    HashMap instanceMap = FirestoreRegistry.instances;
                    synchronized (instanceMap) {
                        // Iterating over a copy of the map lets instances be removed from the
                        // shared map during the loop without disturbing the iteration, while the
                        // lock on the original keeps other synchronized code out until all are
                        // handled.
                        for (Map.Entry entry : (Set<Map.Entry>) new HashMap(instanceMap).entrySet()) {
                            FirebaseFirestore firebaseFirestore = (FirebaseFirestore) entry.getKey();
                            Task shutdownTask = firebaseFirestore.terminate();
                            // Each instance is terminated and awaited before the next one starts,
                            // so shutdowns run one at a time; a failure stops the loop, skips
                            // reset() and fails terminateSource.
                            Tasks.await(shutdownTask);
                            FirestoreRegistry.removeInstance(firebaseFirestore);
                        }
                    }
                    // reset() runs only after every instance in the snapshot has been terminated
                    // and removed, and only then is the task resolved with null.
                    firestoreRegistry.reset();
                    terminateSource.setResult(null);
                    return;
                } catch (Exception e) {
                    terminateSource.setException(e);
                    return;
                }
        }
    }
}
