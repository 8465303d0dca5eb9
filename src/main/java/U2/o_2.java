package U2;

import com.google.firebase.Timestamp;

/** A snapshot version: the time a document was written or read. */
public final class o_2 implements Comparable<o_2> {
    /** No version: missing documents are recorded with it. */
    public static final o_2 c = new o_2(new Timestamp(0, 0));

    public final Timestamp a;

    public o_2(Timestamp a) {
        this.a = a;
    }

    @Override
    public int compareTo(o_2 other) {
        return a.compareTo(other.a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof o_2 && a.equals(((o_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + a + ")";
    }
}
