package com.google.firebase.storage;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Pending entries of an owner: queued and mapped; changed under the owner's lock. */
public final class PendingEntries {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    /**
     * Unlike queue, a plain HashMap, so change it only while holding owner.lock.
     */
    public final HashMap entries = new HashMap();
    public final EntryOwner owner;

    public PendingEntries(EntryOwner owner) {
        this.owner = owner;
    }
}
