package database;

import transactions.TransactionDispatcher;

/** Receives the answer of one transaction call for its dispatcher. */
public final class TransactionHandler {
    public final TransactionDispatcher dispatcher;

    /**
     * One handler serves one call, and its dispatcher is fixed at construction.
     */
    public TransactionHandler(TransactionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
