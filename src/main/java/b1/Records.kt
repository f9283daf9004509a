package b1

import app.model.DiscountItem
import app.models.LedgerRecord
import models.TopupItem
import models.WalletItem

/*
 * The record classes the first-commit Kotlin code names by their short names, joined to the
 * app's models. Their one-letter fields are forwarded by the extension properties of the code's
 * own package (app.recharge2.ResponseHandlerNames).
 */

/** A pattern, group or scheme of a selection list. */
typealias q_2 = DiscountItem

/** A row of the top-up list and top-up receive reports. */
typealias w_2 = LedgerRecord

/** A row of the transaction report and transaction status lists. */
typealias x_2 = TopupItem

/** A row of the voucher report. */
typealias z_2 = WalletItem

/** A transaction row; the number is the row count the report keeps, which the row does not need. */
fun x_2(@Suppress("UNUSED_PARAMETER") rowCount: Int): TopupItem = TopupItem()

/**
 * A member's group of top-up requests as ResponseHandler kind 5 reads it: a member, its total and
 * its requests. Nothing in the app sends that request any more (dialog.AlertDialogBuilder.start
 * downloads the list), so only that branch uses it.
 */
class u_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    // Starts null, not empty, so readers must check it before iterating.
    @JvmField var c: ArrayList<v_2>? = null
}

/** One top-up request of a u_2 group; l tells whether a receipt file is attached. */
class v_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null
    @JvmField var h: String? = null
    @JvmField var i: String? = null
    @JvmField var j: String? = null
    @JvmField var k: String? = null
    /**
     * The only field that is not text; it reads 0 until it is set, while every text field reads
     * null.
     */
    @JvmField var l: Int = 0
}
