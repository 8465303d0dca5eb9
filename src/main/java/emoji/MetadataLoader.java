package emoji;

/** Loads emoji metadata and reports it to the callback. */
public interface MetadataLoader {
    /**
     * Reports its outcome through the callback, not by returning it.
     */
    void load(LoaderCallback callback);
}
