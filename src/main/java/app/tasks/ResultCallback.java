package app.tasks;

/** Maps a value to a result. */
public interface ResultCallback {
    /**
     * Takes and returns Object, so callers cast the result themselves.
     */
    Object apply(Object obj);
}
