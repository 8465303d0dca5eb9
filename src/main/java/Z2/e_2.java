package Z2;

/** A heartbeat consumer. */
public interface e_2 {
}
