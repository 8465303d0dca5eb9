package remote;

/** The remote store: its watch and write streams, the online state, and whether the network is enabled. */
public final class RemoteConnection {
    public final ManagedStream watchStream;
    public final ManagedStream writeStream;
    public final OnlineStateTracker onlineTracker = new OnlineStateTracker();
    public boolean networkEnabled;

    public RemoteConnection(ManagedStream watchStream, ManagedStream writeStream) {
        this.watchStream = watchStream;
        this.writeStream = writeStream;
    }

    public void enableNetwork() {
        networkEnabled = true;
        // Starting the streams does not fill the write pipeline; fillWritePipeline does that.
        watchStream.start();
        writeStream.start();
    }

    // The store whose queued batches fill the write pipeline.
    public local.LocalStore localStore;
    public final java.util.ArrayList<mutation.MutationBatch> writePipeline = new java.util.ArrayList<>();

    // While the network is enabled, queued batches newer than the pipeline's join it, 10 at most;
    // then a pipeline with writes starts the write stream.
    public void fillWritePipeline() {
        for (mutation.MutationBatch batch : localStore.mutationQueue.allBatches()) {
            int size = writePipeline.size();
            // A pipeline ending at batch 5 takes 6 and 7 and skips 3; with the network disabled,
            // no batch joins.
            if (networkEnabled && size < 10 && (size == 0 || batch.batchId > writePipeline.get(size - 1).batchId)) {
                writePipeline.add(batch);
            }
        }
        // Checked even when no batch joined, so an earlier non-empty pipeline still starts a
        // stopped write stream.
        if (!writePipeline.isEmpty() && !writeStream.isStarted()) {
            writeStream.start();
        }
    }

    public void shutdownStreams() {
        // stop() closes only streams that are started; the others keep their state.
        watchStream.stop();
        writeStream.stop();
    }
}
