package remote;

import app.firestore.ErrorCode;
import rpc.Status;

/** A stream to the backend: started, then closed in a final state with the status it closed with. */
public class ManagedStream {
    public StreamState state = StreamState.Initial;
    public Status closeStatus;

    public boolean isStarted() {
        // Only Starting counts as started; Initial and Error do not.
        return state == StreamState.Starting;
    }

    public void start() {
        state = StreamState.Starting;
    }

    // A stopped stream closes cleanly; one not started is left as it is.
    public void stop() {
        if (isStarted()) {
            // Closes with an OK status and returns to Initial, so the stream can start again.
            close(StreamState.Initial, new Status(ErrorCode.OK, null));
        }
    }

    public void close(StreamState finalState, Status status) {
        state = finalState;
        closeStatus = status;
    }

    // Drops a closed state so the next start is not held back.
    public void reset() {
        // closeStatus is kept, so the last close's status can still be read.
        state = StreamState.Initial;
    }
}
