package com.google.firebase.storage;

/** Owner of a pending-entry registry: its lock guards the registry's collections. */
public final class EntryOwner {
    /**
     * Locking the owner object itself does not guard the registry.
     */
    public final Object lock = new Object();
}
