package t2;

/** Builds a component from the container. */
public interface d_2 {
    Object d(d2.p_2 container);
}
