package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

// The Preferences DataStore kept in the context's files dir; a file has only one active store.
class DataStores private constructor(val store: DataStore<Preferences>) {
    companion object {
        /**
         * One store per file, because DataStore allows only one active store on a file; every
         * caller shares this map.
         */
        private val byFile = HashMap<File, DataStores>()

        fun get(context: Context): DataStores = synchronized(byFile) {
            val file = File(context.filesDir, "datastore/stored_values.preferences_pb")
            // Under the lock, concurrent first calls create one store, and later calls for the
            // same files dir reuse it.
            byFile.getOrPut(file) { DataStores(PreferenceDataStoreFactory.create { file }) }
        }
    }
}
