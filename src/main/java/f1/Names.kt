package f1

/** A listener told of a loaded list, under the short name the Kotlin code uses. */
typealias g = callbacks.ErrorCallback

/** A listener told that a report has loaded (the top-up list). */
typealias h_2 = java.lang.Runnable

/** A listener told that a report has loaded (the transaction report). */
typealias i_2 = java.lang.Runnable
