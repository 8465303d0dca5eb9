package app.telemetry;

import T2.B_2;
import U2.k_2;
import V2.d_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The local documents view: remote documents with their overlays applied. */
public class H0_2 {
    public final B_2 b;
    public final T2.b_2 d;

    public H0_2(B_2 b, T2.b_2 d) {
        this.b = b;
        this.d = d;
    }

    /** Adds the stored overlay of each key that has none yet. */
    public void E(Map overlays, Set keys) {
        for (Object key : keys) {
            d_2 overlay = d.overlays.get(key);
            if (!overlays.containsKey(key) && overlay != null) overlays.put(key, overlay);
        }
    }

    /** Each document with its overlay applied: a set makes it found, any overlay marks it local. */
    public Map u(Map documents, Map overlays, Set existenceChanged) {
        Map result = new HashMap();
        for (Object value : documents.values()) {
            k_2 document = (k_2) value;
            d_2 overlay = (d_2) overlays.get(document.a);
            if (overlay != null) {
                // A copy, so the cached document stays as stored.
                document = new k_2(document.a, overlay.b instanceof V2.l_2 ? document.type : 1, document.c, document.readTime);
                document.localMutations = true;
            }
            result.put(document.a, document);
        }
        return result;
    }
}
