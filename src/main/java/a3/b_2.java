package a3;

/** Provides a value, possibly one that arrived later. */
public interface b_2 {
    Object get();
}
