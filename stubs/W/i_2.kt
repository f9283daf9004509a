// Plain stand-in for the DataStore interface under its obfuscated name (W.i_2): g is the flow of
// its data, j updates it with a transform.
package W

import P4.p_2

/**
 * A store of one value.
 */
interface i_2 {

    fun g(): c5.b_2

    suspend fun j(transform: p_2): Any?
}
