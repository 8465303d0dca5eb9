/*
 * Keeps live Firestore instances in a static map with the instance as key and its app name as
 * value, so a lookup by name scans the entries; each registry's own streams are closed together by
 * reset.
 */
package plugin;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The Firestore instances in use, each mapped to its app name, and the open streams. */
public final class FirestoreRegistry {
    public static final HashMap instances = new HashMap();

    public final HashMap streams = new HashMap();

    public static FirebaseFirestore firestoreFor(FirestoreRequest request) {
        synchronized (instances) {
            // A linear scan under the map's lock; if two instances share an app name, the first
            // one met in iteration order is returned.
            for (Map.Entry entry : (Set<Map.Entry>) instances.entrySet()) {
                if (request.appName.equals(entry.getValue())) {
                    return (FirebaseFirestore) entry.getKey();
                }
            }
        }
        throw new IllegalStateException("No Firestore instance for app " + request.appName);
    }

    public static void removeInstance(FirebaseFirestore firestore) {
        synchronized (instances) {
            instances.remove(firestore);
        }
    }

    /** Closes every open stream. */
    public void reset() throws Exception {
        // If a close throws, the loop stops and clear is skipped, so the unclosed streams stay in
        // the map.
        for (Object stream : streams.values()) {
            ((AutoCloseable) stream).close();
        }
        streams.clear();
    }
}
