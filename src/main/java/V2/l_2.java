package V2;

/** A patch mutation: it changes a document that must already exist. */
public class l_2 extends mutation.Mutation {
    public l_2(model.EntryKey a) {
        super(a);
    }
}
