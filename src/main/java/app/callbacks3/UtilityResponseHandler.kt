/*
 * Handles JSON responses for an NPUtilityDetails screen in one of three ways, chosen by the type
 * integer, and treats STCODE 0 as success and any other code as an error whose STMSG text is
 * shown. Type 0 turns a field description, sent as an array or as a single object, into FieldSpec
 * entries in details.fieldList. It also builds a spinner or an input view for each field, stores
 * the amount field's tag in details.inputText, and shows or hides the check-bill and bill-payment
 * buttons. Type 1 shows the fetched bill and fills in the amount field found by that tag, so it
 * depends on type 0 having run first. Any other type builds a payment request from
 * details.fieldValues and sends it with a ServiceTypeResponseHandler of type 3.
 */
package app.callbacks3

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import listeners.JsonResponseListener
import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.NPUtilityDetails
import com.nornenix.R
import alerts.AlertDialogBase
import dialogs.AlertDialogBuilder
import app.model.FieldSpec
import org.json.JSONArray
import org.json.JSONObject
import clickactions.ActionHandler

class UtilityResponseHandler(val details: NPUtilityDetails, val type: Int) :
    JsonResponseListener {
    /**
     * Exceptions are caught inside each branch; type 0 only prints them, while the other types
     * also show "Data Parsing Error".
     */
    override fun onResponse(jsonObject: JSONObject) {
        when (type) {
            0 -> {
                try {
                    if (jsonObject.getInt("STCODE") == 0) {
                        // The flag becomes 1 when a field with ISAF 1 is seen and is cleared when
                        // that field is drawn as a spinner; it decides whether amountField is
                        // looked up afterwards.
                        var isAmountFieldShow = 0
                        // A new list replaces fieldList on every successful response, so entries
                        // from an earlier response are not kept.
                        details.fieldList = ArrayList()
                        // STMSG arrives either as an array of fields or as one object; both paths
                        // build the same FieldSpec, but they differ in the input type chosen for
                        // numeric fields.
                        if (jsonObject["STMSG"] is JSONArray) {
                            val entryArray = jsonObject.getJSONArray("STMSG")
                            for (i in 0 until entryArray.length()) {
                                val entryObject = entryArray.getJSONObject(i)
                                val newField = FieldSpec()
                                newField.key = entryObject.getString("FLDID")
                                newField.label = entryObject.getString("FLDNAME")
                                newField.type = entryObject.getString("FLDTYPE")
                                entryObject.getInt("MAXLEN")
                                newField.validateFlag = entryObject.getInt("ISPF")
                                newField.fixedFlag = entryObject.getInt("ISAF")
                                // Only ISMND equal to 1 marks a field as required; any other
                                // value, such as 0 or 2, makes it optional.
                                if (entryObject.getInt("ISMND") == 1) {
                                    newField.isRequired = true
                                } else {
                                    newField.isRequired = false
                                }
                                details.fieldList!!.add(newField)
                                if (entryObject.getString("FLDNAME") == "Customer Name") {
                                    entryObject.getString("FLDID")
                                }
                                // The tag is "FIELD" plus FLDID, so FLDID "7" gives "FIELD7"; if
                                // several fields have ISAF 1, the last one's tag is kept.
                                if (entryObject.getInt("ISAF") == 1) {
                                    details.inputText = "FIELD" + entryObject.getString("FLDID")
                                    isAmountFieldShow = 1
                                }

                                // Master and choice fields render as spinners, which cannot serve
                                // as the amount EditText, so the flag is cleared when the spinner
                                // is itself the amount field.
                                if (entryObject.getString("FLDTYPE").equals("master", true) or
                                    entryObject.getString("FLDTYPE").equals("choice", true)
                                ) {
                                    details.addMasterSpinner(
                                        entryObject.getString("FLDNAME"),
                                        entryObject.getString("FLDID")
                                    )
                                    // The flag is cleared only for an amount field, so with fields
                                    // [A: ISAF 1, text] and [B: ISAF 0, master] it ends at 1.
                                    if (entryObject.getInt("ISAF") == 1) {
                                        isAmountFieldShow = 0
                                    }
                                } else {
                                    details.addInputField(
                                        if (entryObject.getString("FLDTYPE").equals("Numeric", true)) {
                                            InputType.TYPE_CLASS_NUMBER
                                        } else {
                                            InputType.TYPE_CLASS_TEXT
                                        },
                                        entryObject.getInt("MAXLEN"),
                                        entryObject.getString("FLDNAME"),
                                        entryObject.getString("FLDID")
                                    )
                                }
                            }
                        } else {
                            // Single-field path: the steps mirror the array loop for the one
                            // object.
                            val entryObject = jsonObject.getJSONObject("STMSG")
                            val newField = FieldSpec()
                            newField.key = entryObject.getString("FLDID")
                            newField.label = entryObject.getString("FLDNAME")
                            newField.type = entryObject.getString("FLDTYPE")
                            entryObject.getInt("MAXLEN")
                            newField.validateFlag = entryObject.getInt("ISPF")
                            newField.fixedFlag = entryObject.getInt("ISAF")
                            if (entryObject.getInt("ISMND") == 1) {
                                newField.isRequired = true
                            } else {
                                newField.isRequired = false
                            }
                            details.fieldList!!.add(newField)
                            if (entryObject.getInt("ISAF") == 1) {
                                details.inputText = "FIELD" + entryObject.getString("FLDID")
                                isAmountFieldShow = 1
                            }
                            if (entryObject.getString("FLDTYPE").equals("master", true) or
                                entryObject.getString("FLDTYPE").equals("choice", true)
                            ) {
                                details.addMasterSpinner(
                                    entryObject.getString("FLDNAME"),
                                    entryObject.getString("FLDID")
                                )
                                // With a single field, clearing the flag here has the same effect
                                // as the array path's ISAF check, because the flag can only be 1
                                // if this field set it.
                                isAmountFieldShow = 0
                            } else {
                                details.addInputField(
                                    if ((entryObject.getString("FLDTYPE").equals("Numeric", true)) and
                                        (isAmountFieldShow == 1)
                                    ) {
                                        // A numeric amount field also gets the decimal flag, so a
                                        // value such as 150.50 can be typed.
                                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    } else if ((entryObject.getString("FLDTYPE").equals("Numeric", true))) {
                                        InputType.TYPE_CLASS_NUMBER
                                    } else {
                                        InputType.TYPE_CLASS_TEXT
                                    },
                                    entryObject.getInt("MAXLEN"),
                                    entryObject.getString("FLDNAME"),
                                    entryObject.getString("FLDID")
                                )
                            }
                        }
                        // If no view in utilityData carries the stored tag, the cast to EditText
                        // throws; the outer catch then prints the error, and the button updates
                        // below are skipped.
                        val viewGroup: ViewGroup =  details.findViewById<View>(R.id.utilityData) as ViewGroup
                        if (isAmountFieldShow == 1) {
                            details.amountField =  viewGroup.findViewWithTag<View>(details.inputText) as EditText
                        }
                        // ISVBE 1 shows only the check-bill button and hides the payment view; 2
                        // shows bill payment and the payment view; any other value shows bill
                        // payment and leaves the check-bill button and payment view as they were.
                        if (jsonObject.getInt("ISVBE") == 1) {
                            details.findViewById<View>(R.id.btnCheckBill).setVisibility(
                                View.VISIBLE)
                            details.findViewById<View>(R.id.btnBillPayment).setVisibility(
                                View.GONE)
                            details.paymentView
                            details.paymentView.setVisibility(View.GONE)
                        } else if (jsonObject.getInt("ISVBE") == 2) {
                            details.findViewById<View>(R.id.btnCheckBill).setVisibility(
                                View.GONE)
                            details.findViewById<View>(R.id.btnBillPayment).setVisibility(
                                View.VISIBLE)
                            details.paymentView
                            details.paymentView.setVisibility(View.VISIBLE)
                        } else {
                            details.findViewById<View>(R.id.btnBillPayment).setVisibility(
                                View.VISIBLE)
                        }
                    } else {
                        // On failure, the generated field views are removed so inputs from an
                        // earlier response do not stay on screen, and then both buttons are
                        // hidden.
                        if((details.findViewById<View>(R.id.utilityData) as ViewGroup).getChildCount() > 0) {
                            (details.findViewById<View>(R.id.utilityData) as ViewGroup).removeAllViews()
                        }
                        (details as MainActivity).showMessage(details, R.drawable.ic_error, jsonObject.getString("STMSG"))
                        details.findViewById<View>(R.id.btnCheckBill).setVisibility(
                            View.GONE)
                        details.findViewById<View>(R.id.btnBillPayment).setVisibility(
                            View.GONE)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            1 -> {
                try {
                    val dataResult: JSONObject
                    if (jsonObject.getInt("STCODE") == 0) {
                        // On success STMSG must be an object here; getJSONObject throws if it is a
                        // string, which leads to the "Data Parsing Error" message.
                        dataResult = jsonObject.getJSONObject("STMSG")
                        if (dataResult.has("BILLRESP")) {
                            val billObject = dataResult.getJSONObject("BILLRESP")
                            if (dataResult.has("AMTOPT")) {
                                var amountOpt: Any = JSONArray()
                                // AMTOPT is passed on as it arrives, either a JSONObject or a
                                // JSONArray; the empty array set just before is always replaced.
                                amountOpt = if (dataResult["AMTOPT"] is JSONObject) dataResult.getJSONObject("AMTOPT") else dataResult.getJSONArray("AMTOPT")
                                val reqId = dataResult.getString("REQID")
                                details.showBillDialog(billObject, amountOpt, reqId, dataResult )

                            } else {
                                val sb = StringBuilder()
                                // Each key becomes one "key : value" line with hyphens turned into
                                // spaces, so "Bill-Amount": "250" becomes "Bill Amount : 250".
                                val iter: Iterator<String> = billObject.keys()
                                while (iter.hasNext()) {
                                    val key = iter.next()
                                    val value = billObject.getString(key)
                                    sb.append(key.replace("-"," "))
                                        .append(" : ")
                                        .append(value)
                                        .append("\n")
                                }

                                var utilityData: ViewGroup =details.findViewById<View>(R.id.utilityData) as ViewGroup
                                // The amount field is found with the tag stored by type 0; if it
                                // is missing, the !! throws and the user sees "Data Parsing Error"
                                // instead of the dialog.
                                var editText: EditText? =  utilityData.findViewWithTag<EditText>(details.inputText)
                                editText!!.setText(billObject.getString("BAMT"))

                                val builder = AlertDialogBuilder(details)
                                builder
                                    .title(G1_2.appName)
                                    .message(sb.toString())
                                    .titleColorRes(R.color.black_p50)
                                    .icon(R.drawable.ic_info)
                                (builder.dialog as AlertDialogBase).setCancelable(true)
                                // OK runs ActionHandler(24).
                                builder.positiveText(details.getString(R.string.ok))
                                    .onPositive(ActionHandler(24))
                                    .positiveColorRes(R.color.black_p50)
                                    .addPositiveButton()
                                    .show()
                            }
                        } else {
                            // Without BILLRESP, every key of STMSG is listed in the dialog
                            // instead.
                            val sb = StringBuilder()
                            val iter: Iterator<String> = dataResult.keys()
                            while (iter.hasNext()) {
                                val key = iter.next()
                                val value = dataResult.getString(key)

                                sb.append(key.replace("-"," "))
                                    .append(" : ")
                                    .append(value)
                                    .append("\n")
                            }

                            var utilityData: ViewGroup =details.findViewById<View>(R.id.utilityData) as ViewGroup
                            var editText: EditText? =  utilityData.findViewWithTag<EditText>(details.inputText)
                            editText!!.setText(jsonObject.getString("BAMT"))

                            val builder = AlertDialogBuilder(details)
                            builder
                                .title(G1_2.appName)
                                .message(sb.toString())
                                .titleColorRes(R.color.black_p50)
                                .icon(R.drawable.ic_info)
                            (builder.dialog as AlertDialogBase).setCancelable(true)
                            // Unlike the BILLRESP dialog, OK here has no positive action attached.
                            builder.positiveText(details.getString(R.string.ok))
                                .positiveColorRes(R.color.black_p50)
                                .addPositiveButton()
                                .show()
                        }
                        // The payment button and view are shown only after the dialog step
                        // finishes without an exception.
                        details.findViewById<View>(R.id.btnBillPayment).setVisibility(View.VISIBLE)
                        details.paymentView.setVisibility(View.VISIBLE)
                    } else {
                     (details as MainActivity).showMessage(details, R.drawable.ic_error, jsonObject.getString("STMSG"))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    (details as MainActivity).showMessage(details, R.drawable.ic_error, "Data Parsing Error")
                }
            }
            else -> {
                try{
                    if(jsonObject.getInt("STCODE") == 0){
                        // The request is assembled only when this response has STCODE 0; otherwise
                        // its message is shown and nothing is sent.
                        var pd = "<REQTYPE>NPWAUBP</REQTYPE><SID>${details.serviceId}</SID><DATA>"
                        val chars = details.fieldValues!!

                        // The trim drops leading and trailing characters with codes up to 32, such
                        // as spaces and newlines, and fieldValues is inserted without HTML
                        // encoding, unlike the text values in the other requests.
                        val PD = pd + chars.trim { it <= ' ' } +
                                "</DATA>"+
                                "<LAT>${G1_2.latitude}</LAT>"+
                                "<LONG>${G1_2.longitude}</LONG>"+
                                "<GA>${G1_2.accuracy}</GA>"
                        // The payment response goes to a ServiceTypeResponseHandler built with
                        // code 3.
                        details.callSoapService(PD,"NPWA_UBBillPayment",details,ServiceTypeResponseHandler(details,3))
                    } else {
                     (details as MainActivity).showMessage(details, R.drawable.ic_error, jsonObject.getString("STMSG"))
                    }
                }catch (ex: Exception){
                    ex.printStackTrace()
                    (details as MainActivity).showMessage(details, R.drawable.ic_error, "Data Parsing Error")
                }
            }
        }
    }
}
