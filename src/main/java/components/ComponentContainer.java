package components;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A component container: instances registered under their class or a qualified key. */
public class ComponentContainer {
    /**
     * Keys are classes or Qualified instances. Each key holds one instance, and a later put
     * replaces it.
     */
    public final Map<Object, Object> components = new HashMap<>();

    /**
     * Null when nothing is registered under the type.
     */
    public Object get(Class type) {
        return components.get(type);
    }

    public Object get(Qualified qualified) {
        return components.get(qualified);
    }

    /** All registered instances of the type (here at most one). */
    public Set setOf(Class type) {
        Object instance = components.get(type);
        return instance == null ? Collections.emptySet() : Collections.singleton(instance);
    }

    /** A provider that reads the instance when asked, so later registrations are seen. */
    public inject.ValueRef getProvider(Class type) {
        return () -> components.get(type);
    }
}
