/*
 * Registers host-side message handlers for four plugin APIs on a BinaryMessenger, and adds small
 * static helpers for mapping states and signs, joining strings, posting an event to a main-thread
 * Handler, and turning ids into names. Each setUp method builds one MessageChannel per method
 * name, reuses one codec instance for all of them, and attaches a handler that carries the api
 * plus a distinct index, or a null handler when the api is null. The path-provider setup makes a
 * fresh task queue for each channel, the shared-preferences setup gives all its channels one
 * queue, and the URL-launcher and storage setups pass no queue. The helpers keep no state of their
 * own, except that postEvent hands its work to whatever thread the given Handler runs on.
 */
package app.pigeon;

import android.os.Handler;

import messaging.BinaryMessenger;
import events.EventSink;
import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;
import pathprovider.PathProviderHandler;
import app.telemetry.EventDispatcher;
import app.telemetry.MessageChannel;
import app.telemetry.TaskQueue;
import app.storage.SharedPreferencesApi;
import app.storage.SharedPreferencesCodec;
import app.storage.SharedPreferencesHandler;
import app.bridge.UrlLauncherCodec;
import app.bridge.UrlLauncherHandler;

import java.util.HashMap;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * every member is reached through the class name.
 */
public abstract class PigeonChannels {

    /**
     * Returns true only for 3, 4 and 6, which workStateName maps to SUCCEEDED, FAILED and
     * CANCELLED. Ids 1, 2 and 5 (ENQUEUED, RUNNING, BLOCKED) and any id outside 1 to 6 give false,
     * so isFinished(5) and isFinished(0) are both false.
     */
    public static final boolean isFinished(int state) {
        if(state != 3 && state != 4 && state != 6) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps 1 to +1 and 2 to -1. Any other value, including 0, reaches throw null, which raises a
     * NullPointerException, so callers must pass only 1 or 2.
     */
    public static int toSign(int value) {
        switch(value) {
            case 1:
                return 1;
            case 2:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * Builds prefix, then the index in decimal, then suffix. For example formatIndexed(3, "item[",
     * "]") gives "item[3]", and a negative index keeps its minus sign. A null prefix makes the
     * StringBuilder constructor throw NullPointerException, while a null suffix is appended as the
     * text null.
     */
    public static String formatIndexed(int index, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(index).append(suffix);
        return builder.toString();
    }

    /**
     * Appends to the caller's builder, so the builder is changed in place and the return value is
     * its whole contents, not just the class name. For an anonymous or local class
     * getCanonicalName returns null, and the text null is appended; a null type throws
     * NullPointerException.
     */
    public static String appendCanonicalName(Class type, StringBuilder builder) {
        builder.append(type.getCanonicalName());
        return builder.toString();
    }

    /**
     * Joins four strings in order. Only first goes through the constructor and so must be
     * non-null; a null second, third or fourth is written as the literal null, so concat4("a",
     * "b", null, "d") yields "abnulld".
     */
    public static String concat4(String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth);
        return builder.toString();
    }

    /**
     * Follows the same rule as concat4 with a fifth part: a null first throws, and later nulls are
     * written as null.
     */
    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder.toString();
    }

    /**
     * Writes number in decimal and then text onto the caller's builder, changing it, and returns
     * everything the builder holds. With a builder already holding "n=", appendIntAndString(b, 42,
     * "ms") returns "n=42ms", and b keeps that text for later appends.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Does not deliver anything on the calling thread. It wraps the sink, message and stats map in
     * a SuccessRunnable and posts it to mainThreadHandler, so the runnable runs later on that
     * Handler's looper thread and this method returns at once.
     */
    public static void postEvent(EventSink s, String msg, HashMap stats, Handler mainThreadHandler) {
        mainThreadHandler.post(new app.dispatch.SuccessRunnable(s, msg, stats, 1));
    }

    /**
     * Registers seven path channels in a fixed order and tags each PathProviderHandler with index
     * 0 through 6 in that same order. The index is the only thing that tells the seven handlers
     * apart here, so inserting or reordering a block means the indexes must move with the names. A
     * null api still builds every channel but sets a null handler on each one.
     */
    public static void setUpPathProviderApi(BinaryMessenger messenger, PathProviderApi api) {
        // makeTaskQueue is called again before every channel in this method, so no two path
        // channels get the same queue object. The shared-preferences setup below differs: its
        // channels share one queue.
        TaskQueue temporaryPathQueue = messenger.makeTaskQueue();
        // This one codec instance is passed to all seven channels.
        PathProviderCodec codec = PathProviderCodec.INSTANCE;
        // The channel name string is the key the handler is registered under, so it has to match
        // the sender's name character for character.
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", codec, temporaryPathQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 0));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue supportPathQueue = messenger.makeTaskQueue();
        // channel is reassigned for each method, so the earlier MessageChannel is no longer
        // referenced here once its handler has been set.
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", codec, supportPathQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 1));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue documentsPathQueue = messenger.makeTaskQueue();
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", codec, documentsPathQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 2));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue cachePathQueue = messenger.makeTaskQueue();
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", codec, cachePathQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 3));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue externalStoragePathQueue = messenger.makeTaskQueue();
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", codec, externalStoragePathQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 4));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue externalCachePathsQueue = messenger.makeTaskQueue();
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", codec, externalCachePathsQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 5));
        } else {
            channel.setMessageHandler(null);
        }

        TaskQueue externalStoragePathsQueue = messenger.makeTaskQueue();
        channel = new MessageChannel(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", codec, externalStoragePathsQueue);
        if (api != null) {
            channel.setMessageHandler(new PathProviderHandler(api, 6));
        } else {
            channel.setMessageHandler(null);
        }

    }

    /**
     * Registers nine preference channels with SharedPreferencesHandler indexes 0 to 8 in
     * registration order. Exactly one task queue is created before the first channel, and all nine
     * channels share it.
     */
    public static void setUpSharedPreferencesApi(BinaryMessenger messenger, SharedPreferencesApi api) {
        TaskQueue taskQueue = messenger.makeTaskQueue();
        SharedPreferencesCodec codec = SharedPreferencesCodec.INSTANCE;
        // remove takes index 0. The eight blocks that follow keep the same pattern, raising the
        // index by one each time.
        MessageChannel removeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove", codec, taskQueue);
        if (api != null) {
            removeChannel.setMessageHandler(new SharedPreferencesHandler(api, 0));
        } else {
            removeChannel.setMessageHandler(null);
        }

        MessageChannel setBoolChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool", codec, taskQueue);
        if (api != null) {
            setBoolChannel.setMessageHandler(new SharedPreferencesHandler(api, 1));
        } else {
            setBoolChannel.setMessageHandler(null);
        }

        MessageChannel setStringChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString", codec, taskQueue);
        if (api != null) {
            setStringChannel.setMessageHandler(new SharedPreferencesHandler(api, 2));
        } else {
            setStringChannel.setMessageHandler(null);
        }

        MessageChannel setIntChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt", codec, taskQueue);
        if (api != null) {
            setIntChannel.setMessageHandler(new SharedPreferencesHandler(api, 3));
        } else {
            setIntChannel.setMessageHandler(null);
        }

        MessageChannel setDoubleChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble", codec, taskQueue);
        if (api != null) {
            setDoubleChannel.setMessageHandler(new SharedPreferencesHandler(api, 4));
        } else {
            setDoubleChannel.setMessageHandler(null);
        }

        MessageChannel setEncodedStringListChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList", codec, taskQueue);
        if (api != null) {
            setEncodedStringListChannel.setMessageHandler(new SharedPreferencesHandler(api, 5));
        } else {
            setEncodedStringListChannel.setMessageHandler(null);
        }

        MessageChannel setDeprecatedStringListChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList", codec, taskQueue);
        if (api != null) {
            setDeprecatedStringListChannel.setMessageHandler(new SharedPreferencesHandler(api, 6));
        } else {
            setDeprecatedStringListChannel.setMessageHandler(null);
        }

        MessageChannel clearChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear", codec, taskQueue);
        if (api != null) {
            clearChannel.setMessageHandler(new SharedPreferencesHandler(api, 7));
        } else {
            clearChannel.setMessageHandler(null);
        }

        MessageChannel getAllChannel = new MessageChannel(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll", codec, taskQueue);
        if (api != null) {
            getAllChannel.setMessageHandler(new SharedPreferencesHandler(api, 8));
        } else {
            getAllChannel.setMessageHandler(null);
        }

    }

    /**
     * Registers five URL-launcher channels with indexes 0 to 4. Each gets null as its task queue,
     * so no queue is created here. The EventDispatcher api is passed unchanged to every
     * UrlLauncherHandler.
     */
    public static void setUpUrlLauncherApi(BinaryMessenger messenger, final EventDispatcher api) {
        UrlLauncherCodec codec = UrlLauncherCodec.INSTANCE;
        // Every channel in this method reuses the single codec fetched above and passes null for
        // the queue argument.
        MessageChannel canLaunchUrlChannel = new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", codec, null);
        if (api != null) {
            canLaunchUrlChannel.setMessageHandler(new UrlLauncherHandler(api, 0));
        } else {
            canLaunchUrlChannel.setMessageHandler(null);
        }

        MessageChannel launchUrlChannel = new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", codec, null);
        if (api != null) {
            launchUrlChannel.setMessageHandler(new UrlLauncherHandler(api, 1));
        } else {
            launchUrlChannel.setMessageHandler(null);
        }

        MessageChannel openUrlInAppChannel = new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", codec, null);
        if (api != null) {
            openUrlInAppChannel.setMessageHandler(new UrlLauncherHandler(api, 2));
        } else {
            openUrlInAppChannel.setMessageHandler(null);
        }

        MessageChannel supportsCustomTabsChannel = new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", codec, null);
        if (api != null) {
            supportsCustomTabsChannel.setMessageHandler(new UrlLauncherHandler(api, 3));
        } else {
            supportsCustomTabsChannel.setMessageHandler(null);
        }

        MessageChannel closeWebViewChannel = new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", codec, null);
        if (api != null) {
            closeWebViewChannel.setMessageHandler(new UrlLauncherHandler(api, 4));
        } else {
            closeWebViewChannel.setMessageHandler(null);
        }

    }

    /**
     * Registers nineteen storage channels with FirebaseStorageHandler indexes 0 to 18 in
     * registration order, all using one codec and a null task queue. With a null api all nineteen
     * are still created, each with a null handler.
     */
    public static void setUpFirebaseStorageHostApi(BinaryMessenger messenger, final FirebaseStorageHostApi api) {
        FirebaseStorageCodec codec = FirebaseStorageCodec.INSTANCE;
        // The name spells getReferencebyPath with a lowercase b, unlike the local variable. The
        // string is the match key, so it must stay exactly as written.
        MessageChannel getReferenceByPathChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.getReferencebyPath", codec, null);
        if (api != null) {
            getReferenceByPathChannel.setMessageHandler(new FirebaseStorageHandler(api, 0));
        } else {
            getReferenceByPathChannel.setMessageHandler(null);
        }

        MessageChannel setMaxOperationRetryTimeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxOperationRetryTime", codec, null);
        if (api != null) {
            setMaxOperationRetryTimeChannel.setMessageHandler(new FirebaseStorageHandler(api, 1));
        } else {
            setMaxOperationRetryTimeChannel.setMessageHandler(null);
        }

        MessageChannel setMaxUploadRetryTimeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxUploadRetryTime", codec, null);
        if (api != null) {
            setMaxUploadRetryTimeChannel.setMessageHandler(new FirebaseStorageHandler(api, 2));
        } else {
            setMaxUploadRetryTimeChannel.setMessageHandler(null);
        }

        MessageChannel setMaxDownloadRetryTimeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.setMaxDownloadRetryTime", codec, null);
        if (api != null) {
            setMaxDownloadRetryTimeChannel.setMessageHandler(new FirebaseStorageHandler(api, 3));
        } else {
            setMaxDownloadRetryTimeChannel.setMessageHandler(null);
        }

        MessageChannel useStorageEmulatorChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.useStorageEmulator", codec, null);
        if (api != null) {
            useStorageEmulatorChannel.setMessageHandler(new FirebaseStorageHandler(api, 4));
        } else {
            useStorageEmulatorChannel.setMessageHandler(null);
        }

        // The reference operations run from index 5 (delete) to index 15 (updateMetadata); the
        // list, data, put and download variants each get their own channel and index.
        MessageChannel referenceDeleteChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDelete", codec, null);
        if (api != null) {
            referenceDeleteChannel.setMessageHandler(new FirebaseStorageHandler(api, 5));
        } else {
            referenceDeleteChannel.setMessageHandler(null);
        }

        MessageChannel referenceGetDownloadUrlChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetDownloadURL", codec, null);
        if (api != null) {
            referenceGetDownloadUrlChannel.setMessageHandler(new FirebaseStorageHandler(api, 6));
        } else {
            referenceGetDownloadUrlChannel.setMessageHandler(null);
        }

        MessageChannel referenceGetMetaDataChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetMetaData", codec, null);
        if (api != null) {
            referenceGetMetaDataChannel.setMessageHandler(new FirebaseStorageHandler(api, 7));
        } else {
            referenceGetMetaDataChannel.setMessageHandler(null);
        }

        MessageChannel referenceListChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceList", codec, null);
        if (api != null) {
            referenceListChannel.setMessageHandler(new FirebaseStorageHandler(api, 8));
        } else {
            referenceListChannel.setMessageHandler(null);
        }

        MessageChannel referenceListAllChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceListAll", codec, null);
        if (api != null) {
            referenceListAllChannel.setMessageHandler(new FirebaseStorageHandler(api, 9));
        } else {
            referenceListAllChannel.setMessageHandler(null);
        }

        MessageChannel referenceGetDataChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceGetData", codec, null);
        if (api != null) {
            referenceGetDataChannel.setMessageHandler(new FirebaseStorageHandler(api, 10));
        } else {
            referenceGetDataChannel.setMessageHandler(null);
        }

        MessageChannel referencePutDataChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutData", codec, null);
        if (api != null) {
            referencePutDataChannel.setMessageHandler(new FirebaseStorageHandler(api, 11));
        } else {
            referencePutDataChannel.setMessageHandler(null);
        }

        MessageChannel referencePutStringChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutString", codec, null);
        if (api != null) {
            referencePutStringChannel.setMessageHandler(new FirebaseStorageHandler(api, 12));
        } else {
            referencePutStringChannel.setMessageHandler(null);
        }

        MessageChannel referencePutFileChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referencePutFile", codec, null);
        if (api != null) {
            referencePutFileChannel.setMessageHandler(new FirebaseStorageHandler(api, 13));
        } else {
            referencePutFileChannel.setMessageHandler(null);
        }

        MessageChannel referenceDownloadFileChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceDownloadFile", codec, null);
        if (api != null) {
            referenceDownloadFileChannel.setMessageHandler(new FirebaseStorageHandler(api, 14));
        } else {
            referenceDownloadFileChannel.setMessageHandler(null);
        }

        MessageChannel referenceUpdateMetadataChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.referenceUpdateMetadata", codec, null);
        if (api != null) {
            referenceUpdateMetadataChannel.setMessageHandler(new FirebaseStorageHandler(api, 15));
        } else {
            referenceUpdateMetadataChannel.setMessageHandler(null);
        }

        // The three task controls, pause, resume and cancel, come last with indexes 16, 17 and 18.
        MessageChannel taskPauseChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskPause", codec, null);
        if (api != null) {
            taskPauseChannel.setMessageHandler(new FirebaseStorageHandler(api, 16));
        } else {
            taskPauseChannel.setMessageHandler(null);
        }

        MessageChannel taskResumeChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskResume", codec, null);
        if (api != null) {
            taskResumeChannel.setMessageHandler(new FirebaseStorageHandler(api, 17));
        } else {
            taskResumeChannel.setMessageHandler(null);
        }

        MessageChannel taskCancelChannel = new MessageChannel(messenger, "dev.flutter.pigeon.firebase_storage_platform_interface.FirebaseStorageHostApi.taskCancel", codec, null);
        if (api != null) {
            taskCancelChannel.setMessageHandler(new FirebaseStorageHandler(api, 18));
        } else {
            taskCancelChannel.setMessageHandler(null);
        }

    }

    /**
     * Maps ids 1 to 6 to work-state names; isFinished treats ids 3, 4 and 6 of this table as
     * finished. Any other id returns the four-character string "null", not a null reference, so
     * workStateName(0) is "null" and a reference test against null never matches.
     */
    public static String workStateName(int id) {
        switch (id) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                // Because the default branch returns text, a caller can append the result without
                // a null check. However, an unknown id can only be told apart from a real name by
                // comparing the string to "null".
                return "null";
        }
    }

    /**
     * Ids 1 to 5 map to database event names in the order listed, which starts with CHILD_REMOVED,
     * not CHILD_ADDED. Ids therefore cannot be inferred from alphabetical order, and any other id
     * gives the string "null".
     */
    public static String databaseEventTypeName(int id) {
        switch (id) {
            case 1:
                return "CHILD_REMOVED";
            case 2:
                return "CHILD_ADDED";
            case 3:
                return "CHILD_MOVED";
            case 4:
                return "CHILD_CHANGED";
            case 5:
                return "VALUE";
            default:
                return "null";
        }
    }

    /**
     * A two-value lookup: 1 gives V1, 2 gives V2, and anything else, for example 0 or 3, gives
     * "null".
     */
    public static String apiVersionName(int id) {
        switch (id) {
            case 1:
                return "V1";
            case 2:
                return "V2";
            default:
                return "null";
        }
    }

    /**
     * 1 is TLS and 2 is PLAINTEXT. Every other id, for example connectionModeName(3), returns the
     * string "null".
     */
    public static String connectionModeName(int id) {
        switch (id) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
            default:
                return "null";
        }
    }

    /**
     * 1 is INBOUND and 2 is OUTBOUND, the same 1 and 2 shape as apiVersionName and
     * connectionModeName. Other ids give "null".
     */
    public static String directionName(int id) {
        switch (id) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                return "null";
        }
    }

    /**
     * Ids 1 to 6 cover six network requirement names, ending with TEMPORARILY_UNMETERED. An id of
     * 0, 7 or any negative value falls through to the string "null".
     */
    public static String networkTypeName(int id) {
        switch (id) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }
}
