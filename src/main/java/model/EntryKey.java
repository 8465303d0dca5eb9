package model;

import collections.KeySet;

/** A document's key: its path; keys sort by path. */
public final class EntryKey implements Comparable<EntryKey> {
    public static final KeySet EMPTY_KEY_SET = new KeySet();

    public final String path;

    public EntryKey(String path) {
        this.path = path;
    }

    /** The collection group is the id of the collection that holds the document. */
    public String group() {
        // "rooms/r1/messages/m1" gives "messages"; a single segment such as "rooms" gives "".
        String[] segments = path.split("/");
        return segments.length < 2 ? "" : segments[segments.length - 2];
    }

    @Override
    public int compareTo(EntryKey other) {
        // Plain String order by character, not segment by segment, so "a-b" sorts before "a/b".
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode use only the path, consistent with compareTo.
        return o instanceof EntryKey && path.equals(((EntryKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
