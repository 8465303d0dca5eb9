package X2;

/** The channel's credentials: the auth provider and the App Check provider. */
public class q_2 {
    public final P2.e_2 b;
    public final P2.c_2 c;

    public q_2(P2.e_2 b, P2.c_2 c) {
        this.b = b;
        this.c = c;
    }
}
