package transactions;

/** Sends transaction calls on its channel. */
public final class TransactionDispatcher {
    public final Object channel;

    /**
     * The channel is stored as given; null is not rejected.
     */
    public TransactionDispatcher(Object channel) {
        this.channel = channel;
    }
}
