package results;

/** Receives one result value. */
public interface ResultSink {
    /**
     * Takes one value of any type; the receiver decides how to read it.
     */
    void deliver(Object value);
}
