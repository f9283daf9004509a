/*
 * Routes one click to one of several behaviors chosen by the integer action, casting target to the
 * screen or holder type that action expects. Most branches check that screen's form fields in a
 * fixed order and stop at the first failure with an error call and a focus request. Only when
 * every check passes is a request built. It takes one of three forms: a capture intent started for
 * a result, JSON that is Base64-encoded into a parameter string, or an XML fragment passed to
 * callSoapService together with a response handler. Other branches show a searchable list dialog,
 * dismiss a dialog, or update a text field holder. Each action number must be paired with a target
 * of the matching type, or the cast throws ClassCastException on click.
 */
package app.callbacks3

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.recharge.ResponseRouter
import app.servicelogo.LogoAdapter

import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.R
import com.nornenix.customEditTextView.NPCustomEditText

import java.util.Objects
import java.util.Random

import org.json.JSONObject

import textfield.FormFieldHolder
import textfield.PasswordToggleHolder
import textfield.Refreshable

/**
 * Holding an action code and an untyped target lets one listener class serve many views; the
 * target's type is checked only when a click arrives.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; everything comes from action and target. Any action value
     * outside 0 to 11 falls to the else branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Closes progress twice, once through the adapter's activity and once through the
            // adapter's own progressDialog, which must be non-null or the !! throws.
            0 -> {
                (target as ReceiptAdapter).activity.dismissProgress()
                (target as ReceiptAdapter).progressDialog!!.dismiss()
            }

            // Authentication checks run in order: aadhaar number, then mobile number, then the
            // capture mode chosen by kycSpinner.
            1 -> {
                val s = target as NPAepsFAAuthentication
                if (s.aadhaarNo.isEmpty()) {
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.please_enter_aadhaarno)
                    )
                    s.findViewById<NPCustomEditText>(R.id.aadhaarNo).requestFocus()
                } else if (s.mobileNo.isEmpty() || s.mobileNo.length != 10) {
                    // An empty mobile number lands here, and so does one of any length other than
                    // 10; for example, 9 or 11 characters both fail.
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.please_enter_customer_no_and_valid_no)
                    )
                    s.findViewById<NPCustomEditText>(R.id.aadhaarNo).requestFocus()
                } else {
                    // Any exception thrown while building or starting the capture intent is only
                    // printed, so the click then has no visible effect.
                    try {
                        // Position 0 of kycSpinner takes the fingerprint path; any other position
                        // takes the face path.
                        if (s.kycSpinner.selectedItemPosition == 0) {
                            // The fingerprint path also needs a device type, and position 0 of
                            // spnmode counts as none chosen.
                            if (s.findViewById<Spinner>(R.id.spnmode).selectedItemPosition == 0) {
                                MainActivity.R(
                                    s,
                                    R.drawable.sweeterror,
                                    "Please Select Device Type"
                                )
                                s.findViewById<Spinner>(R.id.spnmode).requestFocus()
                            } else {
                                // Because the INFO intent is limited to s.rdServicePackage, only
                                // that package can answer. Its result comes back through the
                                // activity's onActivityResult under rdServiceRequestCode.
                                val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                                intent.setPackage(s.rdServicePackage)
                                s.startActivityForResult(
                                    Intent.createChooser(
                                        intent,
                                        "Select app for fingerprint capture"
                                    ), s.rdServiceRequestCode
                                )
                            }
                        } else {
                            // Face authentication through the UIDAI face RD app
                            var intent: Intent
                            intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                            intent.setPackage("in.gov.uidai.facerd")
                            // nextInt(90000000) gives 0 to 89999999, and adding 10000000 makes the
                            // id always eight digits: 0 becomes "10000000" and 89999999 becomes
                            // "99999999". Seeding with nanoTime gives a new sequence on each
                            // click.
                            val rand_txnid =
                                Random(System.nanoTime()).nextInt(90000000) + 10000000
                            val transaction = rand_txnid.toString()
                            // The generated id goes to getPidOptions and is also carried as the
                            // txnId in the request extra below.
                            s.getPidOptions(transaction)
                            // The XML is built by concatenation; the txnId holds digits only, so
                            // it cannot break the attribute quoting.
                            intent.putExtra(
                                "request",
                                "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + transaction + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                            )
                            // This result returns under faceRequestCode, which lets the activity
                            // tell it apart from a fingerprint result.
                            s.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "Select app for fingerprint capture"
                                ), s.faceRequestCode
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The fields are read into the activity before any check, so settlementRef,
            // selectedPaymentMode and settlementBankName are overwritten on every click, even when
            // a check then fails.
            2 -> {
                val npAepsFundsettlemnt = target as NPAepsFundsettlemnt
                npAepsFundsettlemnt.settlementRef =
                    npAepsFundsettlemnt.findViewById<NPCustomEditText>(R.id.amount).text.toString()
                // The spinner's selected label becomes the key into paymentModeIds on the next
                // statement. These reads sit outside the try below.
                npAepsFundsettlemnt.selectedPaymentMode =
                    npAepsFundsettlemnt.findViewById<Spinner>(R.id.spnpaymentmoderesult)!!
                        .selectedItem.toString()
                // Map the selected payment mode label to its code
                npAepsFundsettlemnt.settlementBankName =
                    npAepsFundsettlemnt.paymentModeIds!![npAepsFundsettlemnt.selectedPaymentMode]
                // This try wraps both the checks and the send; its catch only prints.
                try {
                    // A settlementAmount of 0 counts as no bank chosen, and focus moves to the
                    // bank list field.
                    if (npAepsFundsettlemnt.settlementAmount == 0) {
                        MainActivity.R(
                            npAepsFundsettlemnt,
                            R.drawable.sweeterror,
                            "Please Select Bank"
                        )
                        npAepsFundsettlemnt.findViewById<AutoCompleteTextView>(R.id.spnbanklist)
                            .requestFocus()
                    } else if (npAepsFundsettlemnt.findViewById<NPCustomEditText>(R.id.amount).text.toString() == "") {
                        // The test is an exact comparison with "", so text made only of spaces
                        // passes this check.
                        MainActivity.R(
                            npAepsFundsettlemnt,
                            R.drawable.sweeterror,
                            "Please Enter Settlement Amount"
                        )
                        npAepsFundsettlemnt.findViewById<NPCustomEditText>(R.id.amount)
                            .requestFocus()
                    } else if (npAepsFundsettlemnt.findViewById<NPCustomEditText>(R.id.accountno).text.toString() == "") {
                        // Same exact-empty test as the amount, applied to the account number
                        // field.
                        MainActivity.R(
                            npAepsFundsettlemnt,
                            R.drawable.sweeterror,
                            "Please Enter Account No"
                        )
                        npAepsFundsettlemnt.findViewById<NPCustomEditText>(R.id.accountno)
                            .requestFocus()
                    } else if (npAepsFundsettlemnt.findViewById<Spinner>(R.id.spnpaymentmoderesult).selectedItemPosition == 0) {
                        // Position 0 of the payment mode spinner counts as not chosen. This check
                        // runs after the map lookup above has already stored its result.
                        MainActivity.R(
                            npAepsFundsettlemnt,
                            R.drawable.sweeterror,
                            "Please Select Payment Mode"
                        )
                        npAepsFundsettlemnt.findViewById<Spinner>(R.id.spnpaymentmoderesult)
                            .requestFocus()
                    } else {
                        // If a put throws, the error is only printed and the object is sent with
                        // whatever keys it already holds.
                        val json = JSONObject()
                        try {
                            json.put("SSNID", G1_2.sessionKey)
                            json.put("ASKEY", G1_2.accessKey)
                            json.put("Method", npAepsFundsettlemnt.defaultPaymentMode)
                            json.put("BKID", npAepsFundsettlemnt.settlementAmount)
                            json.put("SAMT", npAepsFundsettlemnt.settlementRef)
                            json.put("TRMD", npAepsFundsettlemnt.settlementBankName)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Base64.DEFAULT wraps its output with newlines. Uri.encode then escapes
                        // those newlines and the '+', '/' and '=' characters, so for example
                        // "ab+/=" becomes "ab%2B%2F%3D".
                        val jtext = json.toString()
                        val data = jtext.toByteArray(charset("UTF-8"))
                        val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                        // The Base64 text is percent-encoded before it goes into the parameter
                        // string.
                        val parameters =
                            "&Method=" + npAepsFundsettlemnt.defaultPaymentMode + "&CData=" + Uri.encode(base64)
                        // The percent-encoded parameter string and the raw Base64 text are both
                        // handed on.
                        npAepsFundsettlemnt.postSettlementRequest(parameters, base64)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Credit card bill payment: the counter is parsed first, then the fields are checked
            // in order, and the request is sent only if the counter is positive.
            3 -> {
                val s = target as NPIPCreditCardActivity
                // counter is updated only when nameField has text. An empty nameField is rejected
                // by the last check below, so counter is always refreshed before any send.
                if (s.nameField!!.text.toString().isNotEmpty()) {
                    // Text that is not a whole number gives 0, which leads to the amount prompt
                    // below.
                    s.counter = s.nameField!!.text.toString().toIntOrNull() ?: 0
                }
                // The checks run in order: card number, its length, cvvField with at least 3
                // characters, expiryField not empty, and nameField not empty.
                if (s.cardNumber.isEmpty()) {
                    MainActivity.R(s, R.drawable.sweeterror, s.resources.getString(R.string.err_empty_crd_num))
                } else if (s.cardNumber.length <= 15) {
                    // Any card number of 15 characters or fewer stops here, so a 15-digit number
                    // fails and a 16-digit one passes.
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.err_minlen_crd_num)
                    )
                } else if (s.cvvField!!.text.toString().isEmpty() || s.cvvField!!.text.toString().length < 3) {
                    // cvvField must hold at least 3 characters; "12" fails and "123" passes.
                    MainActivity.R(s, R.drawable.sweeterror, s.resources.getString(R.string.err_cvv_empty))
                } else if (s.expiryField!!.text.toString().isEmpty()) {
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.please_enter_customer_no_and_valid_no)
                    )
                } else if (s.nameField!!.text.toString().isEmpty()) {
                    MainActivity.R(s, R.drawable.sweeterror, s.resources.getString(R.string.err_empty_name))
                } else {
                    // "500" gives 500 and is sent. "0", "-5" and "12.5" give 0, -5 and 0, and all
                    // three lead to the amount prompt.
                    if (s.counter > 0) {
                        // The three text fields pass through TextUtils.htmlEncode, which escapes
                        // <, >, & and quotes. The card number and the coordinates are inserted as
                        // they stand.
                        val requestXml = ("<REQTYPE>NPWAIPCCBR</REQTYPE>"
                                + "<CCN>" + s.cardNumber + "</CCN>"
                                + "<CCNM>" + TextUtils.htmlEncode(s.cvvField!!.text.toString()) + "</CCNM>"
                                + "<CMOBNO>" + TextUtils.htmlEncode(s.expiryField!!.text.toString()) + "</CMOBNO>"
                                + "<AMT>" + TextUtils.htmlEncode(s.nameField!!.text.toString()) + "</AMT>"
                                + "<LAT>" + G1_2.latitude + "</LAT><LNG>" + G1_2.longitude + "</LNG>")
                        // The reply is routed through a ResponseRouter built with code 22 and this
                        // activity.
                        s.callSoapService(
                            requestXml, "NPWA_IPCCBillRequest", s,
                            ResponseRouter(22, s)
                        )
                    } else {
                        MainActivity.R(
                            s,
                            R.drawable.sweeterror,
                            s.resources.getString(R.string.please_enter_the_amount)
                        )
                    }
                }
            }

            // A new Dialog is built on every click and stored in npdialog_operator, replacing any
            // earlier reference.
            4 -> {
                val s = target as NPOtherUtilitytransactionReport
                s.npdialog_operator = Dialog(s, R.style.DialogSlideAnim)
                val window: Window? = s.npdialog_operator!!.window
                // Objects.requireNonNull throws if the window is null, so the ?. after it never
                // skips the call. The transparent background lets only the layout's own drawing
                // show.
                Objects.requireNonNull(window)?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                // requestWindowFeature must come before setContentView; Android throws if a
                // feature is requested after content is set.
                s.npdialog_operator!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                s.npdialog_operator!!.setContentView(R.layout.operator_dialog)
                s.npdialog_operator!!.setCancelable(true)
                val inputSearch =
                    s.npdialog_operator!!.findViewById<View>(R.id.dialog_et_operator) as EditText
                s.reportRecyclerView = s.npdialog_operator!!.findViewById(R.id.oprrecyclerview)
                val txtNoRecord =
                    s.npdialog_operator!!.findViewById<View>(R.id.dialog_et_nooperator) as TextView
                // The watcher is given the search field, this report screen and mode 0; action 6
                // passes mode 1 instead.
                inputSearch.addTextChangedListener(SearchTextWatcher(inputSearch, s, 0))
                // The keyboard stays hidden when the dialog opens.
                s.npdialog_operator!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // A null list throws at the !!. An empty list hides the search field and shows the
                // no-record text, and no adapter is attached.
                if (s.transactions!!.size > 0) {
                    // The adapter receives the whole list along with the "Report" label.
                    s.OthermAdapter = LogoAdapter(s, s.transactions!!, "Report")
                    s.reportRecyclerView!!.layoutManager = LinearLayoutManager(s)
                    s.reportRecyclerView!!.itemAnimator = DefaultItemAnimator()
                    s.reportRecyclerView!!.adapter = s.OthermAdapter
                } else {
                    inputSearch.visibility = View.GONE
                    txtNoRecord.visibility = View.VISIBLE
                }
                s.npdialog_operator!!.show()
            }

            // Bank details: searchText and selectedText must both be non-empty, and either one
            // being empty gives the same message and focus. Then account number and IFSC are
            // checked.
            5 -> {
                val s = target as NPSelfBank
                try {
                    if (s.searchText == "") {
                        MainActivity.R(s, R.drawable.sweeterror, "Please Select Bank")
                        s.bankInput!!.requestFocus()
                    } else if (s.selectedText == "") {
                        MainActivity.R(s, R.drawable.sweeterror, "Please Select Bank")
                        s.bankInput!!.requestFocus()
                    } else if (s.findViewById<NPCustomEditText>(R.id.accountno).text.toString() == "") {
                        MainActivity.R(
                            s,
                            R.drawable.sweeterror,
                            "Please Enter Account Number"
                        )
                        s.findViewById<NPCustomEditText>(R.id.accountno).requestFocus()
                    } else if (s.findViewById<NPCustomEditText>(R.id.ifsccode).text.toString() == "") {
                        MainActivity.R(s, R.drawable.sweeterror, "Please Enter IFSC Code")
                        s.findViewById<NPCustomEditText>(R.id.ifsccode).requestFocus()
                    } else {
                        // BKID takes selectedText, while the account and IFSC values are read from
                        // their fields again at send time. A put failure is only printed.
                        val json = JSONObject()
                        try {
                            json.put("SSNID", G1_2.sessionKey)
                            json.put("ASKEY", G1_2.accessKey)
                            json.put("Method", s.transactionType)
                            json.put("BKID", s.selectedText)
                            json.put(
                                "ACNO",
                                s.findViewById<NPCustomEditText>(R.id.accountno).text.toString()
                            )
                            json.put(
                                "IFSC",
                                s.findViewById<NPCustomEditText>(R.id.ifsccode).text.toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val jtext = json.toString()
                        val data = jtext.toByteArray(charset("UTF-8"))
                        val base64 = Base64.encodeToString(data, Base64.DEFAULT)
                        // As with settlement, the Base64 text is percent-encoded in the parameters
                        // and also passed on separately.
                        val parameters = "&Method=" + s.transactionType + "&CData=" + Uri.encode(base64)
                        // As in action 2, the encoded parameters and the raw Base64 text are both
                        // passed on.
                        s.requestBankApi(parameters, base64)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Builds the same dialog as action 4, but for NPUtilitytransactionReport: it fills
            // recyclerView from transactionList and gives the watcher mode 1.
            6 -> {
                val s = target as NPUtilitytransactionReport
                s.npdialog_operator = Dialog(s, R.style.DialogSlideAnim)
                val window: Window? = s.npdialog_operator!!.window
                Objects.requireNonNull(window)?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                s.npdialog_operator!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                s.npdialog_operator!!.setContentView(R.layout.operator_dialog)
                s.npdialog_operator!!.setCancelable(true)
                val inputSearch =
                    s.npdialog_operator!!.findViewById<View>(R.id.dialog_et_operator) as EditText
                s.recyclerView = s.npdialog_operator!!.findViewById(R.id.oprrecyclerview)
                val txtNoRecord =
                    s.npdialog_operator!!.findViewById<View>(R.id.dialog_et_nooperator) as TextView
                inputSearch.addTextChangedListener(SearchTextWatcher(inputSearch, s, 1))
                s.npdialog_operator!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // As in action 4, a null transactionList throws, and an empty one shows the
                // no-record text with no adapter.
                if (s.transactionList!!.size > 0) {
                    s.OthermAdapter = LogoAdapter(s, s.transactionList!!, "Report")
                    s.recyclerView!!.layoutManager = LinearLayoutManager(s)
                    s.recyclerView!!.itemAnimator = DefaultItemAnimator()
                    s.recyclerView!!.adapter = s.OthermAdapter
                } else {
                    inputSearch.visibility = View.GONE
                    txtNoRecord.visibility = View.VISIBLE
                }
                s.npdialog_operator!!.show()
            }

            // Dismisses the wallet's OTP dialog.
            7 -> {
                (target as NPWallet).otpDialog.dismiss()
            }

            // The first field must be non-empty, and the second must be exactly 10 characters:
            // "9876543210" passes and "98765" fails.
            8 -> {
                val s = target as NP_PaytmUPIActivity
                if (s.upiIdEditText!!.text.toString().isEmpty()) {
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.please_enter_upiid)
                    )
                } else if (s.amountEditText!!.text.toString().isEmpty() || s.amountEditText!!.text.toString().length != 10) {
                    MainActivity.R(
                        s,
                        R.drawable.sweeterror,
                        s.resources.getString(R.string.please_enter_valid_mobile_no)
                    )
                } else {
                    val s1 = s.upiIdEditText!!.text.toString()
                    val s2 = s.amountEditText!!.text.toString()
                    // Both values go into CSNM and CSMN as typed, inside a WAREQ root element, and
                    // CSEM is sent empty.
                    val requestXml =
                        "<WAREQ><REQTYPE>NPWAPTUA</REQTYPE><CSNM>" + s1 + "</CSNM><CSMN>" + s2 + "</CSMN><CSEM></CSEM></WAREQ>"
                    // The reply goes to a ResponseCallback built with code 1 and this activity.
                    s.callSoapService(
                        requestXml, "NPWA_PayTMUPIACT", s,
                        ResponseCallback(1, s)
                    )
                }
            }

            // Clear action: it runs only when textInput is non-null, and refreshState is called
            // after the text is cleared.
            9 -> {
                (target as FormFieldHolder).textInput?.let {
                    // Editable.clear empties the existing text in place rather than setting a new
                    // one.
                    it.text?.clear()
                    (target as FormFieldHolder).refreshState()
                }
            }

            // The refresh work is delegated entirely to the target.
            10 -> {
                (target as Refreshable).refresh()
            }

            // Show/hide toggle: the cursor position is saved before the transformation is swapped
            // and restored afterwards, then refreshState is called.
            11 -> {
                (target as PasswordToggleHolder).textInput?.let {
                    // getSelectionEnd returns -1 when the field has no selection, and the ?: gives
                    // -1 as well if textInput reads null.
                    val selectionStart =
                        (target as PasswordToggleHolder).textInput?.selectionEnd ?: -1
                    // If the text is currently masked, removing the transformation shows it
                    // plainly. Otherwise the shared PasswordTransformationMethod instance masks it
                    // again.
                    if ((target as PasswordToggleHolder).textInput?.transformationMethod is PasswordTransformationMethod) {
                        (target as PasswordToggleHolder).textInput?.transformationMethod = null
                    } else {
                        (target as PasswordToggleHolder).textInput?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // The saved position is restored only when it is 0 or more, so a -1 from a
                    // missing selection is never passed to setSelection.
                    if (selectionStart >= 0) {
                        (target as PasswordToggleHolder).textInput?.setSelection(selectionStart)
                    }
                    (target as PasswordToggleHolder).refreshState()
                }
            }

            else -> (target as com.google.android.material.datepicker.l_2).S()
        }
    }
}
