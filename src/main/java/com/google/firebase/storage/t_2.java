package com.google.firebase.storage;

/** Owner of a pending-entry registry: its lock guards the registry's collections. */
public final class t_2 {
    public final Object a_5 = new Object();
}
