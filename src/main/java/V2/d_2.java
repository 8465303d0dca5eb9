package V2;

/** An overlay: the latest mutation of a document and the batch it came from. */
public final class d_2 {
    public final int a;
    public final mutation.Mutation b;

    public d_2(int a, mutation.Mutation b) {
        this.a = a;
        this.b = b;
    }
}
