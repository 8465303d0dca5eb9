package plugin;

/** A pigeon request naming the app whose Firestore instance it is for. */
public final class FirestoreRequest {
    /**
     * firestoreFor calls equals on this value, so it must not be null.
     */
    public final String appName;

    public FirestoreRequest(String appName) {
        this.appName = appName;
    }
}
