package indexing;

import mutation.Overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The document overlay cache: each document's overlay by key. */
public class DocumentOverlayCache {
    public final Map<model.EntryKey, Overlay> overlays = new HashMap<>();

    /**
     * The group's overlays from batches after sinceBatchId, in batch order; count is met with whole
     * batches, so the last batch is never split.
     */
    public Map getOverlays(int sinceBatchId, int count, String collectionGroup) {
        List<Overlay> found = new ArrayList<>();
        for (Overlay overlay : overlays.values()) {
            // Strictly after sinceBatchId, so an overlay at exactly that id is skipped.
            if (overlay.largestBatchId > sinceBatchId && overlay.mutation.key.group().equals(collectionGroup)) found.add(overlay);
        }
        found.sort((x, y) -> Integer.compare(x.largestBatchId, y.largestBatchId));
        Map result = new HashMap();
        int lastBatchId = -1;
        for (Overlay overlay : found) {
            // Stops only at a batch boundary. With count 2 and batches 5, 5, 5, 6, all three of
            // batch 5 are kept and batch 6 is not.
            if (result.size() >= count && overlay.largestBatchId != lastBatchId) break;
            result.put(overlay.mutation.key, overlay);
            lastBatchId = overlay.largestBatchId;
        }
        return result;
    }
}
