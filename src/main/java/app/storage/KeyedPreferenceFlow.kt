package app.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

// The writer's flow: the same lookup of one key as MappedPreferenceFlow.
class KeyedPreferenceFlow(data: Flow<Preferences>, key: Preferences.Key<*>, mode: Int) :
    MappedPreferenceFlow(data, key, mode)
