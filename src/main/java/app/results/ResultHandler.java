package app.results;

/** Receives a string result. */
public interface ResultHandler {
    /**
     * The parameter is typed Object, so an implementation casts it to String itself.
     */
    void acceptString(Object obj);
}
