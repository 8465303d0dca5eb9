package auth;

/** Firestore's App Check credentials provider. */
public class AppCheckCredentialsProvider {
    public boolean forceRefresh;

    /** The next token fetch refreshes the token. */
    public synchronized void invalidateToken() {
        // Synchronized, so readers holding this lock see the new flag.
        forceRefresh = true;
    }
}
