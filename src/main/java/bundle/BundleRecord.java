package bundle;

/** A saved bundle's record, keyed by its id. */
public class BundleRecord {
    public final String bundleId;

    /**
     * BundleMetadata passes its bundle id here, so both share this key.
     */
    public BundleRecord(String bundleId) {
        this.bundleId = bundleId;
    }
}
