package X2;

/** The datastore: remote calls over a channel with its credentials. */
public class i_2 {
    public final q_2 c;

    public i_2(q_2 c) {
        this.c = c;
    }
}
