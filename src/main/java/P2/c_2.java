package P2;

/** Firestore's App Check credentials provider. */
public class c_2 {
    public boolean forceRefresh;

    /** The next token fetch refreshes the token. */
    public synchronized void c1() {
        forceRefresh = true;
    }
}
