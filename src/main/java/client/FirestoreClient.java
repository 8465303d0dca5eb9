package client;

import auth.User;
import core.CoreSupport;
import local.LocalStore;
import remote.ManagedStream;
import remote.RemoteConnection;

/** The Firestore client: its local store and sync engine, set once it is initialized, and its listeners. */
public final class FirestoreClient {
    /**
     * Null until initialize runs; localStore and syncCoordinator are set together there.
     */
    public LocalStore localStore;
    public SyncCoordinator syncCoordinator;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    // Called once: the user's local store, the remote store with its two streams writing from that
    // store, and the sync engine joining them. The caller sets the engine's snapshot callback.
    public void initialize(User user) {
        localStore = new LocalStore(new CoreSupport(), user);
        RemoteConnection remoteStore = new RemoteConnection(new ManagedStream(), new ManagedStream());
        remoteStore.localStore = localStore;
        // callback is still null here, so assertCallback fails until the caller sets it.
        syncCoordinator = new SyncCoordinator(localStore, remoteStore, user);
    }
}
