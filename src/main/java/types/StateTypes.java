package types;

/**
 * States a tracked call goes through, numbered in this order.
 */
public enum StateTypes {
    IDLE,
    STARTED,
    STOPPED,
    FINISHED;

    // The ordinal of the state numbered state; an unknown number throws.
    public static int ordinal(int state) {
        // For 0 to 3 this returns state itself; 4 or a negative value throws
        // ArrayIndexOutOfBoundsException.
        return values()[state].ordinal();
    }
}
