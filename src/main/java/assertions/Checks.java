package assertions;

/** Internal consistency checks: a failed one is a bug, not a user error. */
public final class Checks {
    /**
     * Throws AssertionError, not an Exception, so catch (Exception) blocks do not swallow it.
     */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    /** A broken internal assumption: always throws. */
    public static AssertionError fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
