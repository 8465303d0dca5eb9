package app.storage

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class StorageHelper(val context: Context) {
    // Only the given keys that hold a value are put in the map.
    suspend fun loadValues(keys: List<String>): Map<String, String> {
        // first() takes a single snapshot, so all returned values are consistent with each other.
        val stored = DataStores.get(context).store.data.first()
        return keys.mapNotNull { key -> stored[stringPreferencesKey(key)]?.let { key to it } }.toMap()
    }
}
