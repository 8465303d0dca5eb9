package client;

import api.SnapshotEvent;
import auth.User;
import events.SnapshotCallback;
import local.LocalStore;
import remote.RemoteConnection;

import java.util.HashMap;
import java.util.Map;

/** The sync engine: joins the local store and the remote store for the current user. */
public final class SyncCoordinator {
    public final LocalStore localStore;
    public final RemoteConnection remoteStore;
    public User currentUser;
    // Waiters of awaitPendingWrites, as lists by batch id.
    public final HashMap<Integer, Object> pendingWriteTasks = new HashMap<>();
    public SnapshotCallback callback;
    // The writers' sources, by user and then by batch id.
    public final HashMap<User, Map<Integer, Object>> mutationUserCallbacks = new HashMap<>();

    public SyncCoordinator(LocalStore localStore, RemoteConnection remoteStore, User currentUser) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
        this.currentUser = currentUser;
    }

    public void assertCallback(String method) {
        // Fails with AssertionError while no callback has been set.
        assertions.Checks.hardAssert(callback != null, "Trying to call " + method + " before setting callback");
    }

    // The changed documents, and the remote event that changed them (null for local changes), reach the callback.
    public void emitNewSnapshots(Map changes, Object remoteEvent) {
        // Unlike assertCallback, reaching this with no callback set throws NullPointerException.
        callback.onEvent(new SnapshotEvent(changes, remoteEvent));
    }
}
