package app.proto;

/** How a key marks its output; the ordinal is the wire number. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    /**
     * The wire number is the declaration position, so new constants may go only at the end.
     */
    public int getNumber() {
        return ordinal();
    }
}
