package a3;

/** Told once a deferred value is available. */
public interface a_2 {
    void b(b_2 deferred);
}
