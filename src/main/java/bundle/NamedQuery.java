package bundle;

/** A query saved under a name by a bundle. */
public class NamedQuery {
    /**
     * Key under which the loader puts the query into the target cache.
     */
    public final String name;
    public final BundledQuery bundledQuery;

    public NamedQuery(String name, BundledQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
