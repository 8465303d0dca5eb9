package U2;

/** An index offset: read time, then document key, then largest batch id. */
public final class b_2 {
    public final o_2 b;
    public final model.EntryKey c;
    public final int d;

    public b_2(o_2 b, model.EntryKey c, int d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The offset right at a document: its read time and key, before any batch. */
    public static b_2 b(k_2 document) {
        return new b_2(document.readTime, document.a, -1);
    }

    public int a(b_2 other) {
        int cmp = b.compareTo(other.b);
        if (cmp == 0) cmp = c.compareTo(other.c);
        return cmp != 0 ? cmp : Integer.compare(d, other.d);
    }

    @Override
    public String toString() {
        return "IndexOffset(" + b + ", " + c.path + ", " + d + ")";
    }
}
