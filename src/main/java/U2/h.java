package U2;

/** A document key: the document's slash-separated path, ordered by path. */
public final class h implements Comparable<h> {
    public final String path;

    public h(String path) {
        this.path = path;
    }

    /** The collection group is the id of the collection that holds the document. */
    public String group() {
        String[] segments = path.split("/");
        return segments.length < 2 ? "" : segments[segments.length - 2];
    }

    @Override
    public int compareTo(h other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && path.equals(((h) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
