package emoji;

/** An emoji font configuration: how its metadata is loaded. */
public class FontConfig {
    /**
     * The loader that fetches the font's metadata, fixed at construction.
     */
    public final MetadataLoader metadataLoader;

    public FontConfig(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
