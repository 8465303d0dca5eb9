package assertions;

/** Internal assertions. */
public final class Assert {
    /** A broken internal assumption: always throws. */
    public static AssertionError fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
