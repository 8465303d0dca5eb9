package indexing;

import model.MutableDocument;
import mutation.Overlay;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The local documents view: remote documents with their overlays applied. */
public class LocalDocumentsView {
    public final RemoteDocumentCache remoteDocumentCache;
    public final DocumentOverlayCache documentOverlayCache;

    public LocalDocumentsView(RemoteDocumentCache remoteDocumentCache, DocumentOverlayCache documentOverlayCache) {
        this.remoteDocumentCache = remoteDocumentCache;
        this.documentOverlayCache = documentOverlayCache;
    }

    /** Adds the stored overlay of each key that has none yet. */
    public void populateOverlays(Map overlays, Set keys) {
        for (Object key : keys) {
            Overlay overlay = documentOverlayCache.overlays.get(key);
            // Overlays already in the map win. The cache fills only missing keys, and keys without
            // a stored overlay stay absent.
            if (!overlays.containsKey(key) && overlay != null) overlays.put(key, overlay);
        }
    }

    /** Each document with its overlay applied: a set makes it found, any overlay marks it local. */
    public Map computeViews(Map documents, Map overlays, Set existenceChanged) {
        Map result = new HashMap();
        for (Object value : documents.values()) {
            MutableDocument document = (MutableDocument) value;
            Overlay overlay = (Overlay) overlays.get(document.key);
            // Without an overlay, the cached document itself is returned, not a copy.
            if (overlay != null) {
                // A copy, so the cached document stays as stored.
                document = new MutableDocument(document.key, overlay.mutation instanceof mutation.PatchMutation ? document.type : 1, document.version, document.readTime);
                document.localMutations = true;
            }
            result.put(document.key, document);
        }
        return result;
    }
}
