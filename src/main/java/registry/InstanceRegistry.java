package registry;

import java.util.HashMap;

/** The app instances by name. */
public final class InstanceRegistry {
    /**
     * A static map shared by the whole process; this class adds no locking.
     */
    public static final HashMap registry = new HashMap();
}
