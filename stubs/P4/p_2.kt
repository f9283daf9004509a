// Plain stand-in for the Kotlin runtime's two-argument function type under its obfuscated name
// (P4.p_2), as library branches call it: g(first, second).
package P4

/**
 * A function of two arguments.
 */
interface p_2 {

    fun g(first: Any?, second: Any?): Any?
}
