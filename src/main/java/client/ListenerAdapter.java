package client;

import api.SnapshotsListener;
import app.firestore.FirestoreError;

/** Adapts a snapshots-in-sync callback to a listener: every event runs it. */
public final class ListenerAdapter implements SnapshotsListener {
    public final Runnable callback;

    public ListenerAdapter(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(Object value, FirestoreError error) {
        // Value and error are ignored; an error event also runs the callback.
        callback.run();
    }
}
