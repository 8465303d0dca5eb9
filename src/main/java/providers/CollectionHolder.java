package providers;

import java.util.HashSet;
import java.util.Set;

/** A set of provided values: refs wait in pendingRefs until values exists. */
public final class CollectionHolder {
    /**
     * Null until the values exist; readers must check it first.
     */
    public Set values;
    public final Set pendingRefs = new HashSet();
}
