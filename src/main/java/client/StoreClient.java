package client;

import local.LocalStore;

/** The Firestore client: its local store and sync engine, set once it is initialized, and its listeners. */
public final class StoreClient {
    public LocalStore localStore;
    public SyncCoordinator syncCoordinator;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
}
