/*
 * Handles clicks on the profile-editing screen, with `clicktype` choosing the action. Type 0 opens
 * the document-image dialog and attaches types 1–4 to its four images; those types set the
 * document tag and open the image picker. Type 5 copies the form into fields of the screen, shows
 * a coloured summary with two spinners in `progressDialog3`, and uses type 8 as its cancel button,
 * which falls to the branch that dismisses that dialog. Type 6 opens a birth-date picker. Type 7
 * re-reads and checks the form, then sends an XML request through `callSoapService`. All types
 * share state only through the NPEditeProfile fields they read and write.
 */
package app.callbacks3

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.adapters.StringListAdapter
import app.recharge.SpinnerSelectionListener
import com.google.android.gms.internal.measurement.G1_2
import com.nornenix.MainActivity
import com.nornenix.NPEditeProfile
import com.nornenix.FormDialog
import com.nornenix.R
import com.nornenix.customEditTextView.NPCustomEditText

/**
 * `context` acts as the Android Context for dialogs and resources and also holds the form values,
 * image views and dialog that the click types pass between each other.
 */
class ClickHandler(
    val context: NPEditeProfile,
    val clicktype: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(clicktype) {
            0 -> {
                // Uses a full-screen, no-title theme for the image dialog; the window feature is
                // requested before `setContentView`, because Android expects window features to be
                // set before content is added.
                val img: Dialog = Dialog(context,R.style.Theme_NoTitleBar_Fullscreen)
                img.requestWindowFeature(Window.FEATURE_NO_TITLE)
                img.setContentView(R.layout.dialog_imgcollectiontype)
                // The dialog's views are stored on the screen, so they stay reachable through
                // those fields after this handler returns.
                context.panCardImage = img.findViewById<View>(R.id.paCardImage) as ImageView
                context.aadharImage = img.findViewById<View>(R.id.aadharImage) as ImageView
                context.aadharBackImage = img.findViewById<View>(R.id.aadharBackImage) as ImageView
                context.shopImage = img.findViewById<View>(R.id.shopImage) as ImageView
                context.titleText = img.findViewById<View>(R.id.title_txt) as TextView
                context.subtitleText = img.findViewById<View>(R.id.subtitle) as TextView
                context.statusText = img.findViewById<View>(R.id.status) as TextView
                context.messageText = img.findViewById<View>(R.id.message) as TextView

                val button2 = img.findViewById<View>(R.id.btn_status) as Button
                // On Android 13 (TIRAMISU) and later only CAMERA is requested; older releases also
                // request external-storage read and write.
                val newPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
                // The request is made only when a permission is missing, and the dialog is still
                // shown without waiting for the user's answer.
                if (!context.hasPermissions(newPermissions)) {
                    ActivityCompat.requestPermissions(context, newPermissions, 1)

                }
                button2.setOnClickListener(DismissClickListener(img, 1))
                // Click types 1–4 are attached only here, so document picking is possible only
                // after type 0 has opened this dialog.
                context.panCardImage!!.setOnClickListener(ClickHandler(context, 1))
                context.aadharImage!!.setOnClickListener(ClickHandler(context, 2))
                context.aadharBackImage!!.setOnClickListener(ClickHandler(context, 3))
                context.shopImage!!.setOnClickListener(ClickHandler(context, 4))
                img.show()
            }

            1,2,3,4 -> {
                context.requestPermissions()
                // Maps 1→"pancard", 2→"aadhar", 3→"aadharback", 4→"shop"; the empty-string case
                // cannot be reached from this branch. The tag is assigned before
                // `showImagePickerDialog`, so the screen already holds it when the picker opens.
                context.documentType = when (clicktype) {
                    1 -> "pancard"
                    2 -> "aadhar"
                    3 -> "aadharback"
                    4 -> "shop"
                    else -> ""
                }
                context.showImagePickerDialog()
            }
            5 -> {
                // The dialog is stored on the screen, because the cancel button below (type 8)
                // dismisses it later through the `else` branch.
                context.progressDialog3 = FormDialog(context!!)
                context.progressDialog3!!.setContentView(R.layout.dialog_history)
                val viewholder: ServiceOptionHolder = ServiceOptionHolder()
                val spinner1 =
                    context.progressDialog3!!.findViewById<Spinner>(R.id.spinner1)
                viewholder.spinner = context.progressDialog3!!.findViewById(R.id.spinner2)
                val confirm =
                    context.progressDialog3!!.findViewById<Button>(R.id.btn_submit)
                val cancel =
                    context.progressDialog3!!.findViewById<Button>(R.id.btn_cancel)

                val errorMessageText = context.progressDialog3?.findViewById<TextView>(R.id.errorMessageText)
                val keyColor: Int = ContextCompat.getColor(context,R.color.navyblue)
                val valueColor: Int = ContextCompat.getColor(context,R.color.lightgray)
                // Takes a fresh copy of every form field, so the summary always reflects the
                // current text.
                context.firstName = context.findViewById<NPCustomEditText>(R.id.customEditText1).text.toString()
                context.lastName = context.findViewById<NPCustomEditText>(R.id.customEditText2).text.toString()
                context.middleName = context.findViewById<NPCustomEditText>(R.id.customEditText3).text.toString()
                context.dateOfBirth = context.findViewById<NPCustomEditText>(R.id.customEditText4).text.toString()
                context.aadharNumber = context.findViewById<NPCustomEditText>(R.id.customEditText5).text.toString()
                context.email = context.findViewById<NPCustomEditText>(R.id.customEditText6).text.toString()
                context.mobileNumber = context.findViewById<NPCustomEditText>(R.id.customEditText7).text.toString()
                context.city = context.findViewById<NPCustomEditText>(R.id.customEditText8).text.toString()
                context.pinCode = context.findViewById<NPCustomEditText>(R.id.customEditText9).text.toString()
                context.panNumber = context.findViewById<TextView>(R.id.textViewkyc).text.toString()
                // A LinkedHashMap keeps insertion order, so the summary lines appear in the order
                // of these `put` calls.
                val data =  java.util.LinkedHashMap<String, String>()
                data.put("Firm", context.firstName)
                data.put("First Name", context.lastName)
                data.put("Last Name", context.middleName)
                data.put("Email ID", context.city)
                data.put("Aadhaar No.", context.aadharNumber)
                data.put("PAN No.", context.email)
                data.put("PAN Card Name", context.pinCode)
                data.put("DOB", context.panNumber)
                data.put("Firm Add.", context.dateOfBirth)
                data.put("Pin code", context.mobileNumber)
                // Latitude and longitude are taken from G1_2 as they stand when the dialog opens.
                data.put("Latitude", G1_2.latitude)
                data.put("Longitude", G1_2.longitude)
                val maxKeyLength = data.keys.maxOfOrNull { it.length }
                val builder = SpannableStringBuilder()
                for ((key, value) in data) {
                    val keyText = "$key:"
                    val keySpannable = SpannableString(keyText)
                    // The key colour covers the whole key including its colon; for example, "Pin
                    // code:" is coloured over characters 0–9.
                    keySpannable.setSpan(ForegroundColorSpan(keyColor), 0, keyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    val valueText = "$value\n"
                    val valueSpannable = SpannableString(valueText)
                    // The span ends at `value.length`, so the trailing newline is not coloured;
                    // for a value of "12345" the text "12345\n" is coloured over characters 0–5
                    // only.
                    valueSpannable.setSpan(ForegroundColorSpan(valueColor), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                    builder.append(keySpannable)
                    builder.append(valueSpannable)
                }
                errorMessageText!!.text=builder
                // Type 8 has no branch of its own, so this cancel button reaches `else` and
                // dismisses `progressDialog3`.
                cancel.setOnClickListener(ClickHandler(context, 8))
                val map = HashMap<String, String>()
                val labels = context.resources.getStringArray(R.array.NPRDserviceType)
                val values = context.resources.getStringArray(R.array.NPRDservicePackage)
                val serviceList2: MutableList<String> = mutableListOf(*labels)
                // Convert the MutableList to ArrayList
                val serviceList: ArrayList<String> = ArrayList(serviceList2)
                val labels2 = context.resources.getStringArray(R.array.np_statusttOption)
                val labelsList: MutableList<String> = mutableListOf(*labels2)
                // Convert the MutableList to ArrayList
                val servicetype: ArrayList<String> = ArrayList(labelsList)
                servicetype.remove("All Type")
                // Pairs labels and values by index, so NPRDservicePackage needs at least as many
                // entries as NPRDserviceType; a repeated label keeps the value of its last
                // occurrence.
                for (i in labels.indices) {
                    val label = labels[i]
                    val value = values[i]
                    map[label] = value
                }
                val operators3 = context.resources.getStringArray(R.array.npkyctypeoption)
                val listOfProviders: MutableList<String> = mutableListOf(*operators3)
                // Convert the MutableList to ArrayList
                val serviceType: ArrayList<String> = ArrayList(listOfProviders)
                val operators4 = context.resources.getStringArray(R.array.npkyctypeid)
                val listOfProviders2: MutableList<String> = mutableListOf(*operators4)
                // Convert the MutableList to ArrayList
                val serviceType2: ArrayList<String> = ArrayList(listOfProviders2)
                // The first spinner lists the KYC type options and reports its selection, together
                // with `viewholder`, to SpinnerSelectionListener.
                val typeAdapter = StringListAdapter(context, serviceType, 2)
                spinner1.adapter = typeAdapter
                spinner1.onItemSelectedListener = SpinnerSelectionListener(13,viewholder)
                val adapter = StringListAdapter(context, serviceList, 2)
                (viewholder.spinner!! as Spinner).adapter = adapter
                (viewholder.spinner as Spinner).onItemSelectedListener = ServiceTypeSelectionListener(viewholder, context, map)
                // Confirm passes the same `viewholder`, whose `spinner` holds the second spinner,
                // to ClickDispatcher.
                confirm.setOnClickListener(ClickDispatcher(viewholder,4,context))
                context.progressDialog3!!.show()
            }
            6 ->{
                val dateOfBirthListener = BirthDateListener(context)
                // DatePickerDialog counts months from 0 while `selectedMonth` is counted from 1,
                // so a stored 3 opens the picker on month index 2; the chosen date goes to
                // BirthDateListener.
                val datePickerDialog = DatePickerDialog(
                    context,
                    dateOfBirthListener,
                    context.selectedYear,
                    context.selectedMonth - 1,
                    context.selectedDay
                )
                datePickerDialog.show()
            }

            7 ->{

                // Re-reads the form here rather than relying on type 5, so the request uses the
                // current text even if the summary was never opened.
                context.firstName = context.findViewById<NPCustomEditText>(R.id.customEditText1).text.toString()
                context.lastName = context.findViewById<NPCustomEditText>(R.id.customEditText2).text.toString()
                context.middleName = context.findViewById<NPCustomEditText>(R.id.customEditText3).text.toString()
                context.dateOfBirth = context.findViewById<NPCustomEditText>(R.id.customEditText4).text.toString()
                context.aadharNumber = context.findViewById<NPCustomEditText>(R.id.customEditText5).text.toString()
                context.email = context.findViewById<NPCustomEditText>(R.id.customEditText6).text.toString()
                context.mobileNumber = context.findViewById<NPCustomEditText>(R.id.customEditText7).text.toString()
                context.city = context.findViewById<NPCustomEditText>(R.id.customEditText8).text.toString()
                context.pinCode = context.findViewById<NPCustomEditText>(R.id.customEditText9).text.toString()
                context.panNumber = context.findViewById<TextView>(R.id.textViewkyc).text.toString()

                // Only the first empty field found is reported: a message is shown, focus is
                // requested, and no request is sent.
                if(context.firstName.isEmpty()){
                    MainActivity.showMessage(context,R.drawable.baseline_delete_24,context.resources.getString(R.string.enter_agent_name))
                    context.findViewById<NPCustomEditText>(R.id.customEditText1).requestFocus()
                }else if(context.dateOfBirth.isEmpty()){
                    MainActivity.showMessage(context,R.drawable.baseline_delete_24,context.resources.getString(R.string.select_dob2))
                    context.findViewById<NPCustomEditText>(R.id.customEditText4).requestFocus()
                }else if(context.city.isEmpty()){
                    MainActivity.showMessage(context,R.drawable.baseline_delete_24,context.resources.getString(R.string.enter_email2))
                    context.findViewById<NPCustomEditText>(R.id.customEditText4).requestFocus()
                }else if(context.pinCode.isEmpty()){
                    MainActivity.showMessage(context,R.drawable.baseline_delete_24,context.resources.getString(R.string.enter_pincode))
                    context.findViewById<NPCustomEditText>(R.id.customEditText4).requestFocus()
                }else if(context.panNumber.isEmpty()){
                    MainActivity.showMessage(context,R.drawable.baseline_delete_24,context.resources.getString(R.string.enter_pan_number))
                    context.findViewById<NPCustomEditText>(R.id.customEditText4).requestFocus()
                }else {

                    // The request carries the state's id, not its name; the name shown in the
                    // state spinner is looked up in `stateIdMap`.
                    val spinnerState = context.findViewById<Spinner>(R.id.spinnerState)
                    val selectedState = spinnerState.selectedItem.toString()
                    // A state name missing from the map gives null, which the string template
                    // writes into the request as the text "null".
                    val selectedStateId = context.stateIdMap!![selectedState]
                    try {
                        // Entered text values are XML-escaped before they are inserted into the request text.
                        val requestData = "<WAREQ>" +
                                "<REQTYPE>NPWAUAI</REQTYPE>"+
                                "<AGTNM>${xmlText(context.lastName)}</AGTNM>"+
                                "<ADD>${xmlText(context.bankName)}</ADD>"+
                                "<STTID>${selectedStateId}</STTID>"+
                                "<CITY>${xmlText(context.ifscCode)}</CITY>"+
                                "<PINCD>${xmlText(context.mobileNumber)}</PINCD>"+
                                "<PANNO>${xmlText(context.email)}</PANNO>"+
                                "<ADRNO>${xmlText(context.aadharNumber)}</ADRNO>"+
                                "<PANIF>${context.panCardBase64}</PANIF>"+
                                "<ADRFRTIF>${context.aadharBase64}</ADRFRTIF>"+
                                "<ADRBCKIF>${context.aadharBackBase64}</ADRBCKIF>"+
                                "<SHPIF>${context.shopImageBase64}</SHPIF>"+
                                "<EMLID>${xmlText(context.city)}</EMLID>"+
                                "<PANNM>${xmlText(context.pinCode)}</PANNM>"+
                                "<PANDOB>${xmlText(context.panNumber)}</PANDOB>"+
                                "</WAREQ>"

                        // The reply is handled by EditProfileResponseHandler.
                        context.callSoapService(requestData, "NPWA_UpdateAgentInfo", context,EditProfileResponseHandler(context,1))
                    } catch (e: Exception) {
                        // Any exception while building or sending the request is only printed, so
                        // the click ends without an error shown on screen.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Reached by type 8 (the cancel button set up in type 5) and by any other unlisted
                // type; `progressDialog3` must already have been created by type 5.
                context.progressDialog3!!.dismiss()
            }
        }
    }

    /**
     * Converts the value to text and escapes `<`, `>`, `&`, `'` and `"` through `htmlEncode`, so
     * "A&B" becomes "A&amp;B"; a null value becomes the text "null".
     */
    private fun xmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
