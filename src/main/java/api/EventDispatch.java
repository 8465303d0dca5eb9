package api;

/** Delivers events for one listener registration. */
public final class EventDispatch {
    /**
     * Holds the registration as given, null included; nothing here checks it.
     */
    public final Registration registration;

    public EventDispatch(Registration registration) {
        this.registration = registration;
    }
}
