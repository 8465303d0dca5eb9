package local;

import android.content.Context;

import app.firestore.ErrorCode;
import app.firestore.FirestoreError;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Firestore's on-disk storage: one SQLite database a persistence key and database id. */
public final class LocalStorage {
    /**
     * URL encoding turns a slash or space into an escape or '+' but keeps dots; e.g. key "my app"
     * and id "(default)" give "firestore.my+app.%28default%29".
     */
    private static String databaseName(String persistenceKey, String databaseId) {
        try {
            return "firestore." + URLEncoder.encode(persistenceKey, "utf-8") + "." + URLEncoder.encode(databaseId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this is never reached.
            throw new AssertionError(e);
        }
    }

    // Deletes the database with its journal, WAL and shared-memory files; files that are absent are fine.
    public static void clear(Context context, String databaseId, String persistenceKey) {
        // databaseName takes the persistence key first, the reverse of this method's parameter
        // order.
        String path = context.getDatabasePath(databaseName(persistenceKey, databaseId)).getPath();
        for (String suffix : new String[] {"", "-journal", "-wal", "-shm"}) {
            File file = new File(path + suffix);
            // The first file that cannot be deleted stops the loop; later suffixes are left
            // untouched.
            if (file.exists() && !file.delete()) {
                throw new FirestoreError("Failed to clear persistence: cannot delete " + file, ErrorCode.UNKNOWN);
            }
        }
    }
}
