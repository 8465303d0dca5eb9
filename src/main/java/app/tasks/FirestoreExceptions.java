package app.tasks;

import app.firestore.FirestoreError;

import rpc.Status;

public final class FirestoreExceptions {
    private FirestoreExceptions() {
    }

    // The message is the status code, then the description when there is one.
    public static FirestoreError fromStatus(Status status) {
        // E.g. code C with description "d" gives "C: d". An empty but non-null description still
        // adds ": ".
        String message = status.description == null ? status.code.name() : status.code + ": " + status.description;
        return new FirestoreError(message, status.code);
    }
}
