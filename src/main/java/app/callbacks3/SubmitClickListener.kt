/*
 * Handles a button click by building one XML-fragment request and passing it to a SOAP call, with
 * the integer kind fixed at construction choosing the screen and request. The first constructor
 * always sets kind 0 and pairs a transaction record with a receipt adapter. The second takes a
 * MainActivity, two text views and an edit text, and the caller picks the kind. For kinds 1 to 4
 * and the fallback, onClick casts target to a report screen, checks its status spinner, maps the
 * chosen label to a status value, copies the date texts into the screen's fields and sends the
 * request with a response handler that is given the screen. Kind 0 instead adds an entered amount
 * to the record's amount and passes both to a PaymentResponseHandler.
 */
package app.callbacks3

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callbacks2.PaymentResponseHandler
import app.recharge.ResponseHandler
import app.recharge.ResponseRouter
import app.model.TransactionRecord
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.R
import kotlin.jvm.internal.Ref

class SubmitClickListener : View.OnClickListener {

    /**
     * The fields are typed Any? because their meaning depends on kind, and onClick casts them back
     * to the types the matching constructor received.
     */
    @JvmField val target: Any?
    @JvmField val input: Any?
    @JvmField val extra: Any?
    @JvmField val amountField: TextView
    /**
     * Any value other than 0 to 4 takes the else branch, so it is treated as the credit card
     * report.
     */
    @JvmField val kind: Int

    constructor(
        amountField: EditText,
        target: TransactionRecord,
        extra: ReceiptAdapter,
        input: Context
    ) {
        kind = 0
        this.amountField = amountField
        this.target = target
        this.extra = extra
        this.input = input
    }

    /**
     * For kinds 1 to 4 and any other value, target must also be an instance of the report class
     * that onClick casts it to, or the cast throws ClassCastException.
     */
    constructor(
        target: MainActivity,
        amountField: TextView,
        extra: TextView,
        input: EditText,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.amountField = amountField
        this.extra = extra
        this.input = input
    }


    /**
     * Each branch reads the view texts at click time, not at construction, so edits made after the
     * listener was attached are used.
     */
    override fun onClick(v: View?) {
        when (this.kind) {
                0 -> {
                    val txnRow = target as TransactionRecord
                    val receiptAdapter: ReceiptAdapter = this.extra as ReceiptAdapter
                    val context = this.input as Context
                    // The amount is kept in a Ref holder, and the handler receives the holder
                    // itself, so the "0" written for a blank entry is what the handler sees.
                    val enteredAmount = Ref.ObjectRef<String>()
                    enteredAmount.element = amountField.text.toString()
                    val totalAmount: String

                    // an entered amount is added to the record's amount; without one the record's amount is sent as is
                    if (enteredAmount.element != "") {
                        val amountValue = txnRow.amount!!.toDouble()
                        totalAmount = (enteredAmount.element.toDouble() + amountValue).toString()
                    } else {
                        totalAmount = txnRow.amount!!
                        // The blank case sends the record's amount unchanged as the total, and it
                        // records the entered part as "0" rather than an empty string.
                        enteredAmount.element = "0"
                    }

                    val soapRequestBody = ("<REQTYPE>NPWAUBTRD</REQTYPE><TNO>" + txnRow.tno)
                    // The request goes through the adapter's activity, while the click's own
                    // context is passed separately to the call.
                    receiptAdapter.activity.callSoapService(
                        "$soapRequestBody</TNO>",
                        "NPWA_UBTrnRecData",
                        context,
                        PaymentResponseHandler().also { handler ->
                            handler.adapter = receiptAdapter
                            handler.record = txnRow
                            handler.totalAmount = totalAmount
                            handler.enteredAmount = enteredAmount
                        }
                    )
                }
                1 -> {
                    val report = target as NPOtherUtilitytransactionReport
                    // A position below zero means no status is selected. The branch marks the
                    // spinner's first child view with an error, moves focus to the spinner and
                    // sends nothing.
                    if (report.operatorSpinner!!.selectedItemPosition < 0) {
                        val tv = report.operatorSpinner!!.getChildAt(0) as TextView
                        tv.error = report.resources.getString(R.string.selectstatus)
                        report.operatorSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = report.operatorSpinner!!.selectedItem.toString()
                        // The spinner label is the key into statusMap. A label missing from the
                        // map gives null, which the concatenation below writes as the text null.
                        report.defaultStatus = report.statusMap!![selectedStatus] as String?
                        report.fromDate = amountField.text.toString()
                        report.toDate = (extra as TextView).text.toString()
                        (input as EditText).text.toString()
                        // This ResponseHandler resolves to the imported app.recharge class,
                        // because an explicit import takes precedence over a class of the same
                        // name in this package. Kind 3 names app.callbacks3.ResponseHandler in
                        // full.
                        report.callSoapService(
                            "<REQTYPE>NPWAUBTR</REQTYPE><FDT>" + report.fromDate + "</FDT><TDT>" + report.toDate + "</TDT><ST>" + report.defaultStatus + "</ST><SERCODE>" + report.selectedOperatorCode + "</SERCODE><OU>" + report.statusIndex + "</OU>",
                            "NPWA_UBTransactionRep",
                            report,
                            ResponseHandler(29, report)
                        )
                    }
                }
                2 -> {
                    val report = target as NPPaytmUPIReport
                    // Check and handle spinner selection
                    if (report.statusSpinner!!.selectedItemPosition < 0) {
                        val view = report.statusSpinner!!.getChildAt(0) as TextView
                        view.error = report.resources.getString(R.string.selectstatus)
                        report.statusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = report.statusSpinner!!.selectedItem.toString()
                        // The code stored here is sent in the ST element, and the edit text's
                        // value is sent as CMOBNO.
                        report.selectedCode = report.statusCodes!![selectedStatus] as String?
                        report.fromDate = amountField.text.toString()
                        report.savedToDate = (extra as TextView).text.toString()
                        val filterText = (input as EditText).text.toString()
                        val reqType = "<REQTYPE>NPWAPTUTR</REQTYPE><FDT>" +
                                report.fromDate + "</FDT><TDT>" +
                                report.savedToDate + "</TDT><CMOBNO>" +
                                filterText + "</CMOBNO><ST>" +
                                report.selectedCode + "</ST>"
                        report.callSoapService(
                            reqType,
                            "NPWA_PayTMUPITransactionRep",
                            report,
                            ResponseRouter(25, report)
                        )
                    }
                }
                3 -> {
                    val report = target as NPUtilitytransactionReport
                    if (report.statusSpinner!!.selectedItemPosition < 0) {
                        val tv = report.statusSpinner!!.getChildAt(0) as TextView
                        tv.error = report.resources.getString(R.string.selectstatus)
                        report.statusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = report.statusSpinner!!.selectedItem.toString()
                        // This sends the same request type and method as kind 1, but OU comes from
                        // pageType instead of statusIndex, and the handler is this package's
                        // ResponseHandler with 2.
                        report.selectedStatusId = report.statusMap!![selectedStatus] as String?
                        report.fromDate = amountField.text.toString()
                        report.toDate = (extra as TextView).text.toString()
                        (input as EditText).text.toString()
                        report.callSoapService(
                            "<REQTYPE>NPWAUBTR</REQTYPE><FDT>" + report.fromDate + "</FDT><TDT>" + report.toDate + "</TDT><ST>" + report.selectedStatusId + "</ST><SERCODE>" + report.selectedOperatorCode + "</SERCODE><OU>" + report.pageType + "</OU>",
                            "NPWA_UBTransactionRep",
                            report,
                            app.callbacks3.ResponseHandler(2, report)
                        )
                    }
                }
                4 -> {
                    val wallet = target as NPWalletReport
                    // Check and handle spinner selection
                    if (wallet.statusSpinner!!.selectedItemPosition < 0) {
                        val tv = wallet.statusSpinner!!.getChildAt(0) as TextView
                        tv.error = wallet.resources.getString(R.string.selectstatus)
                        wallet.statusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = wallet.statusSpinner!!.selectedItem.toString()
                        // The status value looked up from the spinner is stored in fromDateString
                        // and sent as ST. The first text view's date goes into fromDate.
                        wallet.fromDateString = wallet.statusMap!![selectedStatus] as String?
                        wallet.fromDate = amountField.text.toString()
                        wallet.toDateString = (extra as TextView).text.toString()
                        val mobileNo = (input as EditText).text.toString()

                        // Values are inserted as they are, with no escaping, so each text field's
                        // content lands directly between its XML tags.
                        wallet.callSoapService(
                            "<REQTYPE>NPWAEPPWTR</REQTYPE><FDT>${wallet.fromDate}</FDT><TDT>${wallet.toDateString}</TDT><ST>${wallet.fromDateString}</ST><CMOBNO>${mobileNo}</CMOBNO>",
                            "NPWA_EPPWTransactionRep",
                            wallet,
                            SettlementCallback(0, wallet)
                        )
                    }
                }
                else -> {
                    val report = target as NP_IPCreditcardReport
                    // The dates are copied into the screen before the spinner check, so these
                    // fields are updated even when no status is selected and no request is sent.
                    report.fromDate = amountField.text.toString()
                    report.toDateString = (extra as TextView).text.toString()

                    if (report.statusSpinner!!.selectedItemPosition < 0) {
                        val tv = report.statusSpinner!!.getChildAt(0) as TextView
                        tv.error = report.resources.getString(R.string.selectstatus)
                        report.statusSpinner!!.requestFocus()
                    } else {
                        val selectedStatus = report.statusSpinner!!.selectedItem.toString()
                        // As in kind 4, the status value goes into fromDateString and is sent as
                        // ST, while the edit text is sent as CMOBNO.
                        report.fromDateString = report.statusMap!![selectedStatus] as String?
                        val mobileField = input as EditText?
                        report.callSoapService(
                            "<REQTYPE>NPWAIPCCBPTR</REQTYPE><FDT>" + report.fromDate + "</FDT><TDT>" + report.toDateString + "</TDT><CMOBNO>" + mobileField!!.text + "</CMOBNO><ST>" + report.fromDateString + "</ST>",
                            "NPWA_IPCCBPTransactionRep",
                            report,
                            app.callbacks3.ResponseHandler(4, report)
                        )
                    }
                }
            }
        }
    }
