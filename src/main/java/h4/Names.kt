package h4

/** The DMR beneficiary list adapter, under the short name the Kotlin code uses. */
typealias c_2 = app.ui.TransactionAdapter
