/*
 * Turns one click into one of several behaviours picked by the integer kind, with primary and
 * secondary carrying the objects that behaviour needs, cast to the expected types inside each
 * branch. Some branches build an HTML receipt from a record and load it into an off-screen WebView
 * whose client is set first. Others open dialogs wired to more listeners, send SOAP requests
 * through an activity's callSoapService with a callback object, or launch RD-service capture
 * intents. One branch shows a confirmation dialog before payment, and the menu branches start
 * another activity and finish the current one. Kind 2 fills fields on ReceiptAdapter and creates a
 * dispatcher of kind 3 that later reads one of them, so those two branches must stay in step.
 */
package app.callbacks3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.actions.DialogAction
import app.dialog.AlertDialogBuilder
import app.support.PaymentCallback
import app.models.AepsTransaction
import app.model.MenuItem3
import app.model.TransactionRecord
import app.recharge.ResponseHandler
import app.servicelogo.LogoAdapter
import app.servicelogo.MenuAdapter
import app.servicelogo.OperatorSelectListener
import app.servicelogo.PageClient
import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * Each instance is bound to one behaviour when it is built: kind selects the branch in onClick,
 * and primary and secondary are untyped so one listener class can serve many screens. Each branch
 * casts them to what it needs, so a wrong pair for a kind throws ClassCastException at click time,
 * not at construction. The dispatcher keeps no other state.
 */
class ClickDispatcher(
    val primary: Any,
    val kind: Int,
    val secondary: Any,
) : View.OnClickListener {

    /**
     * Runs on the main thread as the click callback, which the WebView creation, dialog display
     * and activity launches below rely on. The clicked view v is never read; only the constructor
     * values decide the outcome.
     */
    override fun onClick(v: View) {
        // Any kind outside 0 to 9, negative values included, falls to the final else branch, which
        // expects a MenuItem3 and a MultiViewAdapter.
        when (kind) {

            0 -> { // print a payment receipt for the transaction
                val adapter     = primary as MultiViewAdapter
                val record      = secondary as TransactionRecord
                // All six receipt fields are required. Each !! throws NullPointerException if the
                // record lacks that value, and this happens before any WebView is created.
                val amount      = htmlText(record.amount!!)
                val txnId       = htmlText(record.transactionNo!!)
                val status      = htmlText(record.statusDescription!!)
                val txnDate     = htmlText(record.transactionDate!!)
                val customerId  = htmlText(record.customerNo!!)
                val serviceName = htmlText(record.serviceName!!)
                // The adapter's extra must hold a Context. A null extra passes the nullable cast
                // and then fails at the !! on the next line.
                val context     = adapter.extra as Context?
                val webView     = WebView(context!!)
                // The client is attached before loading so that it gets the page events of this
                // load. It is given kind 0 and the adapter.
                webView.webViewClient = PrintWebViewClient(0, adapter)
                // Each value is inserted already encoded by htmlText, so characters such as < or &
                // in the data show as text rather than being read as markup.
                val htmlContent =
                    "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n        @page {\n            size: auto; /* auto is the initial value */\n            margin: 0mm; /* this affects the margin in the printer settings */\n        }\n\n        html {\n            background-color: #FFFFFF;\n            margin: 0px; /* this affects the margin on the html before sending to printer */\n        }\n    </style>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            margin-top: 0px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        \u200b.newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <div style=\"height: 15px; width:100%;\">\n                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n                    </h4>\n                </div>\n            </td>\n        </tr>\n        <tr>\n            <td>\n                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">" +
                    txnId +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">" +
                    txnDate +
                    "</td>\n                    </tr>\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtSN\" style=\"font-size: 12px;\">" +
                    serviceName +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">" +
                    customerId +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtStatus\" style=\"font-size: 12px;\">" +
                    status +
                    "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtAmt\" style=\"font-size: 12px;\">" +
                    amount +
                    "</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"text-align: center\" id=\"txtFooter\">\n                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n            </td>\n        </tr>\n    </table>\n</body>\n</html>"
                // The view is never added to a layout in this branch. It exists only to render
                // this markup for the client set above.
                webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null)
            }

            1 -> { // show the transaction details in a dialog
                // The adapter's context is used both to build the dialog and as the context handed
                // to the submit listener.
                val holder  = primary as ReceiptAdapter
                val record  = secondary as TransactionRecord
                val context = holder.context!!
                // The second argument is a theme resource id applied to this dialog.
                val dialog  = Dialog(context, 2131951942)
                // This must come before setContentView, because Android rejects window feature
                // requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The dialog is not cancelable, so a back press or a touch outside leaves it open.
                // The close button wired below is the way out.
                dialog.setCancelable(false)
                dialog.setContentView(2131493103)
                // Each cast assumes the layout set above holds a view of that type under that id.
                // A different layout throws ClassCastException, or NullPointerException when the
                // id is absent.
                val txnIdView    = dialog.findViewById<View>(2131297721) as TextView
                val svcNameView  = dialog.findViewById<View>(2131297717) as TextView
                val rechNoView   = dialog.findViewById<View>(2131297710) as TextView
                val dateView     = dialog.findViewById<View>(2131297720) as TextView
                val statusView   = dialog.findViewById<View>(2131297718) as TextView
                val amtView      = dialog.findViewById<View>(2131297707) as TextView
                val remarkInput  = dialog.findViewById<View>(2131296732) as EditText
                val submitBtn    = dialog.findViewById<View>(2131296678) as Button
                val closeBtn     = dialog.findViewById<View>(2131296533) as Button
                // This branch reads txnId, customerId, txnDate and status, not the transactionNo,
                // customerNo, transactionDate and statusDescription used by the printed receipt.
                // If a value is null, TextView shows empty text instead of throwing.
                amtView.text     = record.amount
                svcNameView.text = record.serviceName
                txnIdView.text   = record.txnId
                rechNoView.text  = record.customerId
                dateView.text    = record.txnDate
                statusView.text  = record.status
                // The submit listener receives the remark EditText itself, not its text, so it
                // reads whatever is typed at the moment of submit.
                submitBtn.setOnClickListener(SubmitClickListener(remarkInput, record, holder, context))
                // DismissClickListener is given this dialog and code 0. Because the dialog is not
                // cancelable, this button is how the user closes it.
                closeBtn.setOnClickListener(DismissClickListener(dialog, 0))
                dialog.show()
            }

            2 -> { // open the complaint tracker dialog
                val innerHolder = primary  as ItemViewHolder
                val receiptAdpt = secondary as ReceiptAdapter
                // The complaint id is taken from the clicked row's rtitle text when the dialog
                // opens and is passed to the search listener below.
                val complaintId = innerHolder.rtitle.text.toString()
                val context     = receiptAdpt.context!!
                // The dialog is kept in the adapter's progressDialog field rather than a local, so
                // listeners that receive the adapter can reach it. Every click replaces any
                // earlier reference with a new dialog.
                receiptAdpt.progressDialog = Dialog(context)
                val dialog = receiptAdpt.progressDialog!!
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(2131493106)
                val trackerLayout  = dialog.findViewById<View>(2131296902) as LinearLayout
                val filterRadio    = dialog.findViewById<View>(2131297317) as RadioButton
                val actionsRadio   = dialog.findViewById<View>(2131296587) as RadioButton
                // These inputs are stored on the adapter because other handlers read them from
                // there. Kind 3, wired to viewTxnButton below, reads toDateInput, so these
                // assignments must happen before any of those buttons can be pressed.
                receiptAdpt.filterInput    = dialog.findViewById<View>(2131296744) as EditText
                receiptAdpt.statusSpinner  = dialog.findViewById<View>(2131297430) as Spinner
                receiptAdpt.fromDateInput  = dialog.findViewById<View>(2131296738) as EditText
                val searchButton  = dialog.findViewById<View>(2131296493) as Button
                val closeButton   = dialog.findViewById<View>(2131296849) as ImageView
                val actionsLayout = dialog.findViewById<View>(2131296897) as LinearLayout
                receiptAdpt.toDateInput    = dialog.findViewById<View>(2131296735) as EditText
                val viewTxnButton = dialog.findViewById<View>(2131296477) as Button
                // The !! holds because the spinner was assigned just above. A layout lacking that
                // view would already have failed at the cast.
                val spinner       = receiptAdpt.statusSpinner!!
                // The request goes out as the dialog opens. The spinner is handed to the callback
                // with code 27, so the callback, not this branch, decides how the reply affects
                // it.
                receiptAdpt.activity.callSoapService(
                    "<REQTYPE>NPWAUBGCD</REQTYPE>",
                    "NPWA_UBGetComplaintDespBA",
                    context,
                    PaymentCallback(receiptAdpt, 27, spinner)
                )
                // The close image gets ActionClickListener with code 0 and the adapter, which now
                // holds this dialog in progressDialog.
                closeButton.setOnClickListener(ActionClickListener(0, receiptAdpt))
                // Both radios get the same two layouts and both radios. They differ only in the
                // last argument, 0 for the filter radio and 1 for the actions radio.
                filterRadio.setOnClickListener(TabSwitchListener(trackerLayout, actionsLayout, filterRadio, actionsRadio, receiptAdpt, 0))
                actionsRadio.setOnClickListener(TabSwitchListener(trackerLayout, actionsLayout, filterRadio, actionsRadio, receiptAdpt, 1))
                // Search uses the complaint id captured from the row when the dialog opened, not
                // any text typed later.
                searchButton.setOnClickListener(ActionClickListener2(receiptAdpt, context, complaintId, 0))
                // A nested dispatcher of kind 3, with the adapter as primary and the Context as
                // secondary, matching the casts in that branch.
                viewTxnButton.setOnClickListener(ClickDispatcher(receiptAdpt, 3, context))
                dialog.show()
            }

            3 -> { // fetch the status of the entered complaint id
                val receiptAdpt = primary  as ReceiptAdapter
                val context     = secondary as Context
                val msg: String
                // Only an empty string counts as empty. Input made only of spaces passes this
                // check and is sent as it is.
                val isEmpty  = receiptAdpt.toDateInput?.text.toString().isEmpty()
                val activity = receiptAdpt.activity
                if (isEmpty) {
                    // The message comes from a string resource and is shown through
                    // MainActivity.showMessage with an icon resource. Focus then moves back to the
                    // empty input.
                    msg = context.getString(2131886672)
                    MainActivity.showMessage(context, 2131231581, msg)
                    receiptAdpt.toDateInput!!.requestFocus()
                } else {
                    // The typed text is HTML-encoded before it goes between the CMPID tags. For
                    // example, 12<3 is sent as 12&lt;3, so it cannot close the element early.
                    val reqData = "<REQTYPE>NPWAUBCS</REQTYPE><CMPID>" +
                            TextUtils.htmlEncode(receiptAdpt.toDateInput!!.text.toString()) + "</CMPID>"
                    // This ResponseHandler is the one imported from app.recharge, given code 24
                    // and the adapter. The same-named class used in the menu branch is a different
                    // class in this package.
                    activity.callSoapService(reqData, "NPWA_UBComplaintStatusBA", receiptAdpt.context!!, ResponseHandler(24, receiptAdpt))
                }
            }

            4 -> { // start fingerprint capture through an RD service, or face capture
                // primary is a Kotlin Ref.ObjectRef whose element is read at click time, so the
                // value the enclosing code stored last is used. The element is treated first as a
                // View and then as a Spinner.
                val optHolder = primary  as Ref.ObjectRef<*>
                val profile   = secondary as NPEditeProfile
                val optView   = optHolder.element as View
                val msg: String
                // The view's visibility chooses the path. When it is visible, a device type must
                // be picked and the fingerprint info intent is sent; otherwise face capture is
                // requested.
                if (optView.visibility == View.VISIBLE) {
                    val deviceTypeView = optHolder.element as Spinner
                    // Position 0 counts as no choice, so the first spinner entry can never go
                    // through.
                    if (deviceTypeView.selectedItemPosition == 0) {
                        msg = "Please Select Device Type"
                        MainActivity.showMessage(profile, 2131231581, msg)
                        deviceTypeView.requestFocus()
                    } else {
                        // setPackage limits resolution to the profile's rdServicePackage. The
                        // result comes back to the profile's onActivityResult under
                        // rdServiceRequestCode.
                        val intentRd = Intent("in.gov.uidai.rdservice.fp.INFO")
                        intentRd.setPackage(profile.rdServicePackage)
                        profile.startActivityForResult(
                            Intent.createChooser(intentRd, "Select app for fingerprint capture"),
                            profile.rdServiceRequestCode
                        )
                    }
                } else {
                    // The face capture intent is limited to one fixed package, and its result
                    // returns to the profile under faceRequestCode.
                    val intentF = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    intentF.setPackage("in.gov.uidai.facerd")
                    // generated here and carried as the txnId of the request below
                    val txnId = (Random(System.nanoTime()).nextInt(90000000) + 10000000).toString()
                    // If the digest algorithm is missing, the checked exception is rethrown as a
                    // RuntimeException, so no capture intent is sent in that case.
                    try {
                        val digest: MessageDigest = MessageDigest.getInstance("SHA256")
                        Base64.encodeToString(digest.digest("1000PYNNN".toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
                    } catch (e1: NoSuchAlgorithmException) {
                        throw RuntimeException(e1)
                    }
                    // The PidOptions XML is built by concatenation. Only wadh and the txnId
                    // parameter vary: wadh is the profile's encodedKeyA inserted as it is, fType
                    // is fixed at 2, and most other Opts attributes are empty.
                    val requestXml =
                        "<PidOptions ver=\"1.0\" env=\"P\"><Opts " +
                        "fCount=\"\" " + "fType=\"2\" " + "iCount=\"\" " +
                        "iType=\"\" " + "pCount=\"\" " + "pType=\"\" " +
                        "format=\"\" " + "pidVer=\"2.0\" " + "timeout=\"\" " +
                        "otp=\"\" " + "wadh=\"" + profile.encodedKeyA + "\" " +
                        "posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/>" +
                        "<Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/>" +
                        "</CustOpts></PidOptions>"
                    // The XML is attached under the extra key request.
                    intentF.putExtra("request", requestXml)
                    // The chooser wraps an intent already limited by setPackage, so the picker
                    // lists only matching activities in that one package.
                    profile.startActivityForResult(
                        Intent.createChooser(intentF, "Select app for fingerprint capture"),
                        profile.faceRequestCode
                    )
                }
            }

            5 -> { // confirm the bill payment details before paying
                val utilDetails = primary  as NPUtilityDetails
                // secondary is a request-type string, passed on unchanged to the positive-button
                // callback.
                val reqTypeStr  = secondary as String
                val sb = StringBuilder()
                try {
                    // The container is looked up by id through findCachedViewById, and every field
                    // view below is then found inside it by tag.
                    val fieldsParent = utilDetails.findCachedViewById(2131296648) as LinearLayout
                    // The amount field is found by the tag held in inputText and overwritten with
                    // the total amount text before the summary is built, so the summary lists that
                    // total.
                    val amtField     = fieldsParent.findViewWithTag<View>(utilDetails.inputText) as EditText
                    amtField.setText(utilDetails.totalAmountField.text.toString())
                    // The summary starts with a heading line. Each field then adds label:value and
                    // a newline.
                    sb.append("Please conform bill payment details")
                    sb.append("\n")
                    val fields = utilDetails.fieldList!!
                    var i = 0
                    val fieldCount = fields.size
                    while (i < fieldCount) {
                        val fieldSpec = fields[i]
                        // Fields of type master or choice, matched ignoring case, are spinners
                        // tagged spinner plus the field id. Every other type is an EditText tagged
                        // FIELD plus the id. A missing view, or a missing key in masterDataByKey,
                        // throws and lands in the catch below.
                        if (fieldSpec.fieldType.equals("master", ignoreCase = true) ||
                            fieldSpec.fieldType.equals("choice", ignoreCase = true)) {
                            val spinnerView = fieldsParent.findViewWithTag<Spinner>("spinner" + fieldSpec.fieldId)
                            sb.append(fieldSpec.label)
                            sb.append(":")
                            // The shown name comes from that spinner's own list at its selected
                            // position.
                            val itemName = utilDetails.masterDataByKey[fieldSpec.fieldId]!!.itemAt(spinnerView.selectedItemPosition).name
                            sb.append(itemName)
                        } else {
                            val inputView = fieldsParent.findViewWithTag<View>("FIELD" + fieldSpec.fieldId) as EditText
                            sb.append(fieldSpec.label)
                            sb.append(":")
                            sb.append(inputView.text.toString())
                        }
                        sb.append("\n")
                        // displayText is recomputed on every pass, so it holds the lines so far
                        // minus the trailing newline. For example, the heading plus one field
                        // Amount:100 gives "Please conform bill payment details\nAmount:100". With
                        // an empty field list it is never assigned here and keeps its earlier
                        // value.
                        val fullText = sb.toString()
                        utilDetails.displayText = fullText.substring(0, sb.length - 1)
                        i++
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    MainActivity.showMessage(utilDetails, 2131231581, "Error Occured - Get Field Data")
                }
                // The alert shows appName as its title and the built summary as its message. It is
                // cancelable, unlike the dialogs in kinds 1 and 2.
                val alertDlg = AlertDialogBuilder(utilDetails)
                alertDlg.setTitle(G1_2.appName)
                alertDlg.setMessage(utilDetails.displayText)
                alertDlg.setTitleColor(2131099768)
                alertDlg.setIcon(2131230979)
                alertDlg.dialog.setCancelable(true)
                alertDlg.setPositiveText(utilDetails.getString(2131886282))
                alertDlg.setPositiveColor(2131099768)
                alertDlg.applyPositiveStyle()
                alertDlg.setNegativeText(utilDetails.getString(2131886280))
                alertDlg.applyNegativeStyle()
                alertDlg.showNegativeButton()
                // Only the positive button continues to payment, through PaymentCallback with code
                // 28, the activity and the request type. The negative button's DialogAction 24
                // takes no data from this screen.
                alertDlg.setPositiveListener(PaymentCallback(utilDetails, 28, reqTypeStr))
                alertDlg.setNegativeListener(DialogAction(24))
                alertDlg.show()
            }

            6 -> { // print the AEPS or mATM receipt
                val transaction = primary  as AepsTransaction
                val adapter     = secondary as MenuAdapter
                // ccf must be non-null. An empty ccf skips the whole branch, so nothing is printed
                // and no message is shown.
                val amtStr      = transaction.ccf!!
                if (amtStr.length > 0) {
                    // Both strings are parsed as doubles, and a non-numeric value throws
                    // NumberFormatException out of onClick. The total is their sum as a Double
                    // string; for example, amount 100 and ccf 5 give 105.0.
                    val commission = transaction.ccf!!.toDouble()
                    val txnAmt     = transaction.amount!!.toDouble()
                    val totalStr   = (txnAmt + commission).toString()
                    // The adapter's extra must be a String. Only exactly matm, case included,
                    // chooses the mATM layout; any other value gets the AEPS one.
                    val isMatM     = (adapter.extra as String) == "matm"
                    val context    = adapter.context

                    // The two layouts share most rows. mATM shows Card No from uidVid and no bank
                    // name or balance. AEPS shows Bank Name, Aadhaar No from uidVid and Available
                    // Balance from abl.
                    if (isMatM) {
                        val member    = htmlText(transaction.firmName!!)
                        val txnId     = htmlText(transaction.transactionId!!)
                        val txnType   = htmlText(transaction.transactionType!!)
                        val txnDate   = htmlText(transaction.transactionDate!!)
                        // bankName is required here too: the bare !! throws if it is null,
                        // although the mATM receipt does not show it.
                        transaction.bankName!!
                        val mobile    = htmlText(transaction.customerMobile!!)
                        val cardNo    = htmlText(transaction.uidVid!!)
                        val bankRefNo = htmlText(transaction.bankRefNo!!)
                        val status    = htmlText(transaction.status!!)
                        val amount    = htmlText(transaction.amount!!)
                        val charge    = htmlText(transaction.ccf!!)
                        // The adapter's context must be set, or the !! throws before anything
                        // renders.
                        val webView   = WebView(context!!)
                        // PageClient gets mode 1 for this mATM page, while the AEPS branch passes
                        // 0.
                        webView.webViewClient = PageClient(adapter, 1)
                        val htmlContent =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>MATM</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                            member +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                            txnId +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                            txnType +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                            txnDate +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" +
                            mobile +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                            cardNo +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                            bankRefNo +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                            status +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                            amount +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                            charge +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                            totalStr +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null)
                    } else {
                        val member    = htmlText(transaction.firmName!!)
                        val txnId     = htmlText(transaction.transactionId!!)
                        val txnType   = htmlText(transaction.transactionType!!)
                        val txnDate   = htmlText(transaction.transactionDate!!)
                        val bankName  = htmlText(transaction.bankName!!)
                        val mobile    = htmlText(transaction.customerMobile!!)
                        val aadhaar   = htmlText(transaction.uidVid!!)
                        val bankRefNo = htmlText(transaction.bankRefNo!!)
                        val status    = htmlText(transaction.status!!)
                        val amount    = htmlText(transaction.amount!!)
                        val charge    = htmlText(transaction.ccf!!)
                        // abl is read only on the AEPS path, so a null abl fails only there.
                        val balance   = htmlText(transaction.abl!!)
                        val webView   = WebView(context!!)
                        webView.webViewClient = PageClient(adapter, 0)
                        // The rows run in this order: member, id, type, date, bank name, customer
                        // no, Aadhaar no, bank ref, balance, status, amount, fees and total.
                        val htmlContent =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                            member +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                            txnId +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                            txnType +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                            txnDate +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                            bankName +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">" +
                            mobile +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                            aadhaar +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                            bankRefNo +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                            balance +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                            status +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                            amount +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                            charge +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                            totalStr +
                            "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        webView.loadDataWithBaseURL(null, htmlContent, "text/HTML", "UTF-8", null)
                    }
                }
            }

            7 -> { // open the screen for the selected menu entry
                val item        = primary  as MenuItem3
                val menuAdapter = secondary as MenuAdapter
                // Titles are compared with string resources at click time, in order, so the first
                // match wins. A title equal to two resources only ever reaches the earlier branch.
                val title       = item.title
                val context     = menuAdapter.context!!
                when {
                    // The home and other-utility titles open the same category screen and differ
                    // only in pagenm: Home here, the resource text itself below. Both pass
                    // isFinish false.
                    title == context.resources.getString(2131886873) -> {
                        val intentMain = Intent(context, NPUtilityCategory::class.java)
                        intentMain.putExtra("pagenm", "Home")
                        intentMain.putExtra("isFinish", false)
                        context.startActivity(intentMain)
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886638) -> {
                        val intentMain = Intent(context, NPUtilityCategory::class.java)
                        intentMain.putExtra("pagenm", context.resources.getString(2131886638))
                        intentMain.putExtra("isFinish", false)
                        context.startActivity(intentMain)
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    else -> {
                        // The cast happens only here, after the first two titles miss, so those
                        // two work whatever extra holds. Every other title requires extra to be a
                        // MainActivity.
                        val mainActivity = menuAdapter.extra as MainActivity
                        when {
                            title == context.resources.getString(2131886138) -> {
                                // Sends the agent 2FA status request with OU 0 and hands the reply
                                // to SettlementCallback code 4. A later title sends the identical
                                // request to ResponseHandler code 8, so those two entries differ
                                // only in how the reply is handled.
                                mainActivity.callSoapService(
                                    "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                                    "NPWA_AEPSAgent2FAStatus",
                                    context,
                                    SettlementCallback(4, menuAdapter)
                                )
                            }
                            title == context.resources.getString(2131886849) -> {
                                context.startActivity(Intent(context, NPEditeProfile::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886850) -> {
                                context.startActivity(Intent(context, NPSelfBank::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886851) -> {
                                context.startActivity(Intent(context, NPAepsFundsettlemnt::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886882) -> {
                                context.startActivity(Intent(context, NPWallet::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886768) -> {
                                context.startActivity(Intent(context, NPReportList::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886883) -> {
                                context.startActivity(Intent(context, NPWalletReport::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886875) -> {
                                // Both utility report titles here open the same report activity
                                // and pass their own title text as pagenm.
                                val intentMain = Intent(context, NPUtilitytransactionReport::class.java)
                                intentMain.putExtra("pagenm", context.resources.getString(2131886875))
                                context.startActivity(intentMain)
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886606) -> {
                                val intentMain = Intent(context, NPUtilitytransactionReport::class.java)
                                intentMain.putExtra("pagenm", context.resources.getString(2131886606))
                                context.startActivity(intentMain)
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886624) -> {
                                context.startActivity(Intent(context, NPSettingsList::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886848) -> {
                                val intentMain = Intent(context, NPIPCreditCardActivity::class.java)
                                intentMain.putExtra("isSerType", false)
                                context.startActivity(intentMain)
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886652) -> {
                                context.startActivity(Intent(context, NP_PaytmUPIActivity::class.java))
                                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                                context.finish()
                            }
                            title == context.resources.getString(2131886095) -> {
                                // This repeats the earlier 2FA request. The class is fully
                                // qualified because the plain name ResponseHandler refers to the
                                // app.recharge class imported above.
                                mainActivity.callSoapService(
                                    "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>",
                                    "NPWA_AEPSAgent2FAStatus",
                                    context,
                                    app.callbacks3.ResponseHandler(8, menuAdapter)
                                )
                            }
                            else -> {
                                // A title with no matching resource gets a toast instead of
                                // navigation, and the current screen stays open.
                                Toast.makeText(context, "Coming Soon", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }

            8 -> { // pick the service for a report, or open its details
                val adapter      = primary  as LogoAdapter
                val item         = secondary as TransactionRecord
                val pageTitle    = adapter.pagenm
                // Only the exact pagenm Report selects the callback path. Any other value opens
                // the details screen.
                val isFromreport = pageTitle == "Report"
                val context2     = adapter.context!!
                if (isFromreport) {
                    // In report mode the adapter's context must implement OperatorSelectListener,
                    // or the cast throws. Nothing is started or finished; the choice goes straight
                    // to the hosting screen.
                    val listener = context2 as OperatorSelectListener
                    // In report mode both serviceId and serviceName must be set, or the !!
                    // throws before the listener is called.
                    val svcId    = item.serviceId!!
                    val optrName = item.serviceName!!
                    listener.onOperatorSelected(svcId, optrName)
                } else {
                    // The service id, name and type id go across as extras, and pagenm is
                    // forwarded unchanged.
                    val intentUtil = Intent(context2, NPUtilityDetails::class.java)
                    intentUtil.putExtra("serid", item.serviceId)
                    intentUtil.putExtra("sernm", item.serviceName)
                    intentUtil.putExtra("sertpid", item.serviceTypeId)
                    intentUtil.putExtra("pagenm", pageTitle)
                    context2.startActivity(intentUtil)
                    (context2 as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                    context2.finish()
                }
            }

            9 -> { // open the service list for the selected category
                val serAdapter = primary  as MenuAdapter
                val item       = secondary as TransactionRecord
                val context    = serAdapter.context!!
                // The service list is chosen by comparing the adapter's extra with this title
                // resource: a match opens NPOtherUtilityService, anything else NPUtilityService.
                // Either one gets the category's serviceTypeId and the page name.
                val otherTitle = context.resources.getString(2131886638)
                // extra must be a String here, or the cast throws ClassCastException.
                val pageNm     = serAdapter.extra as String
                val intentSvc  = if (pageNm == otherTitle)
                    Intent(context, NPOtherUtilityService::class.java)
                else
                    Intent(context, NPUtilityService::class.java)
                intentSvc.putExtra("sertype", item.serviceTypeId)
                intentSvc.putExtra("pagenm", pageNm)
                context.startActivity(intentSvc)
                (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                context.finish()
            }

            else -> { // open the screen for the selected menu entry
                // Uses the same title matching as kind 7, but for MultiViewAdapter, whose extra
                // holds the Context. There is no final else, so an unmatched title does nothing.
                val item    = primary as MenuItem3
                val adapter = secondary as MultiViewAdapter
                val title   = item.title
                val context = adapter.extra as Context
                when {
                    // Unlike kind 7, the home entry here sends no isFinish extra.
                    title == context.resources.getString(2131886873) -> {
                        context.startActivity(Intent(context, NPUtilityCategory::class.java).apply {
                            putExtra("pagenm", "Home") })
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886882) -> {
                        context.startActivity(Intent(context, NPWallet::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886768) -> {
                        context.startActivity(Intent(context, NPReportList::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886624) -> {
                        context.startActivity(Intent(context, NPSettingsList::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886883) -> {
                        context.startActivity(Intent(context, NPWalletReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886875) -> {
                        context.startActivity(Intent(context, NPUtilitytransactionReport::class.java).apply {
                            putExtra("pagenm", context.resources.getString(2131886875)) })
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886574) -> {
                        context.startActivity(Intent(context, NPSettlementReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    // This title opens NPOtherUtilitytransactionReport, whereas kind 7 sends the
                    // same title to NPUtilitytransactionReport.
                    title == context.resources.getString(2131886606) -> {
                        context.startActivity(Intent(context, NPOtherUtilitytransactionReport::class.java).apply {
                            putExtra("pagenm", context.resources.getString(2131886606)) })
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    // This title does not navigate. It opens the local store, runs syncTable on
                    // four tables in turn and confirms with a toast, and the screen stays open.
                    title == context.resources.getString(2131886620) -> {
                        try {
                            // The store name is NP followed by appName, and its id comes from
                            // databaseVersion.
                            val storeName = "NP" + G1_2.appName
                            val storeId = G1_2.databaseVersion
                            // run calls the four syncs in order on one store instance. If one
                            // throws, the later ones are skipped and the catch shows the exception
                            // message instead of the success toast.
                            LocalDataStore(context, storeId, storeName).run {
                                syncTable(rechargeTable)
                                syncTable(billTable)
                                syncTable(walletTable)
                                syncTable(aepsTable) }
                            Toast.makeText(context, "" + context.resources.getString(2131886620) + "Successfully", Toast.LENGTH_LONG).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                context,
                                e.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    title == context.resources.getString(2131886144) -> {
                        context.startActivity(Intent(context, NPAEPSReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886554) -> {
                        context.startActivity(Intent(context, NPAdharPayReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886557) -> {
                        context.startActivity(Intent(context, NP_IPCreditcardReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                    title == context.resources.getString(2131886566) -> {
                        context.startActivity(Intent(context, NPPaytmUPIReport::class.java))
                        (context as Activity).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left)
                        context.finish()
                    }
                }
            }
        }
    }

    /**
     * Converts any value with toString and escapes HTML special characters; for example, <b>&"x"
     * becomes &lt;b&gt;&amp;&quot;x&quot;. The receipt branches pass their record fields through
     * here before inserting them.
     */
    private fun htmlText(value: Any): String = TextUtils.htmlEncode(value.toString())
}
