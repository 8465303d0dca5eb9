package V2;

/** A patch mutation: it changes a document that must already exist. */
public class l_2 extends h {
    public l_2(U2.h a) {
        super(a);
    }
}
