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
        watchStream.start();
        writeStream.start();
    }

    // The store whose queued batches fill the write pipeline.
    public local.LocalStore localStore;
    public final java.util.ArrayList<mutation.MutationBatch> writePipeline = new java.util.ArrayList<>();

    // While the network is enabled, queued batches after the last one in the pipeline join it, at
    // most 10 in all; a pipeline with writes starts the write stream.
    public void fillWritePipeline() {
        int last = writePipeline.isEmpty() ? -1 : writePipeline.get(writePipeline.size() - 1).batchId;
        for (mutation.MutationBatch batch : localStore.mutationQueue.allBatches()) {
            if (!networkEnabled || writePipeline.size() >= 10) {
                break;
            }
            if (batch.batchId > last) {
                writePipeline.add(batch);
            }
        }
        if (networkEnabled && !writePipeline.isEmpty() && !writeStream.isStarted()) {
            writeStream.start();
        }
    }

    public void shutdownStreams() {
        watchStream.stop();
        writeStream.stop();
    }
}
