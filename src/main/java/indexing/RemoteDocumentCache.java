package indexing;

import model.EntryKey;
import model.IndexOffset;
import model.MutableDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The remote document cache: documents by key. */
public class RemoteDocumentCache {
    /**
     * TreeMap keeps documents sorted by key, so EntryKey must be comparable.
     */
    public final Map<EntryKey, MutableDocument> documents = new TreeMap<>();

    /** A missing key reads as an invalid document. */
    public MutableDocument get(EntryKey key) {
        MutableDocument document = documents.get(key);
        return document != null ? document : MutableDocument.newInvalidDocument(key);
    }

    /** The group's documents past the offset, in offset order, at most limit of them. */
    public Map getAll(String collectionGroup, IndexOffset offset, int limit) {
        List<MutableDocument> found = new ArrayList<>();
        for (MutableDocument document : documents.values()) {
            // Strictly past the offset, so a document exactly at it is skipped.
            if (document.key.group().equals(collectionGroup) && IndexOffset.fromDocument(document).compareTo(offset) > 0) {
                found.add(document);
            }
        }
        found.sort((x, y) -> IndexOffset.fromDocument(x).compareTo(IndexOffset.fromDocument(y)));
        Map result = new HashMap();
        // The limit applies after sorting, so the lowest offsets are kept. A limit above the
        // number of matches returns them all.
        for (MutableDocument document : found.subList(0, Math.min(limit, found.size()))) {
            result.put(document.key, document);
        }
        return result;
    }
}
