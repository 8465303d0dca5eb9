package spec;

// What a query reads: the index it orders by and a limit (0 for none).
public final class QueryParams {
    public final node.NodeIndex index;
    public final int limit;

    public QueryParams(node.NodeIndex index, int limit) {
        this.index = index;
        this.limit = limit;
    }

    // Only an unlimited query sees the complete data at its path.
    public boolean loadsAllData() {
        // Any nonzero limit counts as partial data, negatives included: 5 loads partial data, 0
        // loads everything.
        return limit == 0;
    }
}
