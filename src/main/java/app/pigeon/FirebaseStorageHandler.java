/*
 * Decodes one storage channel message, a list whose first element is the app map, and routes it to
 * the host api method fixed at construction. Each message gets its own Result: success replies
 * with a one-element list, and failure replies with the channel's wrapped error. Runtime
 * exceptions thrown while unpacking or dispatching, such as a failed cast, are answered through
 * that same error path instead of escaping to the channel.
 */
package app.pigeon;

import app.telemetry.MessageChannel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Calls the storage api method its number names (0 to 18, in the order of
 * setUpFirebaseStorageHostApi); the api answers later through a Result, which replies [value] or
 * the wrapped error.
 */
public class FirebaseStorageHandler implements MessageChannel.Handler {
    private final FirebaseStorageHostApi api;
    private final int method;

    public FirebaseStorageHandler(FirebaseStorageHostApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    public void onMessage(Object message, MessageChannel.Reply reply) {
        // Built for each message so that it captures this message's reply.
        FirebaseStorageHostApi.Result result = new FirebaseStorageHostApi.Result() {
            @Override
            public void success(Object value) {
                reply.reply(Collections.singletonList(value));
            }

            @Override
            public void error(Throwable error) {
                reply.reply(MessageChannel.wrapError(error));
            }
        };
        try {
            // The cast to List happens inside the try, so a message of another shape is answered
            // as an error.
            call((List) message, result);
        } catch (RuntimeException error) {
            result.error(error);
        }
    }

    /**
     * Numbers can arrive as Integer or Long, because the codec reads 4-byte values back as
     * Integer; longValue widens either one.
     */
    private static long number(Object value) {
        return ((Number) value).longValue();
    }

    /**
     * Two passes. Methods whose second argument is not a reference map (0 to 4 and 16 to 18) are
     * handled first and return. Every other number reaches the second switch with argument 1 read
     * as the reference map.
     */
    private void call(List a, FirebaseStorageHostApi.Result result) {
        Map app = (Map) a.get(0);
        switch (method) {
            case 0:
                api.getReferencebyPath(app, (String) a.get(1), (String) a.get(2), result);
                return;
            case 1:
                api.setMaxOperationRetryTime(app, number(a.get(1)), result);
                return;
            case 2:
                api.setMaxUploadRetryTime(app, number(a.get(1)), result);
                return;
            case 3:
                api.setMaxDownloadRetryTime(app, number(a.get(1)), result);
                return;
            case 4:
                api.useStorageEmulator(app, (String) a.get(1), number(a.get(2)), result);
                return;
            case 16:
                api.taskPause(app, number(a.get(1)), result);
                return;
            case 17:
                api.taskResume(app, number(a.get(1)), result);
                return;
            case 18:
                api.taskCancel(app, number(a.get(1)), result);
                return;
        }
        // Reached only by numbers that did not return above. Casting here for method 1, whose
        // argument 1 is a number, would throw, which is why the first group is dispatched before
        // this line.
        Map reference = (Map) a.get(1);
        switch (method) {
            case 5:
                api.referenceDelete(app, reference, result);
                return;
            case 6:
                api.referenceGetDownloadURL(app, reference, result);
                return;
            case 7:
                api.referenceGetMetaData(app, reference, result);
                return;
            case 8:
                api.referenceList(app, reference, (Map) a.get(2), result);
                return;
            case 9:
                api.referenceListAll(app, reference, result);
                return;
            case 10:
                api.referenceGetData(app, reference, number(a.get(2)), result);
                return;
            case 11:
                api.referencePutData(app, reference, (byte[]) a.get(2), (Map) a.get(3), number(a.get(4)), result);
                return;
            case 12:
                // Here argument 3 is the format number, argument 4 the metadata map and argument 5
                // the task handle.
                api.referencePutString(app, reference, (String) a.get(2), number(a.get(3)), (Map) a.get(4), number(a.get(5)), result);
                return;
            case 13:
                api.referencePutFile(app, reference, (String) a.get(2), (Map) a.get(3), number(a.get(4)), result);
                return;
            case 14:
                api.referenceDownloadFile(app, reference, (String) a.get(2), number(a.get(3)), result);
                return;
            // Any number not matched, 15 or one past 18 alike, updates metadata.
            default:
                api.referenceUpdateMetadata(app, reference, (Map) a.get(2), result);
        }
    }
}
