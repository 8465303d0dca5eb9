package local;

import collections.KeySet;

import java.util.HashMap;
import java.util.TreeMap;

/** The documents known locally, by key. */
public final class LocalDocuments {
    public final HashMap<Object, Object> entries = new HashMap<>();

    // Every asked key is in the result; a key with no document maps to null.
    public TreeMap<Object, Object> getDocuments(KeySet keys) {
        // The result is a TreeMap, so keys must be mutually Comparable and none may be null, or
        // put throws.
        TreeMap<Object, Object> result = new TreeMap<>();
        for (Object key : keys) {
            result.put(key, entries.get(key));
        }
        return result;
    }
}
