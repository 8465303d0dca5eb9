// Stand-in for the Flutter engine's binary messenger: keeps each channel's handler and task queue, delivers sends to it.
package messaging;

import app.telemetry.TaskQueue;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class BinaryMessenger {
    public interface Handler { void onMessage(ByteBuffer message, Reply reply); }
    public interface Reply { void reply(ByteBuffer reply); }

    public final HashMap<String, Handler> handlers = new HashMap<>();
    public final HashMap<String, TaskQueue> queues = new HashMap<>();

    public TaskQueue makeTaskQueue() {
        return new TaskQueue();
    }

    public void setMessageHandler(String channel, Handler handler, TaskQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
        } else {
            handlers.put(channel, handler);
            queues.put(channel, queue);
        }
    }

    // A channel with no handler answers null, as the engine does.
    public void send(String channel, ByteBuffer message, Reply reply) {
        Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            // Runs on the sender's thread; Flutter uses the task queue.
            handler.onMessage(message, reply);
        }
    }
}
