package local;

import bundle.BundleRecord;

import java.util.HashMap;

/** Cached targets and the saved bundles, by bundle id. */
public final class TargetCache {
    public final HashMap<String, BundleRecord> bundles = new HashMap<>();

    // A later record with the same id replaces the earlier one.
    public void save(BundleRecord record) {
        // A null bundleId is accepted by HashMap and becomes its single null key.
        bundles.put(record.bundleId, record);
    }

    public final HashMap<String, bundle.NamedQuery> namedQueries = new HashMap<>();
    /**
     * Keyed by target id, so adding data for an id already present replaces it.
     */
    public final HashMap<Integer, TargetData> targets = new HashMap<>();

    public void addTargetData(TargetData data) {
        targets.put(data.targetId, data);
    }
}
