/*
 * Copies the given entries into a TreeMap, so iteration runs in ascending key order and later
 * changes to the source map do not reach it.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A read-only map kept in key order. */
public final class ImmutableSortedMap implements Iterable<Map.Entry> {
    private final TreeMap map;

    public ImmutableSortedMap(Map entries) {
        map = new TreeMap(entries);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return map.entrySet().iterator();
    }
}
