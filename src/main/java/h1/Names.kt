package h1

/** The delete-beneficiary action of the DMR list, under the short name the Kotlin code uses. */
typealias a_2 = handlers.TaggedAction
