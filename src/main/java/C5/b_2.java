package C5;

/** Internal assertions. */
public final class b_2 {
    /** A broken internal assumption: always throws. */
    public static AssertionError Q(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
