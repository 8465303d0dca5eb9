package local;

import com.google.protobuf.ByteString;

import mutation.MutationBatch;

import java.util.ArrayList;
import java.util.List;

/** One user's queue of mutation batches not yet acknowledged, in batch id order. */
public final class MutationQueue {
    /**
     * Batches are appended with rising ids, so the last element always holds the highest id.
     */
    public final ArrayList<MutationBatch> queue = new ArrayList<>();
    public int nextBatchId = 1;
    /**
     * Stays EMPTY until setStreamToken is called.
     */
    public ByteString lastStreamToken = ByteString.EMPTY;

    // The next id follows the last queued batch, or restarts at 1 when the queue is empty.
    public void start() {
        // With queued ids 4, 5 and 7, the next id is 8.
        nextBatchId = queue.isEmpty() ? 1 : queue.get(queue.size() - 1).batchId + 1;
    }

    // -1 when no batch is queued.
    public int highestUnacknowledgedBatchId() {
        return queue.isEmpty() ? -1 : queue.get(queue.size() - 1).batchId;
    }

    // Batches are numbered in the order they are queued.
    public MutationBatch addMutationBatch(com.google.firebase.Timestamp localWriteTime, List<mutation.Mutation> mutations) {
        // The current id goes to this batch and the counter advances, e.g. 3 is used and 4 is
        // next.
        MutationBatch batch = new MutationBatch(nextBatchId++, mutations);
        batch.localWriteTime = localWriteTime;
        queue.add(batch);
        return batch;
    }

    public List<MutationBatch> allBatches() {
        // A copy, so callers can loop over it while new batches are queued.
        return new ArrayList<>(queue);
    }

    public void setStreamToken(ByteString token) {
        lastStreamToken = token;
    }
}
