package instances;

import clients.ClientCore;

import com.google.android.gms.tasks.Task;

/** Holds a Firestore instance's client, made on first use. */
public final class FirestoreInstance {
    public ClientCore client;

    /**
     * Synchronized, so concurrent first calls make only one client.
     */
    public synchronized void ensureConfigured() {
        if (client == null) {
            client = new ClientCore();
        }
    }

    public synchronized Task terminate() {
        // Terminating before any use still creates a client to terminate.
        ensureConfigured();
        return client.terminate();
    }
}
