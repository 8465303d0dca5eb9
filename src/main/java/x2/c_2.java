package x2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** A read-only map kept in key order. */
public final class c_2 implements Iterable<Map.Entry> {
    private final TreeMap map;

    public c_2(Map entries) {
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
