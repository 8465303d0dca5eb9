package indexing;

import model.EntryKey;
import model.IndexOffset;
import model.MutableDocument;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The index manager: each collection group's index offset, least recently updated group first. */
public class IndexManager {
    /**
     * Insertion order is the update queue, so the head is the group least recently updated.
     */
    public final LinkedHashMap<String, IndexOffset> offsets = new LinkedHashMap<>();
    public final Map<EntryKey, MutableDocument> indexed = new HashMap<>();

    /** The group to backfill next, null when no group is indexed. */
    public String getNextCollectionGroupToUpdate() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public IndexOffset getMinOffset(String collectionGroup) {
        // Null for a group that was never updated.
        return offsets.get(collectionGroup);
    }

    /** Updating a group's offset moves it to the back of the queue. */
    public void updateCollectionGroup(String collectionGroup, IndexOffset offset) {
        // Remove, then put, because putting an existing key keeps its old place in a
        // LinkedHashMap.
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }

    public void updateIndexEntries(collections.ImmutableSortedMap documents) {
        for (Map.Entry entry : documents) {
            indexed.put((EntryKey) entry.getKey(), (MutableDocument) entry.getValue());
        }
    }
}
