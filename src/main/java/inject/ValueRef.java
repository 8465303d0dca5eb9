package inject;

/** Gives a value when asked. */
public interface ValueRef {
    /**
     * Each call reads anew, so the container's provider sees later registrations.
     */
    Object get();
}
