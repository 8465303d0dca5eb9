package com.google.firebase.firestore;

/** A Firestore instance: what the project's dispatchers read of it. */
public class FirebaseFirestore {
}
