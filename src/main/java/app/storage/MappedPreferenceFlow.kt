package app.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The value stored under one key in each preferences snapshot; both modes (0, 1) read it as stored.
open class MappedPreferenceFlow(data: Flow<Preferences>, key: Preferences.Key<*>, mode: Int) :
    Flow<Any?> by data.map({ it[key] })
