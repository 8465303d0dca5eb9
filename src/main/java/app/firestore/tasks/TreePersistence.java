package app.firestore.tasks;

import java.util.concurrent.Callable;

// Runs sync-tree work as one transaction; transactions do not nest.
public final class TreePersistence {
    private boolean inTransaction;

    public Object runInTransaction(Callable work) {
        if (inTransaction) {
            throw new IllegalStateException("A transaction is already in progress");
        }
        inTransaction = true;
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            inTransaction = false;
        }
    }
}
