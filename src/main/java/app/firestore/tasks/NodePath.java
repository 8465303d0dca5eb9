package app.firestore.tasks;

import java.util.ArrayList;
import java.util.List;

// A slash-separated location in the database tree; empty segments are dropped.
public final class NodePath {
    public final List<String> keys = new ArrayList<>();

    public NodePath(String path) {
        // Leading, trailing and doubled slashes give empty segments, which are skipped: "/a//b/"
        // gives [a, b], and "" gives no keys.
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }
}
