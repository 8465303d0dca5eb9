package logging;

/** The consent mode: 0 unset, 1 granted, 2 denied. */
public final class ConsentState {
    /**
     * Volatile, so a mode set on one thread is seen on others; it starts at 0.
     */
    public static volatile int mode;
}
