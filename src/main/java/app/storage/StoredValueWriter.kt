package app.storage

import kotlin.jvm.internal.Ref
import s5.U

suspend fun writeStoredValue(key: String, owner: StorageHelper, outputHolder: Ref.ObjectRef<Any?>) {
        val context = owner.context
        val node = W.f_2(key)
        val data = DataStores.get(context).store.data
        // Same lookup as the reader, but through a keyed flow with mode 1; the result goes into
        // the holder.
        outputHolder.element = U.m(KeyedPreferenceFlow(data, node, 1))
    }
