package types;

/** Maps a stored token type's id (1 default, 2 unknown) to its switch index. */
public final class TokenTypeMapper {
    public static int indexOf(int typeId) {
        // Id 1 gives index 0 and id 2 gives index 1; no range is checked.
        return typeId - 1;
    }
}
