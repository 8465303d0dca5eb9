package s5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object U {
    // The first value the flow emits; the flow is not read further.
    suspend fun <T> m(flow: Flow<T>): T = flow.first()
}
