/*
 * Reads one string preference by key from the owner's DataStore and puts the first value of the
 * mapped flow into outputHolder.
 */
package app.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readStoredValue(key: String, owner: StorageHelper, outputHolder: Ref.ObjectRef<Any?>) {
        val context = owner.context
        val node = stringPreferencesKey(key)
        val data = DataStores.get(context).store.data
        outputHolder.element = MappedPreferenceFlow(data, node, 0).first()
    }
