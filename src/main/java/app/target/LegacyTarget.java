package app.target;

import app.firestore.QueryContext;

/** A legacy target for a query. */
public final class LegacyTarget {
    public final QueryContext queryContext;

    /**
     * The context is kept by reference and never replaced.
     */
    public LegacyTarget(QueryContext queryContext) {
        this.queryContext = queryContext;
    }
}
