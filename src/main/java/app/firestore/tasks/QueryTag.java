package app.firestore.tasks;

// Names a filtered query whose server data is written to its own view.
public final class QueryTag {
    /**
     * No equals is defined, so two tags for the same spec compare by identity.
     */
    public final spec.QuerySpec spec;

    public QueryTag(spec.QuerySpec spec) {
        this.spec = spec;
    }
}
