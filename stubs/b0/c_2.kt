// Plain stand-in for a DataStore update lambda under its obfuscated name (b0.c_2): it runs the
// given transform.
package b0

import P4.p_2

/**
 * Runs transform with the given arguments.
 */
class c_2(val transform: p_2, val completion: Any?) : p_2 {

    override fun g(first: Any?, second: Any?): Any? = transform.g(first, second)
}
