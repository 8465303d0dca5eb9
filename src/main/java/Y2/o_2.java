package Y2;

/** Supplies a value when asked. */
public interface o_2 {
    Object get();
}
