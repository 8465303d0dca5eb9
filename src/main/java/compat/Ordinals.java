package compat;

/** Compares enum values kept as ordinals. */
public final class Ordinals {
    /**
     * True only when the stored ordinal equals the expected one exactly.
     */
    public static boolean matches(int ordinal, int expected) {
        return ordinal == expected;
    }
}
