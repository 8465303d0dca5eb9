package T2;

import java.util.Map;

/** Documents computed from the local view, and the largest batch id applied to them. */
public final class f_2 {
    public final int a;
    public final x2.c_2 b;

    private f_2(int a, x2.c_2 b) {
        this.a = a;
        this.b = b;
    }

    public static f_2 a(int largestBatchId, Map documents) {
        return new f_2(largestBatchId, new x2.c_2(documents));
    }
}
