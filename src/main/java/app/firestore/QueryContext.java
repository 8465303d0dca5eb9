package app.firestore;

/** What a query target is chosen from: the query's filter (null for none) and the preferred target. */
public final class QueryContext {
    /**
     * Null when the query has no filter; an InFilter is one kind it may be.
     */
    public final Filter filter;
    public final boolean preferQueryTarget;

    public QueryContext(Filter filter, boolean preferQueryTarget) {
        this.filter = filter;
        this.preferQueryTarget = preferQueryTarget;
    }
}
