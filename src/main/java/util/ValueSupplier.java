package util;

/** Supplies a value when asked. */
public interface ValueSupplier {
    /**
     * No null contract is stated; each implementation decides.
     */
    Object get();
}
