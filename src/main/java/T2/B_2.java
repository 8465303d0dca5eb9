package T2;

import U2.b_2;
import model.EntryKey;
import U2.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The remote document cache: documents by key. */
public class B_2 {
    public final Map<EntryKey, k_2> documents = new TreeMap<>();

    /** A missing key reads as an invalid document. */
    public k_2 j(EntryKey key) {
        k_2 document = documents.get(key);
        return document != null ? document : k_2.g(key);
    }

    /** The group's documents past the offset, in offset order, at most limit of them. */
    public Map u(String collectionGroup, b_2 offset, int limit) {
        List<k_2> found = new ArrayList<>();
        for (k_2 document : documents.values()) {
            if (document.a.group().equals(collectionGroup) && b_2.b(document).a(offset) > 0) {
                found.add(document);
            }
        }
        found.sort((x, y) -> b_2.b(x).a(b_2.b(y)));
        Map result = new HashMap();
        for (k_2 document : found.subList(0, Math.min(limit, found.size()))) {
            result.put(document.a, document);
        }
        return result;
    }
}
