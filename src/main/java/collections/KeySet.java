package collections;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeSet;

/** An immutable sorted set: insert returns a new set and leaves this one as it was. */
public final class KeySet implements Iterable<Object> {
    private final TreeSet<Object> items;

    public KeySet() {
        this(new TreeSet<>());
    }

    private KeySet(TreeSet<Object> items) {
        this.items = items;
    }

    public KeySet insert(Object item) {
        // Copies every item, so n inserts cost O(n²) in total; this set stays unchanged.
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.add(item);
        return new KeySet(copy);
    }

    @Override
    public Iterator<Object> iterator() {
        // Unmodifiable, so remove through the iterator throws.
        return Collections.unmodifiableSet(items).iterator();
    }
}
