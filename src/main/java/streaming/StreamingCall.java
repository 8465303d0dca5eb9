package streaming;

/**
 * A streaming call; its errors are reported under its report identifier.
 */
public final class StreamingCall {
    /**
     * Public and mutable; it stays null until something assigns it.
     */
    public Object reportIdentifier;
}
