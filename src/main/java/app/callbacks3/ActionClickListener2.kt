/*
 * Handles a click in one of four ways, chosen by the type integer. The owner, payload and payload2
 * values are untyped and cast inside each branch, so every type code expects its own kinds of
 * objects. Type 0 checks two adapter inputs and sends an XML fragment through the adapter's
 * activity. Type 1 reads a date range and a status from an NPSettlementReport and sends a request.
 * Type 2 checks two EditTexts before calling the wallet's sendOtp. Any other type checks an OTP
 * and shows a confirmation dialog whose positive button runs an ApiRequest.
 */
package app.callbacks3

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callbacks2.ApiRequest
import app.recharge.ResponseRouter
import com.nornenix.MainActivity
import com.nornenix.NPSettlementReport
import com.nornenix.NPWallet
import com.nornenix.R
import alerts.AlertDialogBase
import dialogs.AlertDialogBuilder
import actions.DialogAction

/**
 * The constructor values are stored as given and only interpreted in onClick, so passing the wrong
 * objects for a type code fails with a ClassCastException at click time, not at construction.
 */
class ActionClickListener2(
    val owner: Any,
    val payload: Any,
    val payload2: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * The clicked view v is ignored; every input comes from the constructor values.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = owner as ReceiptAdapter
                val ctx = payload as Context
                val PD: String
                // filterInput is checked before fromDateInput, and the first empty one gets the
                // error and the focus, so each click shows at most one message.
                if (adapter.filterInput?.text.toString().isNotEmpty()) {
                    if(adapter.fromDateInput?.text.toString().isNotEmpty()) {
                        // The value is taken from items at the spinner's selected index, so items
                        // must be in the same order as the spinner's entries.
                        val reportTypeId = adapter.items!![adapter.statusSpinner!!.selectedItemPosition].value
                        // Both typed values are HTML-encoded before being placed inside elements,
                        // so for example "A&B" is sent as "A&amp;B" and cannot break the fragment;
                        // reportTypeId is inserted without encoding.
                        val referenceNumber = TextUtils.htmlEncode(adapter.filterInput!!.text.toString())
                        val description = TextUtils.htmlEncode(adapter.fromDateInput!!.text.toString())
                        PD = "<REQTYPE>NPWAUBRC</REQTYPE>" +
                                "<TNO>70285</TNO>" +
                                "<REFNO>$referenceNumber</REFNO>" +
                                "<DESC>$description</DESC>" +
                                "<SREAS>" + reportTypeId + "</SREAS>"
                        // The response goes to a ResponseRouter built with the code 19 and this
                        // adapter.
                        adapter.activity!!.callSoapService(PD, "NPWA_UBRegComplaintBA", adapter.context!!,
                            ResponseRouter(19, adapter))
                    }
                    else{
                        val message = ctx.getString(R.string.error_enter_client_ref_no)
                        (adapter.activity as MainActivity).showMessage(ctx, R.drawable.ic_error, message)
                        adapter.fromDateInput!!.requestFocus()
                    }
                } else {
                    val message = ctx.getString(R.string.error_enter_utr_ref_no)
                    (adapter.activity as MainActivity).showMessage(ctx, R.drawable.ic_error, message)
                    adapter.filterInput!!.requestFocus()
                }
            }
            1 -> {
                val report = owner as NPSettlementReport
                // The dates are stored on the report before the status check, so they are kept
                // even when that check returns early.
                report.startDateText = (payload as TextView).text.toString()
                report.endDateText = (payload2 as TextView).text.toString()
                val spinnerPosition: Int = report.statusSpinner!!.getSelectedItemPosition()
                // A negative position means nothing is selected; the error is shown on the
                // spinner's first child view, if it has one, which is assumed to be a TextView.
                if (spinnerPosition < 0) {
                    val errorText: TextView? = report.statusSpinner!!.getChildAt(0) as TextView?
                    errorText?.error = report.resources.getString(R.string.error_select_status)
                    report.statusSpinner!!.requestFocus()
                    return
                }
                // The status code is looked up by the spinner's display text in statusCodeMap and
                // cast to String?.
                report.selectedStatus = report.statusCodeMap!![(report.statusSpinner!!.selectedItem.toString())] as String?
                val serviceId = "NPWA_AEPSFundSettlementRep"
                // The dates are HTML-encoded, but the looked-up status code goes into ST as it is.
                val soapPayload = ("<REQTYPE>NPWAAEPSFSR</REQTYPE>"
                        +"<FDT>"+TextUtils.htmlEncode(report.startDateText.toString())+"</FDT>"
                        +"<TDT>"+TextUtils.htmlEncode(report.endDateText.toString())+"</TDT>"
                        +"<ST>"+report.selectedStatus+"</ST>")
                // The report serves as both the context and the owner of the ResponseHandler built
                // with code 1.
                report.callSoapService(soapPayload, serviceId, report,  ResponseHandler(1, report))
            }
            2 -> {
                // In this branch owner is the mobile EditText, payload2 the amount EditText and
                // payload the wallet, which is a different order from the other branches.
                val txtNPCustomerMob: EditText = owner as EditText
                val txtNPAmount: EditText = payload2 as EditText
                val wallet = payload as NPWallet
                // The checks run in order, and the first failure sets an error, moves the focus
                // and returns, so sendOtp runs only when every check passes; for example, mobile
                // "98765" with amount "100" passes the first two checks and stops at the 10-digit
                // check.
                try {
                    if (txtNPCustomerMob.text.isEmpty()) {
                        txtNPCustomerMob.error = wallet.resources.getString(R.string.error_enter_amount)
                        txtNPCustomerMob.requestFocus(0)
                        return
                    } else if (txtNPAmount.text.toString() == "0") {
                        txtNPAmount.error = wallet.resources.getString(R.string.error_enter_minimum_amount)
                        txtNPAmount.requestFocus(0)
                        return
                    } else if (txtNPCustomerMob.text.length != 10) {
                        txtNPCustomerMob.error = wallet.resources.getString(R.string.error_enter_amount_10_digit)
                        txtNPCustomerMob.requestFocus(0)
                        return
                    } else if (txtNPAmount.text.isEmpty()) {
                        txtNPAmount.error = wallet.resources.getString(R.string.error_enter_mpin)
                        txtNPAmount.requestFocus(0)
                        return
                    }
                    wallet.sendOtp()
                } catch (e: Exception) {
                    // Any exception, including one from sendOtp, is only printed, so the click
                    // then has no visible effect.
                    e.printStackTrace()
                }
            }
            else -> {
                val editAmt: EditText = owner as EditText
                val wallet = payload as NPWallet
                // In this branch owner is the OTP field, payload the wallet and payload2 the
                // reference number passed on to ApiRequest.
                val refNo = payload2 as String
                val otp = editAmt.text.toString()
                // Only an exact empty string is rejected, so an OTP made only of spaces passes.
                if (otp == "") {
                    editAmt.error = wallet.resources.getString(R.string.error_enter_otp)
                    editAmt.requestFocus(0)
                } else {
                    // trimIndent strips the shared indent and the leading and trailing blank
                    // lines, leaving three lines; the mobile number and amount are read from the
                    // wallet, not from any input field.
                    val messageString = """
            Transaction Confirmation
            Mobile No. : ${wallet.mobileNumber}
            Amount : ${wallet.amount}
            """.trimIndent()
                    val adb = AlertDialogBuilder(wallet)
                    adb.title((adb.view as View).context.getString(R.string.confirmation))
                        .message(messageString)
                        .titleColorRes(R.color.black_p50)
                        .icon(R.drawable.ic_info)
                    (adb.dialog as AlertDialogBase).setCancelable(true)
                    // Confirm runs ApiRequest(wallet, otp, refNo, 13) and Cancel runs
                    // DialogAction(25); since the dialog is cancelable, it can also be dismissed
                    // without either action.
                    adb.positiveText(wallet.getString(R.string.confirm))
                        .positiveColorRes(R.color.black_p50)
                        .addPositiveButton()
                        .negativeText(wallet.getString(R.string.cancel))
                        .addNegativeButton()
                        .addCancelButton()
                        .onPositive(ApiRequest(wallet, otp, refNo, 13))
                        .onNegative(DialogAction(25))
                    adb.show()
                }
            }
        }
    }

}
