package l2;

import apps.AppInstance;

/** A Firebase app, found again by its name; the app instance that deleting by name removes. */
public class i_2 extends AppInstance {
    public i_2(String name) {
        super(name);
    }

    public static i_2 f(String name) {
        return (i_2) AppInstance.getInstance(name);
    }

    /** The key the app's stored data is kept under: its name. */
    public String g() {
        return name;
    }
}
