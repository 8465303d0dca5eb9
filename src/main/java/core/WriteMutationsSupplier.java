/*
 * Supplies a local write's result: get adds all mutations to the local store's queue as one batch
 * stamped with the local write time, then pairs the new batch id with the current documents for
 * the touched keys.
 */
package core;

import collections.KeySet;

import com.google.firebase.Timestamp;

import local.LocalStore;
import local.LocalWriteResult;
import model.EntryKey;
import mutation.MutationBatch;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/** Queues mutations as one batch; the result holds the documents they touch. */
public class WriteMutationsSupplier implements Supplier<Object> {
    public final LocalStore localStore;
    public final Set keys;
    public final List mutations;
    public final Timestamp localWriteTime;

    public WriteMutationsSupplier(LocalStore localStore, Set keys, List mutations, Timestamp localWriteTime) {
        this.localStore = localStore;
        this.keys = keys;
        this.mutations = mutations;
        this.localWriteTime = localWriteTime;
    }

    @Override
    public Object get() {
        MutationBatch batch = localStore.mutationQueue.addMutationBatch(localWriteTime, mutations);
        // Each insert returns the set to use next, so the result must be reassigned.
        KeySet keySet = EntryKey.EMPTY_KEY_SET;
        for (Object key : keys) {
            keySet = keySet.insert(key);
        }
        return new LocalWriteResult(batch.batchId, localStore.documents.getDocuments(keySet));
    }
}
