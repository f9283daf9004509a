package U3

/** A listener told that the transaction status has loaded. */
typealias P_2 = java.lang.Runnable
