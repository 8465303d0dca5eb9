package app.telemetry;

import android.util.Log;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A named channel on the messenger: messages are decoded with the codec before they reach the
 * handler, and its reply is encoded back.
 */
public class MessageChannel {
    public interface Handler { void onMessage(Object message, Reply reply); }
    public interface Reply { void reply(Object value); }

    /**
     * Calls the api method its number names with the message's arguments and replies [result],
     * or the failure as wrapError gives it.
     */
    public abstract static class ApiHandler<A> implements Handler {
        protected final A api;
        protected final int method;

        protected ApiHandler(A api, int method) {
            this.api = api;
            this.method = method;
        }

        protected abstract Object call(List args) throws Exception;

        @Override
        public void onMessage(Object message, Reply reply) {
            Object answer;
            try {
                // The result is wrapped in a one-element list, e.g. true becomes [true] and a null
                // result becomes [null].
                answer = Collections.singletonList(call((List) message));
            } catch (Throwable error) {
                // Catches Throwable, so even Errors reach the other side as a reply instead of
                // leaving it waiting.
                answer = wrapError(error);
            }
            reply.reply(answer);
        }
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;
    private final TaskQueue taskQueue;

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    // A null handler unregisters the channel.
    public void setMessageHandler(Handler handler) {
        // The message is decoded before the handler runs, and the reply is encoded inside the
        // reply callback, so handlers work with plain values.
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message),
                        value -> reply.reply(codec.encodeMessage(value))), taskQueue);
    }

    // Pigeon's failure reply: [code, message, details].
    public static ArrayList<Object> wrapError(Throwable error) {
        // E.g. IllegalStateException("x") gives ["java.lang.IllegalStateException: x",
        // "IllegalStateException", "Cause: null, Stacktrace: ..."].
        return new ArrayList<>(Arrays.asList(error.toString(), error.getClass().getSimpleName(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
}
