// Plain stand-in for the coroutines library's Flow under its obfuscated name (c5.b_2), which only
// library branches of the app's merged dispatch classes implement: collecting hands values to c_2.
package c5

/**
 * A cold stream of values.
 */
interface b_2 {

    suspend fun c(collector: c_2)
}
