package mutation;

/** A patch mutation: it changes a document that must already exist. */
public class PatchMutation extends mutation.Mutation {
    /**
     * Adds no state; the key alone goes to Mutation.
     */
    public PatchMutation(model.EntryKey a) {
        super(a);
    }
}
