package bundle;

import core.Target;

/** A named query's target and limit type, "FIRST" or "LAST". */
public class BundledQuery {
    public final Target target;
    /**
     * The reader uses "FIRST" when the bundle gives no limit type.
     */
    public final String limitType;

    public BundledQuery(Target target, String limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
