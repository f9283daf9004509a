/*
 * Shows a utility bill payment form whose fields come from a service-side field list, then checks
 * the user's entries and packs them for later requests. onCreate asks for the field list of the
 * service id passed in the intent. addInputField and addMasterSpinner add text inputs and spinners
 * to one container, each tagged by its field key. collectFieldData, validateFieldData and
 * resetFieldData walk fieldList over those tagged views and write the entries into fieldValues as
 * key|value pairs joined by $. showBillDialog shows fetched bill details, and updateTotalAmount
 * keeps the total and the total-with-fee views in step with the chosen amounts and the fee input.
 */
package com.nornenix

import app.model.BillAvenueItem
import app.model.FieldSpec
import app.adapters.ItemAdapter
import app.callbacks3.ClickDispatcher
import app.callbacks3.OperatorDbHelper
import callbacks.OptionList
import app.callbacks3.ServiceTypeResponseHandler
import app.callbacks3.UtilityDetailsClickListener
import app.callbacks3.UtilityResponseHandler
import app.recharge.BillAdapter
import app.recharge.MultiTextWatcher
import listeners.JsonResponseListener
import listeners.ServiceLogoCallback

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import androidx.recyclerview.widget.DefaultItemAnimator

class NPUtilityDetails : MainActivity(), ServiceLogoCallback {
    /**
     * Views found through findCachedView, keyed by resource id; an id whose lookup returned null
     * is not stored, so it is looked up again next time.
     */
    val viewCache = mutableMapOf<Int, View>()
    @JvmField
    var masterData: OptionList? = null
    /**
     * Field definitions that the three form walkers iterate; must be set before any of them runs,
     * as each reads it with !!.
     */
    var fieldList: ArrayList<FieldSpec>? = null
    @JvmField
    var fieldValues: String? = null
    var inputText = ""
    var displayText = ""
    @JvmField
    var spinnerAdapter : ItemAdapter? = null
    /**
     * One OptionList per spinner field key; the walkers read the selected value from here, so a
     * master or choice field with no entry throws on !! and the walk ends in its catch.
     */
    val masterDataByKey = mutableMapOf<String, OptionList>()
    /**
     * Service id from the "serid" extra, sent in the field-list request.
     */
    @JvmField
    var serviceId = ""
    var pageName = ""
    var serviceName = ""

    /**
     * The dialog and the four views below are set only in showBillDialog, so updateTotalAmount and
     * the getters throw UninitializedPropertyAccessException if called before it runs.
     */
    lateinit var billAvenueDilog : FormDialog
    lateinit var tvamtafterccf: TextView
    lateinit var tvtotalamt: EditText
    lateinit var etamtfield: EditText
    lateinit var etamtrcff: EditText

    /** MultiTextWatcher (kind 4)'s names for the fee input, the total and the total-with-fee view. */
    fun getCcfAmountField(): EditText = etamtrcff
    fun getTotalAmountField(): EditText = tvtotalamt
    fun getAmountAfterCcfView(): TextView = tvamtafterccf
    /**
     * Extra amount options (name and amount) parsed from AMTOPT in showBillDialog and handed to
     * BillAdapter.
     */
    lateinit var amountOptionList: ArrayList<BillAvenueItem>
    /**
     * The bill amount from BAMT; updateTotalAmount restarts from it on each call.
     */
    var totalBillAmount: String = ""

    /**
     * The last list handed to updateTotalAmount, kept as the same list object.
     */
    @JvmField var checkedList = ArrayList<Any>()

    /**
     * Builds the database name as "NP" followed by G1_2.appName and hands it, with
     * G1_2.databaseVersion, to OperatorDbHelper when the activity object is constructed, before
     * onCreate runs.
     */
    init {
        val dbName = "NP" + G1_2.appName
        val dbVersion = G1_2.databaseVersion
        OperatorDbHelper(this, dbVersion, dbName)
    }

    companion object {
        /**
         * Status code in STCODE that handleResponse treats as success.
         */
        const val DEFAULT_CODE = 0

        /**
         * Shows the outcome of a submit response: STCODE equal to DEFAULT_CODE shows STMSG with
         * the check icon and clears the form through resetFieldData; any other code shows STMSG
         * with the cancel icon. A missing or non-integer STCODE, or a missing STMSG, throws
         * JSONException and ends in the generic parsing alert.
         */
        @JvmStatic
        fun handleResponse(context: NPUtilityDetails, response: JSONObject) {

            try {

                when(response.getInt("STCODE")) {
                    DEFAULT_CODE -> {
                        showAlert(context, R.drawable.ic_check_circle, response.getString("STMSG"))
                        context.resetFieldData()
                    }
                    else -> {
                        showAlert(context, R.drawable.ic_cancel, response.getString("STMSG"))
                    }
                }
            }
            catch(e : Exception) {
                e.printStackTrace()
                showAlert(context, R.drawable.ic_cancel, "Data Parsing Error")
            }
        }
    }
    /**
     * Adds one single-line text input, in its own padded row, to the field container. The tag is
     * "FIELD" + key, so key "ACC" gives "FIELDACC", the tag the walkers search for; the key
     * "FIELDPIN" is kept as it is. maxLength caps input through a LengthFilter, and dataType is
     * used as the raw InputType value.
     */
    fun addInputField(dataType : Int, maxLength : Int, hint : String, key : String) {

        try {
            val padding5I = resources.getDimensionPixelOffset(R.dimen.space_large)

            val containerLayout =  LinearLayout(this)
            val containerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val editText = TextInputEditText(this, null)
            editText.tag = when(key) {
                "FIELDPIN" -> key
                else -> "FIELD" + key
            }
            editText.inputType = dataType
            editText.textSize = 14f
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editText.hint = hint
            editText.setHintTextColor(resources.getColor(R.color.gray))
            editText.maxLines = 1
            editText.setPadding(padding5I, padding5I, padding5I, padding5I)
            editText.layoutParams = containerLayoutParams
            editText.background = resources.getDrawable(R.drawable.edittext_background, null)
            editText.setPadding(padding5I, padding5I, padding5I, padding5I)
            editText.layoutParams = containerLayoutParams

            containerLayout.setPadding(0, padding5I, 0, 0)
            containerLayout.addView(editText)
            this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields).addView(containerLayout)
        }
        catch(e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Adds a header label and a 35dp-high spinner tagged "spinner" + key, backed by a new empty
     * OptionList, then requests that field's master list. Any exception is printed, and the views
     * already added stay in the container.
     */
    fun addMasterSpinner(hint: String, key: String) {
        try {
            // Starts with a fresh OptionList, kept by its field key. Each spinner's master-list
            // response fills that spinner's own list and adapter.
            masterData = OptionList(0)
            masterDataByKey[key] = masterData!!
            val headerTextView = TextView(this)
            headerTextView.text = hint
            val headerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            headerTextView.layoutParams = headerLayoutParams
            this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields).addView(headerTextView, headerLayoutParams)

            val spinner = Spinner(this)
            spinner.tag = "spinner" + key
            val items = masterData!!.items
            spinnerAdapter = ItemAdapter(R.layout.list_row_spinner, this, 6)
            spinnerAdapter!!.layoutRes = R.layout.list_row_spinner
            spinnerAdapter!!.items = items
            spinner.adapter = spinnerAdapter
            spinner.background = resources.getDrawable(R.drawable.spinner_background, null)
            val spinnerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt()
            val spinnerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spinnerHeight)
            spinner.layoutParams = spinnerLayoutParams
            this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields).addView(spinner)

            try {
                // The request body names the field key in FID, so the reply is for this field's
                // options.
                val xmlRequest = "<REQTYPE>NPWAUGML</REQTYPE><FID>$key</FID>"
                // Several spinners can be added before any reply comes back, and each addition
                // overwrites the shared masterData and spinnerAdapter. Capturing this spinner's
                // pair here and restoring it inside the callback makes those shared fields point
                // at the right list and adapter while the handler processes this reply.
                val ownList = masterData
                val ownAdapter = spinnerAdapter
                val handler = ServiceTypeResponseHandler(this, 0)
                callSoapService(xmlRequest, "NPWA_UBGetMasterList", this, JsonResponseListener { json ->
                    masterData = ownList
                    spinnerAdapter = ownAdapter
                    handler.onResponse(json)
                })
            }
            catch(e : Exception) {
                e.printStackTrace()
            }
        }
        catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks required fields and packs every field into fieldValues, returning true only when both
     * succeed. A required spinner still at position 0 gets an error on its shown item view, and a
     * required empty text input gets "Enter <label>"; either one takes focus and the method
     * returns false at once, leaving fieldValues unchanged.
     */
    fun collectFieldData() : Boolean {

        var status = false
        val xmlBuilder = StringBuilder()

        try {
            val containerView = this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields)

            for(i in 0 until fieldList!!.size) {
                val field = fieldList!![i] as FieldSpec

                if(field.type.equals("master", true) || field.type.equals("choice", true)) {
                    val userData = containerView.findViewWithTag<Spinner>("spinner" + field.key)

                    // Position 0 is treated as the unselected placeholder entry.
                    if(field.isRequired && userData.selectedItemPosition == 0) {
                        (userData.getChildAt(0) as TextView).error = "Message"
                        userData.requestFocus()
                        return false
                    }
                    // The selected position indexes the field's own list, so the spinner adapter
                    // and that list must hold the same items in the same order.
                    xmlBuilder.append(field.key).append("|").append(masterDataByKey[field.key]!!.getItem(userData.selectedItemPosition).value)
                }
                else {
                    val userData = containerView.findViewWithTag<EditText>("FIELD" + field.key)

                    // If field is empty
                    if(field.isRequired && userData.text.toString().isEmpty()) {
                        userData.error = "Enter " + field.label
                        userData.requestFocus()
                        return false
                    }
                    xmlBuilder.append(field.key).append("|").append(userData.text.toString())
                }
                // Each pair ends with "$", and the trailing one is cut below. Example: ACC with
                // "12345" and CITY selecting an item valued "7" give "ACC|12345$CITY|7".
                xmlBuilder.append("$")
            }

            // With an empty fieldList the builder is empty, substring(0, -1) throws, and the catch
            // shows the alert and returns false.
            fieldValues = xmlBuilder.substring(0, xmlBuilder.length - 1)
            status = true
        }
        catch(e: Exception) {
            e.printStackTrace()
            showAlert(this, R.drawable.ic_cancel, "Error Occured - Get Field Data")
        }

        return status
    }

    /**
     * Clears required fields after a successful submit and rebuilds fieldValues from what remains.
     * Only required fields are reset: a required spinner goes back to position 0 and a required
     * text input is emptied, while optional fields keep their entries and are packed as they
     * stand.
     */
    fun resetFieldData() {

        val xmlBuilder = StringBuilder()

        try {
            val containerView = this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields)

            for(i in 0 until fieldList!!.size) {
                val field = fieldList!![i] as FieldSpec

                if(field.type.equals("master", true) || field.type.equals("choice", true)) {
                    val userData = containerView.findViewWithTag<Spinner>("spinner" + field.key)

                    if(field.isRequired && userData.selectedItemPosition > 0) {
                        userData.setSelection(0)
                    }
                    // setSelection has already run just above, so the value packed for a reset
                    // spinner is that of item 0.
                    xmlBuilder.append(field.key).append("|").append(masterDataByKey[field.key]!!.getItem(userData.selectedItemPosition).value)
                }
                else {
                    val userData = containerView.findViewWithTag<EditText>("FIELD" + field.key)

                    if(field.isRequired && userData.text.toString().isNotEmpty()) {
                        userData.setText("")
                    }
                    xmlBuilder.append(field.key).append("|").append(userData.text.toString())
                }
                xmlBuilder.append("$")
            }

            fieldValues = xmlBuilder.substring(0, xmlBuilder.length - 1)
        }
        catch(e: Exception) {
            e.printStackTrace()
            showAlert(this, R.drawable.ic_cancel, "Error Occured - Get Field Data")
        }

    }

    /** Checks and collects the form for payment (collectFieldData), as PaymentCallback calls it. */
    fun validation(): Boolean = collectFieldData()

    /** Sends a request of the bill form (callSoapService). */
    fun sendRequest(body: String, method: String, context: android.content.Context, listener: listeners.JsonResponseListener) =
        callSoapService(body, method, context, listener)

    /**
     * Second check, run ahead of validating with the service. Text fields count as required when
     * validateFlag is 1 rather than isRequired, and a text field with fixedFlag 1 is packed as "1"
     * whatever was typed. For spinners, only a missing selection (position -1) stops it; the
     * placeholder at position 0 passes and its value is packed.
     */
    fun validateFieldData() : Boolean {

        var status = false
        val xmlBuilder = StringBuilder()

        try {
            val containerView = this.findCachedView<LinearLayout>(R.id.layout_np_ud_fields)

            for (i in 0 until fieldList!!.size) {

                val field  = fieldList!![i] as FieldSpec
                // Looked up for every field, but read only in the text branches below.
                val editText = containerView.findViewWithTag<EditText>("FIELD" + field.key)

                if (field.type.equals("master", true) || field.type.equals("choice", true)) {
                    val spinner: Spinner = containerView.findViewWithTag("spinner" + field.key)
                    if (field.isRequired && spinner.selectedItemPosition < 0) {
                        (spinner.getChildAt(0) as TextView).error = "Please Select " + field.label
                        spinner.requestFocus()
                        return false
                    }
                }
                else {
                    if(field.validateFlag == 1 && editText.text.toString().isEmpty()) {
                        editText.error = "Enter ${field.label}"
                        editText.requestFocus()
                        return false
                    }
                }

                // Packing runs in the same pass, right after each field's check, so a failure
                // midway returns false and leaves fieldValues as it was.
                if (field.type.equals("master", true) || field.type.equals("choice", true)) {
                    val spinner: Spinner = containerView.findViewWithTag("spinner" + field.key)
                    xmlBuilder.append(field.key).append("|")
                        .append(masterDataByKey[field.key]!!.getItem(spinner.selectedItemPosition).value)
                } else {
                    if (field.fixedFlag == 1) {
                        xmlBuilder.append(field.key).append("|").append("1")
                    } else {
                        xmlBuilder.append(field.key).append("|").append(editText.text.toString())
                    }
                }

                xmlBuilder.append("$")
            }

            fieldValues = xmlBuilder.substring(0, xmlBuilder.length - 1)
            status = true
        } catch (e: Exception) {
            e.printStackTrace()
            showAlert(this, R.drawable.ic_cancel, "Error Occurred - Get Field Data")
        }
        return status
    }

    /**
     * Returns the view with this id, first from viewCache and otherwise from findViewById, storing
     * a found view for later calls. The cast to T is unchecked, so asking for the wrong view type
     * fails with ClassCastException where the result is used.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }


    /**
     * Builds and shows a cancelable dialog with bill details from jsonObject and keeps its input
     * and total views in the lateinit fields, so updateTotalAmount and MultiTextWatcher can reach
     * them. jsonObject must hold Biller-Name, Customer-Name, Bill-Date, Bill-Period, Bill-Number,
     * DueDate and BAMT.
     */
    fun showBillDialog(jsonObject : JSONObject, additional: Any, requestData: String, jsonObject2: JSONObject) {

        billAvenueDilog = FormDialog(this, R.style.NormalTheme)
        billAvenueDilog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        billAvenueDilog.setContentView(R.layout.bill_avenue_dilog)
        billAvenueDilog.setCancelable(true)


        val tvbillername: TextView = billAvenueDilog.findViewById(R.id.tv_bills_billername)
        val tvcustomername: TextView = billAvenueDilog.findViewById(R.id.tv_bills_customername)
        val tvbilldate: TextView = billAvenueDilog.findViewById(R.id.tv_billsbilldate)
        val tvbillperiod: TextView = billAvenueDilog.findViewById(R.id.tv_bills_billperiod)
        val tvbillnumber: TextView = billAvenueDilog.findViewById(R.id.tv_bills_billnumber )
        val tvbillduedate: TextView = billAvenueDilog.findViewById(R.id.tv_bills_billduedate)
        tvtotalamt = billAvenueDilog.findViewById(R.id.et_bills_totalamt)
        val rvadditionalamounttypes: RecyclerView = billAvenueDilog.findViewById(R.id.rv_bills_additionalamounttypes)
        tvamtafterccf = billAvenueDilog.findViewById(R.id.tv_bills_amtafterccf)
        etamtrcff = billAvenueDilog.findViewById(R.id.et_bills_amtrcff)
        val btnUBDetailsValidate: Button = billAvenueDilog.findViewById(R.id.btn_lr_validate)


        try {
            tvbillername.text = jsonObject.getString("Biller-Name")
            tvcustomername.text = jsonObject.getString("Customer-Name")
            tvbilldate.text = jsonObject.getString("Bill-Date")
            tvbillperiod.text = jsonObject.getString("Bill-Period")
            tvbillnumber.text = jsonObject.getString("Bill-Number")
            tvbillduedate.text= jsonObject.getString("DueDate")
            tvtotalamt.setText(jsonObject.getString("BAMT"))
            // BAMT is also kept as text, so updateTotalAmount can start again from the original
            // bill amount after the total field has been overwritten.
            totalBillAmount = jsonObject.getString("BAMT")

            amountOptionList = ArrayList()

            // AMTOPT is read from jsonObject2, while the type of additional decides whether it is
            // read as an array of options or as one option object; an empty array leaves the list
            // empty and sets no adapter.
            if (jsonObject2.has("AMTOPT")) {
                if (additional is JSONArray) {
                    var additionalAmtTypesArrayList : JSONArray = JSONArray()
                    additionalAmtTypesArrayList = jsonObject2.getJSONArray("AMTOPT")

                    if (additionalAmtTypesArrayList.length() > 0) {
                        for (j in 0 until additionalAmtTypesArrayList.length()) {
                            val additionalAmountTypesModel = additionalAmtTypesArrayList.getJSONObject(j)
                            var billAvenueItem = BillAvenueItem()
                            billAvenueItem.name = additionalAmountTypesModel.getString("AMTNM")
                            billAvenueItem.amount = additionalAmountTypesModel.getString("AMTVAL")
                            amountOptionList.add(billAvenueItem)
                        }

                        val billAdapter = BillAdapter(this , amountOptionList)
                        rvadditionalamounttypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        rvadditionalamounttypes.itemAnimator = DefaultItemAnimator()
                        rvadditionalamounttypes.adapter = billAdapter
                    }

                }
                else if (additional is JSONObject) {
                    var additionalAmountTypesModel: JSONObject = JSONObject()
                    additionalAmountTypesModel = jsonObject2.getJSONObject("AMTOPT")
                    var billAvenueItem = BillAvenueItem()
                    billAvenueItem.name = additionalAmountTypesModel.getString("AMTNM")
                    billAvenueItem.amount = additionalAmountTypesModel.getString("AMTVAL")
                    amountOptionList.add(billAvenueItem)

                    val billAdapter = BillAdapter(this , amountOptionList)
                    rvadditionalamounttypes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    rvadditionalamounttypes.itemAnimator = DefaultItemAnimator()
                    rvadditionalamounttypes.adapter = billAdapter

                }
            }



            // The watcher, kind 4, reads the fee input, the total and the total-with-fee view
            // through the getters above.
            etamtrcff.addTextChangedListener(MultiTextWatcher(this, 4))
            // The total-with-fee view starts at the bill amount as a Double, so BAMT "250" shows
            // "250.0". A non-numeric BAMT throws NumberFormatException, which the JSONException
            // catch below does not handle.
            val millamount = tvtotalamt.text.toString().toDouble()
            tvamtafterccf.setText(millamount.toString())
            // The validate button uses ClickDispatcher kind 5 and carries requestData for its
            // request.
            btnUBDetailsValidate.setOnClickListener(ClickDispatcher(this, 5, requestData))

        } catch (e: JSONException) {
            // After a JSONException the dialog is still shown, with whatever was filled before the
            // failing key.
            e.printStackTrace()
        }


        billAvenueDilog.show()

    }


    /**
     * Recomputes the total and the total-with-fee from the selected amount strings. The total
     * first resets to the bill amount, then each selected amount replaces it in turn, so the last
     * one stays; the fee is then added. Example: bill "300", selected ["120.50", "80"] and fee "5"
     * give a total of 80.0 and 85.0 with the fee. With nothing selected, bill 300 and fee "5" give
     * 305.0.
     */
    override fun updateTotalAmount(selectedAmounts : ArrayList<Any>) {

        var previousSum = 0.0
        tvtotalamt.setText(totalBillAmount.toDouble().toString())

        if (selectedAmounts.size > 0) {
            for (index in selectedAmounts.indices) {

                // Items must be numeric Strings; any other type throws ClassCastException and
                // non-numeric text throws NumberFormatException, and neither is caught here.
                val amount = selectedAmounts[index] as String
                //Convert String To Double
                val num = amount.toDouble()

                tvtotalamt.setText(num.toString())

                // An empty CCF field, or one that is not a number, counts as 0.
                if (etamtrcff.getText().toString().length > 0) {
                    previousSum = (etamtrcff.getText().toString().toDoubleOrNull() ?: 0.0) + tvtotalamt.getText().toString().toDouble()
                    tvamtafterccf.setText(previousSum.toString())
                }
                else if (etamtrcff.getText().toString().length == 0) {
                    // With an empty fee, the shown total alone is used.
                    previousSum = 0.0 + tvtotalamt.getText().toString().toDouble()
                    tvamtafterccf.setText(previousSum.toString())
                }
            }
        }
        else {
            if (etamtrcff.getText().toString().length > 0) {
                previousSum = (etamtrcff.getText().toString().toDoubleOrNull() ?: 0.0) + tvtotalamt.getText().toString().toDouble()
                tvamtafterccf.setText(previousSum.toString())
            }
            else if (etamtrcff.getText().toString().length == 0) {
                previousSum = 0.0 + tvtotalamt.getText().toString().toDouble()
                tvamtafterccf.setText(previousSum.toString())
            }
        }

        // Kept so that later readers of checkedList see the latest selection.
        this.checkedList = selectedAmounts
    }

    /**
     * Sets up the screen: tints the action bar with G1_2.themeColour, reads the intent extras,
     * requests the field list for serviceId and wires the submit and validate buttons.
     * supportActionBar must exist, or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_np_utility_details)
        val color = Color.parseColor(G1_2.themeColour)
        val colorDrawable = ColorDrawable(color)
        val actionBar = supportActionBar!!
        actionBar.setBackgroundDrawable(colorDrawable)

        val bundle = intent
        if(bundle.hasExtra("serid"))
        {
            // An extra that is present but null throws here through !!; a missing one leaves
            // serviceId empty.
            serviceId = bundle.getStringExtra("serid")!!
        }
        if(bundle.hasExtra("pagenm"))
        {
            // toString turns a present but null extra into the text "null".
            pageName = bundle.getStringExtra("pagenm").toString()
        }
        if(bundle.hasExtra("sernm"))
        {
            serviceName = bundle.getStringExtra("sernm")!!
        }

        //  call api to get field detail
        try {
            val xmlRequest = "<REQTYPE>NPWAUGFL</REQTYPE><SID>$serviceId</SID>"
            // The reply is handled by UtilityResponseHandler kind 0; the request goes out before
            // the title is set and the buttons are wired below.
            callSoapService(xmlRequest, "NPWA_UBGetFieldList", this, UtilityResponseHandler(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // serviceName stays "" when the "sernm" extra is absent.
        actionBar.setTitle(serviceName)

        // The logo is hidden only on the landline bills page, matched against the exact string
        // resource text.
        if(pageName.equals(resources.getString(R.string.landlineBills)))
        {
            val imgLogo : ImageView = this.findCachedView(R.id.img_np_ud_logo)
            imgLogo.visibility = View.GONE
        }
        // Submit uses kind 0 and validate uses kind 1 of UtilityDetailsClickListener.
        this.findCachedView<Button>(R.id.btn_np_ud_submit).setOnClickListener(UtilityDetailsClickListener(this, 0))
        this.findCachedView<Button>(R.id.btn_np_ud_validate).setOnClickListener(UtilityDetailsClickListener(this, 1))


    }

    /**
     * After the default back handling, opens NPUtilityCategory and passes pageName along as the
     * "pagenm" extra.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val intent = Intent(this, NPUtilityCategory::class.java)
        intent.putExtra("pagenm",pageName)
        startActivity(intent)
    }


}
