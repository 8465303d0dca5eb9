/*
 * Holds a query's target as final fields set once by the constructor: path, collection group,
 * filters, order-bys, limit, and start and end bounds.
 */
package core;

import java.util.List;

/** What a query reads; a limit of -1 is none. */
public class Target {
    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBys;
    public final long limit;
    public final Object startAt;
    public final Object endAt;

    public Target(String path, String collectionGroup, List<Object> filters, List<Object> orderBys, long limit,
            Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        // The lists are stored as passed, with no copy made, so later changes by the caller show
        // through.
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
