package app.recharge2

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.database.DatabaseHelper
import app.dialog.AlertDialogBuilder
import app.handler.ActionHandler
import app.model.Beneficiary
import app.model.DiscountItem
import app.models.LedgerRecord
import app.moneytransfer.DmrClickHandler
import app.moneytransfer.RecipientActionClick
import app.transaction.TransactionController
import com.dx.dxloadingbutton.lib.LoadingButton
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import handlers.TaggedAction
import models.TopupItem
import models.WalletItem
import org.json.JSONObject
import pager.OtpPresenter

/*
 * The short member names under which ResponseHandler (first-commit Kotlin) reads the app's
 * classes, forwarded to the members those classes have. Each block is one class.
 */

// region loaders of this package

/** The error and dialog listener of many requests, under the short name the Kotlin code uses. */
typealias f_2 = TaggedListener

/** Statics of the pattern list load (PatternList) as ResponseHandler kind 0 reads them. */
object d : AnswerText() {
    /** The pattern id read last. */
    var o: String?
        get() = PatternList.extraKey
        set(value) { PatternList.extraKey = value }
    /**
     * Read-only: the keys live in PatternList and cannot be set through this object.
     */
    val n: String get() = PatternList.patternIdKey
    val m: String get() = PatternList.patternNameKey
}

/**
 * Each short name reads and writes the named PatternList field directly, on the same object.
 */
var PatternList.d: JSONObject
    get() = requestJson
    set(value) { requestJson = value }
var PatternList.c: JSONObject
    get() = responseJson
    set(value) { responseJson = value }
var PatternList.e: Any?
    get() = extra
    set(value) { extra = value }
val PatternList.h: DatabaseHelper get() = dbHelper
/**
 * patterns must be a non-null ArrayList, or reading b throws.
 */
val PatternList.b: ArrayList<Any?> get() = patterns as ArrayList<Any?>
val PatternList.g: listeners.ResultCallback get() = listener
val PatternList.a_3: Context get() = context

/** Statics of the payment mode load (PaymentModeTask) as ResponseHandler kind 1 reads them. */
object e_2 {
    /**
     * Created on first read, so kind 1 never gets null; later reads return the same list until
     * paymentModes is replaced.
     */
    val o: ArrayList<Any?>
        get() {
            if (PaymentModeTask.paymentModes == null) {
                PaymentModeTask.paymentModes = ArrayList<Any?>()
            }
            return PaymentModeTask.paymentModes as ArrayList<Any?>
        }
}

var PaymentModeTask.l: JSONObject
    get() = requestJson
    set(value) { requestJson = value }
var PaymentModeTask.k: JSONObject
    get() = responseJson
    set(value) { responseJson = value }
var PaymentModeTask.j: Any?
    get() = extra
    set(value) { extra = value }
var PaymentModeTask.c: String?
    get() = modeId
    set(value) { modeId = value }
/**
 * Declared non-null, so reading d throws while modeName is null; c allows null.
 */
var PaymentModeTask.d: String
    get() = modeName
    set(value) { modeName = value }
val PaymentModeTask.m: DatabaseHelper get() = dbHelper
val PaymentModeTask.a_3: listeners.ListCallback get() = listener
val PaymentModeTask.b: Context get() = context

/** Clears a table (DatabaseHelper.clearTable). */
fun DatabaseHelper.a(table: String) = clearTable(table)

/** Stores the pattern list of a member (DatabaseHelper.insertPatternList). */
fun DatabaseHelper.I(mobile: String?, patterns: ArrayList<*>) = insertPatternList(mobile, patterns)

/** Stores one payment mode (DatabaseHelper.insertPaymentMode). */
fun DatabaseHelper.J(id: Int, name: String) = insertPaymentMode(id, name)

/**
 * Hands the loaded list to onResult.
 */
fun callbacks.ErrorCallback.a(list: ArrayList<*>) = onResult(list)

/**
 * Forwards to onCompleted.
 */
fun app.callbacks.BillInfoCallback.x() = onCompleted()

// endregion

// region records

var DiscountItem.a: String?
    get() = patternName
    set(value) { patternName = value; primaryText = value }
/**
 * Setting b also sets id, as setting a also sets primaryText; the getters read only patternId and
 * patternName.
 */
var DiscountItem.b: String?
    get() = patternId
    set(value) { patternId = value; id = value }
var DiscountItem.e: String?
    get() = schemeCode
    set(value) { schemeCode = value }
var DiscountItem.f: String?
    get() = name
    set(value) { name = value }

/**
 * The short names follow field order except f and g: f is status and g is channel.
 */
var LedgerRecord.a: String?
    get() = date
    set(value) { date = value }
var LedgerRecord.b: String?
    get() = narration
    set(value) { narration = value }
var LedgerRecord.c: String?
    get() = credit
    set(value) { credit = value }
var LedgerRecord.d: String?
    get() = reference
    set(value) { reference = value }
var LedgerRecord.e: String?
    get() = debit
    set(value) { debit = value }
var LedgerRecord.f: String?
    get() = status
    set(value) { status = value }
var LedgerRecord.g: String?
    get() = channel
    set(value) { channel = value }
var LedgerRecord.h: String?
    get() = balance
    set(value) { balance = value }
var LedgerRecord.i: String?
    get() = remarks
    set(value) { remarks = value }

var WalletItem.a: String?
    get() = transferAmount
    set(value) { transferAmount = value }
var WalletItem.b: String?
    get() = txnInfo
    set(value) { txnInfo = value }
var WalletItem.c: String?
    get() = tranType
    set(value) { tranType = value }
var WalletItem.d: String?
    get() = balance
    set(value) { balance = value }
var WalletItem.e: String?
    get() = dateTime
    set(value) { dateTime = value }
var WalletItem.f: String?
    get() = remark
    set(value) { remark = value }

// A transaction row: a date, b service name, c customer mobile, d operator reference, e status,
// f transaction number, g amount, h/i retailer discount paid and rate, j service type, k status
// message, l operator image id, m firm, n member code, o service id.
var TopupItem.a: String?
    get() = date
    set(value) { date = value }
var TopupItem.b: String?
    get() = marketName
    set(value) { marketName = value }
var TopupItem.c: String?
    get() = customerNo
    set(value) { customerNo = value }
var TopupItem.d: String?
    get() = opRefId
    set(value) { opRefId = value }
var TopupItem.e: String?
    get() = status
    set(value) { status = value }
var TopupItem.f: String?
    get() = uid
    set(value) { uid = value }
var TopupItem.g: String?
    get() = amount
    set(value) { amount = value }
var TopupItem.h: String?
    get() = commissionPaid
    set(value) { commissionPaid = value }
var TopupItem.i: String?
    get() = commission
    set(value) { commission = value }
var TopupItem.j: String?
    get() = serviceType
    set(value) { serviceType = value }
var TopupItem.k: String?
    get() = remark
    set(value) { remark = value }
var TopupItem.l: String?
    get() = operatorCode
    set(value) { operatorCode = value }
var TopupItem.m: String?
    get() = title
    set(value) { title = value }
var TopupItem.n: String?
    get() = memberId
    set(value) { memberId = value }
var TopupItem.o: String?
    get() = operatorId
    set(value) { operatorId = value }

var Beneficiary.s: String?
    get() = recipientNo
    set(value) { recipientNo = value }
var Beneficiary.t: String?
    get() = recipientId
    set(value) { recipientId = value }
var Beneficiary.u: String?
    get() = name
    set(value) { name = value }
var Beneficiary.v: String?
    get() = accountNo
    set(value) { accountNo = value }
var Beneficiary.w: String?
    get() = bankName
    set(value) { bankName = value }
var Beneficiary.x: String?
    get() = ifsc
    set(value) { ifsc = value }
var Beneficiary.y: String?
    get() = mobile
    set(value) { mobile = value }

// endregion

// region transaction report and status (TransactionController)

/** The parsed answer. */
var TransactionController.e: Any?
    get() = handler
    set(value) { handler = value }
/** Its MRRESP object. */
var TransactionController.d_2: Any?
    get() = executor
    set(value) { executor = value }
/** STMSG of a report answer. */
var TransactionController.f: Any?
    get() = authenticator
    set(value) { authenticator = value }
/** STMSG of a status answer. */
var TransactionController.g: Any?
    get() = basePage
    set(value) { basePage = value }
/** The screen that asked. */
val TransactionController.b: Any? get() = logger
/** The row being read. */
var TransactionController.c: Any?
    get() = kits
    set(value) { kits = value }
/** The listener told when the list has loaded. */
val TransactionController.h: Any? get() = listener

// endregion

// region DMR screens

val TaggedListener.t: Any? get() = target

val RecipientActionClick.t: DMRCMNAddRecipient get() = recipient

val DmrClickHandler.t: DMRCMNBMTSend get() = activity

val OtpPresenter.f: Context get() = context

val DMRCMNAddRecipient.g0: String get() = logTag
/**
 * As with PatternList.b, beneficiaries must be a non-null ArrayList, or the read throws.
 */
val DMRCMNAddRecipient.j0: ArrayList<Any?> get() = beneficiaries as ArrayList<Any?>
val DMRCMNAddRecipient.S: EditText get() = accountEdit
val DMRCMNAddRecipient.W: EditText get() = ifscEdit
val DMRCMNAddRecipient.X: TextView get() = bankSearch
val DMRCMNAddRecipient.Z: EditText get() = mobileEdit
val DMRCMNAddRecipient.Y: EditText get() = customerEdit
val DMRCMNAddRecipient.a0: EditText get() = otpEdit
val DMRCMNAddRecipient.o0: ActionHandler get() = otpDialog

val DMRCMNBMTSend.g0: String get() = tag
val DMRCMNBMTSend.S: LoadingButton get() = submitButton
val DMRCMNBMTSend.T: EditText get() = mobileInput
val DMRCMNBMTSend.U: View get() = nameInput
val DMRCMNBMTSend.c0: View get() = helpText
/**
 * t0 may give null; q0 reads the same field but throws while deleteDialog is unset.
 */
val DMRCMNBMTSend.t0: ActionHandler? get() = deleteDialog
/**
 * Read this only after the delete dialog exists; use t0 where it may be unset.
 */
val DMRCMNBMTSend.q0: ActionHandler get() = deleteDialog
val DMRCMNBMTSend.O0: Int get() = otpState
val DMRCMNBMTSend.j0: ArrayList<Any?> get() = beneficiaries as ArrayList<Any?>
val DMRCMNBMTSend.y0: EditText get() = otpInputEdit
val DMRCMNBMTSend.m0: app.ui.TransactionAdapter get() = listAdapter
val DMRCMNBMTSend.a0: View get() = emptyText
val DMRCMNBMTSend.l0: View get() = refreshLayout

/** Signs the customer in again (requestCustomerLogin), which reloads the beneficiaries. */
fun DMRCMNBMTSend.P(customerNumber: String) = requestCustomerLogin(customerNumber)

/** The send screen told of a delete's result (onDeleteResult). */
fun DMRCMNBMTSend.c(message: String, otpState: Int, otpRef: String, beneficiaries: ArrayList<*>) =
    onDeleteResult(message, otpState, otpRef, beneficiaries)

/** Closes the dialog (dismissDialog). */
fun ActionHandler.c() = dismissDialog()

/**
 * items must be a non-null ArrayList, or reading d throws.
 */
val app.ui.TransactionAdapter.d: ArrayList<Any?> get() = items as ArrayList<Any?>
val app.ui.TransactionAdapter.c: Context get() = context
val app.ui.TransactionAdapter.e: String get() = tag
/** The adapter's change notices: b() tells its list that the data changed. */
val app.ui.TransactionAdapter.a_3: AdapterNotices get() = AdapterNotices(this)

/** The change notices of a list adapter. */
class AdapterNotices(private val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
    // A new wrapper is made on each read of a_3 and holds only the adapter; notifyDataSetChanged
    // redraws every row and must run on the main thread, as RecyclerView requires.
    fun b() = adapter.notifyDataSetChanged()
}

val TaggedAction.u: app.ui.TransactionAdapter get() = adapter
val TaggedAction.t: String get() = beneficiaryId

// endregion

// region the styled dialog (q1.b_2 = app.dialog.DialogBuilder)

fun AlertDialogBuilder.f(style: Any?) = setStyle(style)
fun AlertDialogBuilder.e(message: CharSequence) = setMessage(message)
fun AlertDialogBuilder.c(colorRes: Int) = setColor(colorRes)
fun AlertDialogBuilder.d(iconRes: Int) = setIcon(iconRes)
val AlertDialogBuilder.a: android.app.Dialog get() = dialog
fun AlertDialogBuilder.j(text: CharSequence) = setPositiveText(text)
fun AlertDialogBuilder.l() = showPositiveButton()
fun AlertDialogBuilder.k() = hideNegativeButton()
fun AlertDialogBuilder.i(listener: Any?) = setPositiveListener(listener)
fun AlertDialogBuilder.g() = show()

// endregion

// region the transaction slip viewer and the top-up request list (kinds no screen starts)

/**
 * The transaction slip file load as the q branch of ResponseHandler for kinds it does not list
 * reads it: R the screen, S the listener told of the file, T the page that saves it, U/V the
 * answer, W the file's data, M shows a saved image, O opens a PDF. No screen starts it.
 */
class i_2(@JvmField val R: Context, @JvmField val S: SlipListener) {
    // Built with the screen's context, so slip files land in that context's filesDir.
    @JvmField val T: SlipFiles = SlipFiles(R)
    // Both start as empty objects, never null.
    @JvmField var U: JSONObject = JSONObject()
    @JvmField var V: JSONObject = JSONObject()
    @JvmField var W: String = ""

    /** Shows the saved image. */
    fun M(data: String) {
    }

    /** Opens the PDF; gives the saved file. */
    fun O(data: String): Any? = T.s0(data, e0 + d0, d0)

    // Shared by all instances: O names the file e0 + d0 and passes d0 as the type, so e0 "slip"
    // and d0 ".pdf" save filesDir/slip.pdf.
    companion object : AnswerText() {
        @JvmField var e0: String = ""
        @JvmField var d0: String = ""
    }
}

/** Told of the slip file saved or opened (or of the one before when none was). */
fun interface SlipListener {
    fun a(file: Any?)
}

/** Saves a slip file given as base64 text into the app's files; s0 gives the file. */
class SlipFiles(private val context: Context) {
    fun s0(data: String, name: String, type: String): Any? {
        // A file of the same name is replaced.
        val file = java.io.File(context.filesDir, name)
        // The base64 text is decoded before the file is opened, so bad input throws
        // IllegalArgumentException and leaves any earlier file untouched.
        file.writeBytes(android.util.Base64.decode(data, android.util.Base64.DEFAULT))
        return file
    }
}

/**
 * The top-up request list load as ResponseHandler kind 5 reads it (the requests grouped by
 * member in r0). dialog.AlertDialogBuilder.start downloads that list now, so no screen starts
 * this one.
 */
class l_2(@JvmField val t: Context, @JvmField val u: app.callbacks.BillInfoCallback) {
    @JvmField var B: Any? = null
    @JvmField var A: Any? = null
    @JvmField var z: Any? = null
    @JvmField var y: Any? = null
    @JvmField var w: Any? = null
    @JvmField var x: Any? = null

    companion object : AnswerText() {
        /**
         * A val shared by every instance: it can never be replaced, so it is refilled with clear
         * and add.
         */
        @JvmField val r0: ArrayList<b1.u_2> = ArrayList()
        /**
         * The non-null strings are reply keys and the nullable ones start null; all are vars, so a
         * change here affects every later read.
         */
        @JvmField var U: String = "ENTRYDATE"
        @JvmField var V: String = "REMARKS"
        @JvmField var W: String? = null
        @JvmField var X: String = "REQID"
        @JvmField var Y: String? = null
        @JvmField var Z: String = "FIRMNAME"
        @JvmField var a0: String? = null
        @JvmField var b0: String = "MEMBERCODE"
        @JvmField var c0: String? = null
        @JvmField var d0: String = "MOBILENO"
        @JvmField var e0: String? = null
        @JvmField var f0: String = "BANK"
        @JvmField var g0: String? = null
        @JvmField var h0: String = "PAYMODE"
        @JvmField var i0: String? = null
        @JvmField var j0: String = "AMOUNT"
        @JvmField var k0: String? = null
        @JvmField var l0: String = "REQDATE"
        @JvmField var m0: String? = null
        @JvmField var n0: String = "STATUS"
        @JvmField var o0: String? = null
        @JvmField var p0_3: String = "TOTALAMT"
        @JvmField var q0: String? = null
    }
}

// endregion
