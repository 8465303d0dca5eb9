package app.target;

import app.firestore.QueryContext;

/** A query target: the target the query itself describes. */
public final class QueryTarget {
    public final QueryContext queryContext;

    /**
     * The field is final, so the target keeps this context for its whole life.
     */
    public QueryTarget(QueryContext queryContext) {
        this.queryContext = queryContext;
    }
}
