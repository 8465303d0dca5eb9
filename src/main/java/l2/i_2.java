package l2;

import java.util.HashMap;
import java.util.Map;

/** A Firebase app, found again by its name. */
public class i_2 {
    private static final Map<String, i_2> APPS = new HashMap<>();

    public final String name;

    public i_2(String name) {
        this.name = name;
        synchronized (APPS) {
            APPS.put(name, this);
        }
    }

    public static i_2 f(String name) {
        synchronized (APPS) {
            i_2 app = APPS.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return app;
        }
    }

    /** The key the app's stored data is kept under: its name. */
    public String g() {
        return name;
    }
}
