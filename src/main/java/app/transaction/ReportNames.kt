package app.transaction

import android.content.Context
import models.TopupItem

/**
 * The statics of the transaction report and status loads (TransactionController) under the short
 * names app.recharge2.ResponseHandler (kinds 6 and 7) reads them: the column keys forward to the
 * keys the requests set, the values are those of the row being read, and the row lists are the
 * ones the report screens show.
 */
object k1_2 : app.recharge2.AnswerText() {
    // The report answer (kind 6) is kept in Y and the status answer (kind 7) in B0.

    // Column keys of a report row.
    val r0: String get() = TransactionController.trnNoCacheText
    /**
     * Each getter reads TransactionController on every access, so no key is cached here.
     */
    val m0: String get() = TransactionController.trnDateCache
    val o0: String get() = TransactionController.customerMobileCache
    val q0: String get() = TransactionController.amountCache
    val p0_3: String get() = TransactionController.pStatusText
    val x0: String get() = TransactionController.serviceIdCache
    val w0: String get() = TransactionController.serviceTypeCache
    val y0: String get() = TransactionController.oprIdCache
    val n0: String get() = TransactionController.statusMsgCache

    // Values of the report row being read: transaction number, date, customer mobile, amount,
    // status, service type, status message, operator reference, operator image id, image name.
    @JvmField var b0: String? = null
    @JvmField var c0: String? = null
    @JvmField var d0: String? = null
    @JvmField var f0: String? = null
    @JvmField var e0: String? = null
    /**
     * g0 and j0 start as empty text, not null, unlike the other row values.
     */
    @JvmField var g0: String = ""
    @JvmField var h0: String? = null
    @JvmField var i0: String? = null
    @JvmField var j0: String = ""
    /**
     * Set through d().
     */
    @JvmField var a0: String? = null

    // Column keys of a status row (the service id and type columns have fixed names).
    val R0: String @JvmName("statusR0") get() = TransactionController.trnNoCache
    /**
     * JvmName is needed because R0 and r0 would both compile to a getR0 getter.
     */
    val M0: String @JvmName("statusM0") get() = TransactionController.mobileCache
    val O0: String @JvmName("statusO0") get() = TransactionController.customerMobileKey
    val Q0: String @JvmName("statusQ0") get() = TransactionController.amountKey
    val P0: String @JvmName("statusP0") get() = TransactionController.statusKey
    /**
     * Constants are inlined into their readers, so changing one means recompiling those readers.
     */
    const val V0: String = "SERVICEID"
    const val U0: String = "SERVICETYPE"
    val W0: String @JvmName("statusW0") get() = TransactionController.serviceTypeKey

    // Values of the status row being read, and its operator image name.
    @JvmField var C0: String? = null
    @JvmField var D0: String? = null
    @JvmField var E0: String? = null
    @JvmField var G0: String? = null
    @JvmField var F0: String? = null
    /**
     * H0 and J0 start as empty text, not null.
     */
    @JvmField var H0: String = ""
    @JvmField var I0: String? = null
    @JvmField var J0: String = ""
    @JvmField var N0: String? = null

    /** The report rows (TransactionReport shows them). */
    val A0: ArrayList<Any?>
        get() {
            // Created on first read, so this never returns null and later reads return the same
            // list.
            if (TransactionController.transactionList == null) {
                TransactionController.transactionList = ArrayList<Any?>()
            }
            return TransactionController.transactionList as ArrayList<Any?>
        }

    /** The status rows (TransactionStatusReport shows them). */
    val X0: ArrayList<Any?>
        get() {
            // The status rows are kept in TransactionController.serviceIdKey; the list is created
            // on first read.
            if (TransactionController.serviceIdKey == null) {
                TransactionController.serviceIdKey = ArrayList<Any?>()
            }
            return TransactionController.serviceIdKey as ArrayList<Any?>
        }

    /** Keeps the report answer. */
    fun a(response: String?) {
        // Replaces any earlier answer; null is accepted.
        Y = response
    }

    /** The operator reference of the row being read. */
    fun b(): String? = i0

    /** The operator image id of the row being read. */
    fun c(): String = j0

    /** Sets the operator image name of the row being read. */
    fun d(imageName: String) {
        a0 = imageName
    }

    /** The screen that asked. */
    fun e(loader: TransactionController): Context = loader.logger as Context

    /** The row being read. */
    fun f(loader: TransactionController): TopupItem = loader.kits as TopupItem

    /** Starts a new row. */
    fun g(loader: TransactionController, row: TopupItem) {
        // Replaces the previous row; f returns this one until g is called again.
        loader.kits = row
    }
}
