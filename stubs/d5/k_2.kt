// Plain stand-in for the coroutines library's SafeCollector under its obfuscated name (d5.k_2):
// a collector checked against the collecting coroutine's context; o releases it.
package d5

import kotlin.coroutines.CoroutineContext

/**
 * Wraps a collector for one collection.
 */
class k_2(val collector: c5.c_2, val collectContext: CoroutineContext) : c5.c_2 {

    override suspend fun a(value: Any?) {
        collector.a(value)
    }

    /** Releases the wrapper when the collection ends. */
    fun o() {
    }
}
