package com.google.firebase.firestore;

import app.serialization.SerializedKey;

/** Registers the Firestore component. */
public class FirestoreRegistrar {
    // The component factory: one Firestore instance made from the container it is handed.
    public static Object create(SerializedKey container) {
        // A new instance on each call; only container is set, the other fields stay null.
        FirebaseFirestore firestore = new FirebaseFirestore();
        firestore.container = container;
        return firestore;
    }
}
