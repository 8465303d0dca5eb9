package mutation;

/** An overlay: the latest mutation of a document and the batch it came from. */
public final class Overlay {
    /**
     * The id of the batch the mutation came from; queued batch ids start at 1.
     */
    public final int largestBatchId;
    public final mutation.Mutation mutation;

    public Overlay(int largestBatchId, mutation.Mutation mutation) {
        this.largestBatchId = largestBatchId;
        this.mutation = mutation;
    }
}
