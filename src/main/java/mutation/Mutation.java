package mutation;

import model.EntryKey;

/** A change to the document under key. */
public class Mutation {
    /**
     * Final, so a mutation always refers to one document.
     */
    public final EntryKey key;

    public Mutation(EntryKey key) {
        this.key = key;
    }
}
