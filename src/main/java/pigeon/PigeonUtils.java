package pigeon;

import java.util.concurrent.ExecutionException;

/** Error replies of pigeon calls. */
public final class PigeonUtils {
    /** A pigeon reply that can fail. */
    public interface Reply {
        void error(Throwable error);
    }

    /** Fails the reply with the cause of a failed task's wait, else with the exception itself. */
    public static void reportError(Reply reply, Exception e) {
        // An ExecutionException wrapping a timeout reports the timeout; one with no cause is
        // reported as itself.
        reply.error(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
    }
}
