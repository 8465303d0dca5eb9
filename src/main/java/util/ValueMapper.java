package util;

/** Maps a value, such as a row, to another. */
public interface ValueMapper {
    /**
     * No null contract is stated; each implementation decides.
     */
    Object apply(Object value);
}
