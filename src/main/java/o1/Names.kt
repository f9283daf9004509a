package o1

/** A listener told that a request has completed, under the short name the Kotlin code uses. */
typealias b_2 = app.callbacks.BillInfoCallback
