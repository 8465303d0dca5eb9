// Stand-in for obfuscated androidx fragment animation info: holds its operation, whose `a` is the animator.
package androidx.fragment.app;

public class e_2 {
    public final Op c;

    public e_2(Object animator) {
        c = new Op(animator);
    }

    public static class Op {
        public final Object a;

        Op(Object a) {
            this.a = a;
        }
    }
}
