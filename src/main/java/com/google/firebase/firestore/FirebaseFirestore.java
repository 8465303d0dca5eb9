package com.google.firebase.firestore;

/** A Firestore instance: what the project's dispatchers read of it. */
public class FirebaseFirestore {
    // What the registrar's component factory made this instance from.
    public Object container;
    // The app's context, the database id and the persistence key that name its local storage.
    public android.content.Context b;
    public String c;
    public String d;
    // Its client, made on first use.
    public final instances.FirestoreInstance k = new instances.FirestoreInstance();

    /** Disables the network; fails if the client was terminated. */
    public com.google.android.gms.tasks.Task a() {
        synchronized (k) {
            k.ensureConfigured();
            k.client.checkNotTerminated();
            return k.client.queue.enqueue(new clients.ClientTask(k.client, 1));
        }
    }

    /** Terminates the client; the task completes once its queued work has run. */
    public com.google.android.gms.tasks.Task j() {
        return k.terminate();
    }
}
