package bundle;

import com.google.firebase.Timestamp;

/** A query saved under a name by a bundle, with the time its results were read. */
public class NamedQuery {
    public final String name;
    public final BundledQuery bundledQuery;
    public final Timestamp readTime;

    public NamedQuery(String name, BundledQuery bundledQuery, Timestamp readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
