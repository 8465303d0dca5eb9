/*
 * Each instance registers itself in the shared registry under its name when it is built.
 * getInstance looks an instance up and delete removes it, and each holds the registry's lock while
 * doing so.
 */
package apps;

import registry.InstanceRegistry;

/** An app instance, registered by name. */
public class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
        synchronized (InstanceRegistry.registry) {
            InstanceRegistry.registry.put(name, this);
        }
    }

    public static AppInstance getInstance(String name) {
        synchronized (InstanceRegistry.registry) {
            AppInstance app = (AppInstance) InstanceRegistry.registry.get(name);
            if (app == null) {
                // An unknown or deleted name throws instead of returning null.
                throw new IllegalStateException("App " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void delete() {
        synchronized (InstanceRegistry.registry) {
            InstanceRegistry.registry.remove(name);
        }
    }
}
