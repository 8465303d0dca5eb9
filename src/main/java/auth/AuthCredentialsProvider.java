package auth;

/** Firestore's auth credentials provider over an auth instance that arrives later. */
public class AuthCredentialsProvider {
    public InternalAuthProvider internalAuthProvider;
    /** Told by the auth instance when the id token changes. */
    public final Runnable idTokenListener = this::onIdTokenChanged;
    public int tokenCounter;
    public boolean forceRefresh;

    /** A new token generation: tokens fetched before it are stale. */
    public synchronized void onIdTokenChanged() {
        // Comparing a counter saved at fetch time with this shows staleness.
        tokenCounter++;
    }

    /** The next token fetch refreshes the token. */
    public synchronized void invalidateToken() {
        forceRefresh = true;
    }
}
