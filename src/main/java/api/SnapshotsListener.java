package api;

import app.firestore.FirestoreError;

/** Listens for snapshots being in sync: a value, or the error that ended listening. */
public interface SnapshotsListener {
    /**
     * The error is a FirestoreError, so its code says why listening ended.
     */
    void onEvent(Object value, FirestoreError error);
}
