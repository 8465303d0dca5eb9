package P2;

/** Firestore's auth credentials provider over an auth instance that arrives later. */
public class e_2 {
    public s2.b_2 h;
    /** Told by the auth instance when the id token changes. */
    public final Runnable g = this::e1;
    public int tokenCounter;
    public boolean forceRefresh;

    /** A new token generation: tokens fetched before it are stale. */
    public synchronized void e1() {
        tokenCounter++;
    }

    /** The next token fetch refreshes the token. */
    public synchronized void d1() {
        forceRefresh = true;
    }
}
