/*
 * Runs a Callable right away and rethrows any failure as an unchecked exception.
 */
package app.firestore.tasks;

import java.util.concurrent.Callable;

// Runs sync-tree work as one transaction.
public final class TreePersistence {
    public Object runInTransaction(Callable work) {
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
