package d4

/** A DMR beneficiary, under the short name the Kotlin code uses. */
typealias d = app.model.Beneficiary
