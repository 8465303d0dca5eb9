package model;

import com.google.firebase.Timestamp;

/** A snapshot version: the time a document was written or read. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    /** No version: missing documents are recorded with it. */
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        // Ordering is by timestamp alone, seconds first, then nanoseconds.
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode agree with compareTo, so versions behave the same as map keys and in
        // sorted sets.
        return o instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) o).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
