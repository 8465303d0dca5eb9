package apps;


/** A Firebase app, found again by its name; the app instance that deleting by name removes. */
public class FirebaseApp extends AppInstance {
    public FirebaseApp(String name) {
        super(name);
    }

    /**
     * The cast throws ClassCastException if the app under this name is another AppInstance
     * subclass.
     */
    public static FirebaseApp getInstance(String name) {
        return (FirebaseApp) AppInstance.getInstance(name);
    }

    /** The key the app's stored data is kept under: its name. */
    public String getPersistenceKey() {
        return name;
    }
}
