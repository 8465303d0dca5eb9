package assertions;

/** Internal consistency checks: a failed one is a bug, not a user error. */
public final class Checks {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
