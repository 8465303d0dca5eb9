package Y2;

/** Maps a value, such as a row, to another. */
public interface m_2 {
    Object apply(Object value);
}
