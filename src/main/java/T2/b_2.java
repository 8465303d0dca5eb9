package T2;

import V2.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The document overlay cache: each document's overlay by key. */
public class b_2 {
    public final Map<model.EntryKey, d_2> overlays = new HashMap<>();

    /**
     * The group's overlays from batches after sinceBatchId, in batch order; count is met with whole
     * batches, so the last batch is never split.
     */
    public Map e(int sinceBatchId, int count, String collectionGroup) {
        List<d_2> found = new ArrayList<>();
        for (d_2 overlay : overlays.values()) {
            if (overlay.a > sinceBatchId && overlay.b.key.group().equals(collectionGroup)) found.add(overlay);
        }
        found.sort((x, y) -> Integer.compare(x.a, y.a));
        Map result = new HashMap();
        int lastBatchId = -1;
        for (d_2 overlay : found) {
            if (result.size() >= count && overlay.a != lastBatchId) break;
            result.put(overlay.b.key, overlay);
            lastBatchId = overlay.a;
        }
        return result;
    }
}
