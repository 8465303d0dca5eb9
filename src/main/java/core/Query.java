package core;

import java.util.List;

/** A query: its target's parts and whether the limit keeps the first or the last results. */
public class Query {
    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBys;
    public final long limit;
    public final String limitType;
    public final Object startAt;
    public final Object endAt;

    public Query(String path, String collectionGroup, List<Object> filters, List<Object> orderBys, long limit,
            String limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
