package core;

import java.util.List;

/** A query: its target's parts and whether the limit keeps the first or the last results. */
public class Query extends Target {
    /**
     * Says whether the limit keeps the first or the last results. Target holds the limit itself.
     */
    public final String limitType;

    public Query(String path, String collectionGroup, List<Object> filters, List<Object> orderBys, long limit,
            String limitType, Object startAt, Object endAt) {
        super(path, collectionGroup, filters, orderBys, limit, startAt, endAt);
        this.limitType = limitType;
    }
}
