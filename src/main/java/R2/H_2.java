package R2;

import java.util.HashMap;

/** A transaction's state: the version of each document it read, by key. */
public class H_2 {
    public final HashMap b = new HashMap();
}
