package U2;

/** A document as the local store holds it: invalid (0), found (1) or known missing (2). */
public class k_2 {
    public final model.EntryKey a;
    public final int type;
    public final o_2 c;
    public final o_2 readTime;
    public boolean localMutations;

    public k_2(model.EntryKey a, int type, o_2 c, o_2 readTime) {
        this.a = a;
        this.type = type;
        this.c = c;
        this.readTime = readTime;
    }

    public static k_2 g(model.EntryKey key) {
        return new k_2(key, 0, o_2.c, o_2.c);
    }

    public boolean c() {
        return localMutations;
    }

    public boolean d() {
        return type == 1;
    }

    public boolean e() {
        return type == 2;
    }

    @Override
    public String toString() {
        return "Document(" + a.path + ", type " + type + ", " + c + ")";
    }
}
