/*
 * Looks up a string preference key in the owner's DataStore and puts the first value of the keyed
 * flow, built with flag 1, into outputHolder.
 */
package app.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun writeStoredValue(key: String, owner: StorageHelper, outputHolder: Ref.ObjectRef<Any?>) {
        val context = owner.context
        val node = stringPreferencesKey(key)
        val data = DataStores.get(context).store.data
        outputHolder.element = KeyedPreferenceFlow(data, node, 1).first()
    }
