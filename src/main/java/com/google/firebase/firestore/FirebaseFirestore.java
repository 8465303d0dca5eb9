package com.google.firebase.firestore;

/** A Firestore instance: what the project's dispatchers read of it. */
public class FirebaseFirestore {
    // What the registrar's component factory made this instance from.
    public Object container;
    // The app's context, the database id and the persistence key that name its local storage.
    public android.content.Context context;
    public String databaseId;
    public String persistenceKey;
    // Its client, made on first use.
    public final instances.FirestoreInstance clientProvider = new instances.FirestoreInstance();

    /** Disables the network; fails if the client was terminated. */
    public com.google.android.gms.tasks.Task disableNetwork() {
        // Holds clientProvider's lock so configuring, the terminated check and the enqueue happen
        // as one step.
        synchronized (clientProvider) {
            clientProvider.ensureConfigured();
            // Throws IllegalStateException once terminated, so nothing is queued on a terminated
            // client.
            clientProvider.client.checkNotTerminated();
            return clientProvider.client.queue.enqueue(new clients.ClientTask(clientProvider.client, 1));
        }
    }

    /** Terminates the client; the task completes once its queued work has run. */
    public com.google.android.gms.tasks.Task terminate() {
        return clientProvider.terminate();
    }
}
