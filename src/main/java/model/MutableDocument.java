/*
 * Records a document's local state as an integer type plus a version and a read time; the two
 * predicates only test the type, and localMutations is the only field that can change after
 * construction.
 */
package model;

/** A document as the local store holds it: invalid (0), found (1) or known missing (2). */
public class MutableDocument {
    public final EntryKey key;
    public final int type;
    public final SnapshotVersion version;
    public final SnapshotVersion readTime;
    /**
     * False until set; hasLocalMutations reports it as it stands.
     */
    public boolean localMutations;

    public MutableDocument(EntryKey key, int type, SnapshotVersion version, SnapshotVersion readTime) {
        this.key = key;
        this.type = type;
        this.version = version;
        this.readTime = readTime;
    }

    /**
     * Type 0 makes both isFoundDocument and isNoDocument return false, and both versions are NONE.
     */
    public static MutableDocument newInvalidDocument(EntryKey key) {
        return new MutableDocument(key, 0, SnapshotVersion.NONE, SnapshotVersion.NONE);
    }

    public boolean hasLocalMutations() {
        return localMutations;
    }

    public boolean isFoundDocument() {
        return type == 1;
    }

    public boolean isNoDocument() {
        return type == 2;
    }

    @Override
    public String toString() {
        return "Document(" + key.path + ", type " + type + ", " + version + ")";
    }
}
