package c4

/** The DMR add-beneficiary screen's button listener, under the short name the Kotlin code uses. */
typealias c_2 = app.moneytransfer.RecipientActionClick

/** The DMR send screen's button listener, under the short name the Kotlin code uses. */
typealias d = app.moneytransfer.DmrClickHandler
