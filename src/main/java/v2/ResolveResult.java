package v2;

// A snapshot: the data read at a reference, ordered by the query's index.
public final class ResolveResult {
    public final NodeReference reference;
    public final node.IndexedTree indexed;

    /**
     * Reference and indexed data are kept as given; neither is validated.
     */
    public ResolveResult(NodeReference reference, node.IndexedTree indexed) {
        this.reference = reference;
        this.indexed = indexed;
    }
}
