// Stand-in for the auth plugin's multi-factor registry: resolvers and SMS assertions by id.
package u4;

import java.util.HashMap;

public class n_2 {
    public static final HashMap c = new HashMap();
    public static final HashMap d = new HashMap();
}
