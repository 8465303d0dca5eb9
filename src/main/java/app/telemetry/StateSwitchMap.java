package app.telemetry;

import types.StateTypes;

/**
 * Case of each state (by ordinal) in StreamingErrorTask: 2 start, 3 stop, 4 result; 0 nothing to call.
 */
public final class StateSwitchMap {
    /**
     * Sized by the enum, so any state not set below keeps 0 and calls nothing.
     */
    public static final int[] map = new int[StateTypes.values().length];

    static {
        map[StateTypes.STARTED.ordinal()] = 2;
        map[StateTypes.STOPPED.ordinal()] = 3;
        map[StateTypes.FINISHED.ordinal()] = 4;
    }
}
