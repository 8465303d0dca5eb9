package appcheck;

import android.content.Context;
import android.content.SharedPreferences;

import providers.LazyValue;

/** Keeps the App Check token in use; its storage persists the token across launches. */
public final class AppCheckTokenRetriever {
    public final Storage storage;
    public StoredToken cachedToken;

    public AppCheckTokenRetriever(Context context, String persistenceKey) {
        this.storage = new Storage(context, persistenceKey);
    }

    /** The token's preferences file, one per persistence key, opened on first use. */
    public static final class Storage {
        public final LazyValue preferences;

        Storage(Context context, String persistenceKey) {
            // Each persistence key gets its own file, e.g. key "k" uses
            // "com.google.firebase.appcheck.store.k". The context stays captured until the file is
            // opened.
            preferences = new LazyValue(() -> context.getSharedPreferences(
                    "com.google.firebase.appcheck.store." + persistenceKey, Context.MODE_PRIVATE));
        }
    }
}
