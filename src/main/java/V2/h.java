package V2;

/** A mutation of one document; a set unless it is a patch. */
public class h {
    public final U2.h a;

    public h(U2.h a) {
        this.a = a;
    }
}
