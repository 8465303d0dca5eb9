package app.pigeon;

import com.google.firebase.storage.StorageTaskState;

import java.util.HashMap;

/** Turns a storage task's state into the map sent over the channel. */
public final class TaskConverter {
    public final Object cache;

    public TaskConverter(Object cache) {
        this.cache = cache;
    }

    // The error, when there is one, goes with the state under "error".
    public HashMap convert(StorageTaskState task, Exception error) {
        HashMap map = new HashMap();
        map.put("path", task.path);
        map.put("bytesTransferred", task.bytesTransferred);
        map.put("totalBytes", task.totalBytes);
        if (error != null) {
            // Only the message is sent, and it may be null; the exception itself never crosses the
            // channel.
            map.put("error", error.getMessage());
        }
        return map;
    }
}
