package app.storage;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class W {
    // Stored values are kept as strings under their key names.
    public static Preferences.Key<String> f_2(String name) {
        return PreferencesKeys.stringKey(name);
    }
}
