// Plain stand-in for the coroutines library's FlowCollector under its obfuscated name (c5.c_2).
package c5

/**
 * Receives the values of a b_2 flow.
 */
interface c_2 {

    suspend fun a(value: Any?)
}
