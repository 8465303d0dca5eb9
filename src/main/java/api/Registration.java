package api;

/** A listener registration: the listener events go to. */
public final class Registration {
    public final Object listener;

    /**
     * Stores the listener as given; any object, null included, is accepted.
     */
    public Registration(Object listener) {
        this.listener = listener;
    }
}
