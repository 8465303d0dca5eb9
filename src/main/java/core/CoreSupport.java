/*
 * The three run methods run their work on the caller's thread while holding this object's lock, so
 * no two overlap, and getMutationQueue takes the same lock to hand out one queue per user, made on
 * first request. It also holds the reference delegate and offers a static helper that turns plain
 * database values into tree nodes recursively.
 */
package core;

import auth.User;
import local.MutationQueue;

import java.util.HashMap;

/** The persistence: runs each task as one transaction, one at a time, and keeps each user's mutation queue. */
public class CoreSupport {
    public final HashMap<User, MutationQueue> mutationQueues = new HashMap<>();

    public synchronized void runTask(String action, Runnable task) {
        task.run();
    }

    public void runTransaction(String action, Runnable task) {
        // Delegates to runTask, so transactions share the same lock as plain tasks.
        runTask(action, task);
    }

    public final local.ReferenceDelegate referenceDelegate = new local.ReferenceDelegate();

    public synchronized Object runTransactionWithResult(String action, java.util.function.Supplier task) {
        return task.get();
    }

    public local.ReferenceDelegate getReferenceDelegate() {
        return referenceDelegate;
    }

    /**
     * Synchronized so two callers asking for the same new user get the same queue, not two.
     */
    public synchronized MutationQueue getMutationQueue(User user) {
        MutationQueue queue = mutationQueues.get(user);
        if (queue == null) {
            queue = new MutationQueue();
            mutationQueues.put(user, queue);
        }
        return queue;
    }

    // Turns a database value (maps, lists, strings, numbers, booleans) into a tree node; a map's
    // ".priority" key gives its priority and ".value" its leaf value.
    public static node.TreeNode fromValue(Object value, node.TreeNode priority) {
        // A list becomes a map keyed by index strings: ["a", "b"] turns into {"0": "a", "1": "b"},
        // then takes the map path.
        if (value instanceof java.util.List) {
            java.util.List<?> list = (java.util.List<?>) value;
            HashMap<String, Object> byIndex = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                byIndex.put(String.valueOf(i), list.get(i));
            }
            return fromValue(byIndex, priority);
        }
        if (value instanceof java.util.Map) {
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) value;
            // The priority value is itself parsed with the default priority; without the key the
            // caller's priority is kept.
            if (map.containsKey(".priority")) {
                priority = fromValue(map.get(".priority"), node.PriorityNodes.DEFAULT_PRIORITY);
            }
            // A ".value" key wins: the map's other keys are not read.
            if (map.containsKey(".value")) {
                return fromValue(map.get(".value"), priority);
            }
            // TreeMap orders children by string comparison, so "10" sorts before "2".
            java.util.TreeMap<String, node.TreeNode> children = new java.util.TreeMap<>();
            for (java.util.Map.Entry<?, ?> entry : map.entrySet()) {
                // The cast means a map with a non-string key throws ClassCastException.
                String key = (String) entry.getKey();
                node.TreeNode child = fromValue(entry.getValue(), node.PriorityNodes.DEFAULT_PRIORITY);
                // Dot-prefixed keys and children whose node is empty are left out.
                if (!key.startsWith(".") && !child.isEmpty()) {
                    children.put(key, child);
                }
            }
            return node.TreeNode.of(null, children, priority);
        }
        // Numbers are kept as long or double so equal values make equal nodes.
        if (value instanceof Double || value instanceof Float) {
            // A Float such as 1.5f becomes the double 1.5; an Integer 3 becomes the long 3.
            value = ((Number) value).doubleValue();
        } else if (value instanceof Number) {
            value = ((Number) value).longValue();
        } else if (value != null && !(value instanceof String) && !(value instanceof Boolean)) {
            // Anything but null, a string or a boolean is rejected here; null goes on as a leaf
            // value.
            throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
        }
        return node.TreeNode.of(value, new java.util.TreeMap<>(), priority);
    }
}
