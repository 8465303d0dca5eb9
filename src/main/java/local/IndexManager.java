package local;

import java.util.HashSet;

/** The configured field indexes; it serves queries once started. */
public final class IndexManager {
    public final HashSet<Object> indexes = new HashSet<>();
    /**
     * Starts false. Only start() sets it, and nothing here clears it.
     */
    public boolean started;

    public void start() {
        started = true;
    }
}
