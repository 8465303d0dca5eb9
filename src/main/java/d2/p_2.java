package d2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A component container: instances registered under their class or a qualified key. */
public class p_2 {
    public final Map<Object, Object> components = new HashMap<>();

    public Object a(Class type) {
        return components.get(type);
    }

    public Object e(t2.s_2 qualified) {
        return components.get(qualified);
    }

    /** All registered instances of the type (here at most one). */
    public Set s(Class type) {
        Object instance = components.get(type);
        return instance == null ? Collections.emptySet() : Collections.singleton(instance);
    }

    /** A provider that reads the instance when asked, so later registrations are seen. */
    public a3.b_2 c(Class type) {
        return () -> components.get(type);
    }
}
