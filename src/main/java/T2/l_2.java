package T2;

/** The local store: its index manager and its local documents view. */
public class l_2 {
    public final e_2 b;
    public final app.telemetry.H0_2 f;

    public l_2(e_2 b, app.telemetry.H0_2 f) {
        this.b = b;
        this.f = f;
    }
}
