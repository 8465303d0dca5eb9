package T2;

import U2.b_2;
import model.EntryKey;
import U2.k_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The index manager: each collection group's index offset, least recently updated group first. */
public class e_2 {
    public final LinkedHashMap<String, b_2> offsets = new LinkedHashMap<>();
    public final Map<EntryKey, k_2> indexed = new HashMap<>();

    /** The group to backfill next, null when no group is indexed. */
    public String p() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public b_2 v(String collectionGroup) {
        return offsets.get(collectionGroup);
    }

    /** Updating a group's offset moves it to the back of the queue. */
    public void f(String collectionGroup, b_2 offset) {
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }

    public void y(x2.c_2 documents) {
        for (Map.Entry entry : documents) {
            indexed.put((EntryKey) entry.getKey(), (k_2) entry.getValue());
        }
    }
}
