package app.storage

import kotlin.jvm.internal.Ref
import s5.U

suspend fun readStoredValue(key: String, owner: StorageHelper, outputHolder: Ref.ObjectRef<Any?>) {
        val context = owner.context
        // The key is turned into a preference node before the data flow is looked up.
        val node = W.f_2(key)
        val data = DataStores.get(context).store.data
        // Mode 0 is passed to the mapped flow; the result is handed back through the holder, not
        // returned.
        outputHolder.element = U.m(MappedPreferenceFlow(data, node, 0))
    }
