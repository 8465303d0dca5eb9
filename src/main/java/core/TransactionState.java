package core;

import java.util.HashMap;

/** A transaction's state: the version of each document it read, by key. */
public class TransactionState {
    /**
     * One version per document key. Putting a key again replaces the earlier version.
     */
    public final HashMap readVersions = new HashMap();
}
