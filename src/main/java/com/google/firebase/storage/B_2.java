package com.google.firebase.storage;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Pending entries of an owner: queued in b and mapped in c; changed under the owner's lock. */
public final class B_2 {
    public final ConcurrentLinkedQueue b = new ConcurrentLinkedQueue();
    public final HashMap c = new HashMap();
    public final t_2 d;

    public B_2(t_2 owner) {
        this.d = owner;
    }
}
