package holders;

import java.util.ArrayList;
import java.util.HashMap;

/** Holds what is open for the cached objects; teardown closes it. */
public final class CacheHolder {
    /**
     * Static and shared by every holder; teardown never touches it.
     */
    public static final HashMap cache = new HashMap();

    public final ArrayList open = new ArrayList();

    public void teardown() throws Exception {
        for (Object o : open) {
            ((AutoCloseable) o).close();
        }
        open.clear();
    }
}
