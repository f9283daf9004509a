/*
 * Runs an AEPS transaction screen. onCreate loads the layout, fills the device, mini-statement and
 * KYC type spinners from string arrays, attaches listener objects that each carry an integer code,
 * shows the wait dialog and sends the first request with an AepsCallback bound to this activity.
 * Capturing a fingerprint is a two-step intent round trip. A discovery result reaches
 * onActivityResult, which hands it to launchFingerprintCapture, and that method's capture result
 * comes back to onActivityResult to be stored HTML-encoded in captureData or agtCaptureData.
 * loadReceiptHtml renders a receipt into an off-screen WebView, and printWebView can send a
 * WebView to the system print service.
 */
package com.nornenix

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.adapters.OptionListAdapter
import app.adapters.StringListAdapter
import app.callbacks3.AepsButtonClickListener
import app.callbacks3.AepsCallback
import app.callbacks3.AepsSpinnerListener
import app.callbacks3.AepsWebClient
import app.callbacks3.BankSelectListener
import app.callbacks3.ServiceTypeSelectListener
import com.google.android.gms.internal.measurement.G1_2
import network.RequestFactory
import network.requestId
import config.ServerConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class NPAeps : MainActivity() {
    /**
     * Only showProgress assigns this. Reading it before the first showProgress call throws
     * UninitializedPropertyAccessException, so dismissProgress needs showProgress to have run at
     * least once.
     */
    lateinit var waitDialog: ProgressDialog
    @JvmField
    var retryCount = 0
    @JvmField
    var isBackNavigation: Boolean = false
    /**
     * Null until onCreate looks it up, which is why the code in onCreate uses !!.
     */
    @JvmField
    var kycTypeSpinner: Spinner? = null

    /**
     * Checks isShowing first, so calling this again after the dialog has closed does nothing. It
     * still relies on waitDialog being initialised.
     */
    override fun dismissProgress() {
        if (waitDialog.isShowing) {
            waitDialog.dismiss()
        }
    }


    /**
     * Each call builds a new ProgressDialog for the given context rather than reusing the old one.
     */
    override fun showProgress(mContext: Context) {
        try {
            // A dialog that is still showing is dismissed before a new one replaces the field.
            if (this::waitDialog.isInitialized && waitDialog.isShowing) waitDialog.dismiss()
            waitDialog = ProgressDialog(mContext)
            // show() runs before setContentView so that the dialog has already built its own
            // content, which the custom waiting layout then replaces.
            waitDialog.show()
            // The window background is made transparent so that only the custom layout is visible,
            // without the default dialog frame.
            if (waitDialog.window != null) {
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                waitDialog.window!!.setBackgroundDrawable(colorDrawable)
            }
            waitDialog.setContentView(R.layout.layout_waiting_dialog)
            waitDialog.isIndeterminate = true
            // With both flags off, neither back nor an outside touch closes the dialog. Only
            // dismissProgress removes it.
            waitDialog.setCancelable(false)
            waitDialog.setCanceledOnTouchOutside(false)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            showAlert(
                mContext, R.drawable.failure_icon,
                mContext.resources.getString(R.string.title_info)
            )
        }
    }


    /**
     * Caches views by resource id for the life of the activity. Entries point at views from the
     * layout that onCreate sets, so calling setContentView again would leave stale entries.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        // The return inside the lambda leaves findCachedView itself with null before getOrPut
        // stores anything. A missing id is therefore never cached and is looked up again next
        // time. Callers cast the result with as, so a missing view there throws instead of
        // returning null.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }

    }

    /**
     * Builds a PidOptions XML string by plain concatenation. Most attributes are filled from empty
     * literals, fType is 2 and pidVer is 2.0, and the CustOpts block carries txnId from the local
     * txnID together with purpose auth and language en.
     */
    fun buildPidOptions(transID: String): String {
        try {
            // getInstance throws NoSuchAlgorithmException if no provider offers this algorithm
            // name. The catch below rethrows it unchecked.
            val mDigester = MessageDigest.getInstance("SHA256")
            val encodedLicKey = "1000PYNNN".toByteArray(Charsets.UTF_8)
            // The digest of the fixed key bytes is Base64-encoded with NO_WRAP, so the result has
            // no line breaks.
            val licenceKey = Base64.encodeToString(mDigester.digest(encodedLicKey), Base64.NO_WRAP)

            val timeout = ""
            val txnID = "76435891"
            val posh = ""
            return ((("<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"" + ""
                    ) + "\" fType=\"2\" iCount=\"" + "" + "\" iType=\"" + "" + "\" pCount=\""
                    ) + "" + "\" pType=\"" + "" + "\" format=\"" + "" + "\" pidVer=\"2.0\" " + "timeout=\"" + timeout
                    ) + "\" otp=\"" + "" + "\" wadh=\"" + "" + "\" posh=\"" + posh + "\" /><CustOpts><Param name=\"txnId\" value=\"${txnID}\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
        } catch (e: NoSuchAlgorithmException) {
            // Wraps the checked exception, so callers see a RuntimeException and need no throws
            // clause.
            throw RuntimeException(e)
        }
    }


    /** Shows the agent's or the customer's consent text (AepsButtonClickListener). */
    fun showConsentDialog(text: String) = showMessageDialog(text)

    /** Shows the waiting dialog (showProgress), as the request senders call it. */
    fun showLoader(context: Context) = showProgress(context)

    /** The message handed to the home page when the screen is left (AepsCallback). */
    @JvmField
    var message: String = ""

    /**
     * Each call creates and shows a new untitled Dialog in NPDialogTheme. Nothing here dismisses
     * it, so closing it depends on the layout and the theme.
     */
    fun showMessageDialog(data: String) {
        val dialog = Dialog(
            this,
            R.style.NPDialogTheme
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_message_dialog)
        // The local name shadows the message property, so the assignment below changes only the
        // dialog's TextView. The !! throws if layout_message_dialog has no txt_dialog view.
        val message = dialog.findViewById<TextView>(R.id.txt_dialog)!!
        message.text = data
        dialog.show()
    }

    /**
     * Puts the thirteen values into a fixed receipt table, in the order Member, Transaction ID,
     * Type, Date, Bank Name, Customer No, Aadhaar No, Bank Ref No, Available Balance (BankAmount),
     * Status, Amount, Customer Convenience Fees (SCharge) and Total amount (tAmount). Each value
     * is inserted into the markup as given, without escaping.
     */
    fun loadReceiptHtml(member: String, txn_refNo: String, txn_type:String,txn_date:String,bank_name:String,
                        cust_no:String,aadhar_no:String,bnk_refNo:String,status:String,
                        amount:String,SCharge:String,tAmount:String,BankAmount: String) {

        // The WebView is created in code and is not added to any layout, so the receipt is not
        // displayed here. What happens once the page loads is left to AepsWebClient, which is
        // built with this activity and code 1.
        val wb = WebView(this)
        wb.webViewClient = AepsWebClient(this, 1)
        val strCustomerReceipt = buildString {
            append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title>")
            append("<style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}")
            append(".auto-style2 {text-align: justify;}")
            append(".auto-style4 {text-align: right;height: 2px;margin-top: 0px;}")
            append("tr {border-bottom: 1px solid black;border-collapse: collapse;}")
            append("\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}")
            append(".newStyle2 {border-collapse: collapse;}")
            append("</style></head><body >")
            append("<table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr>")

            append("<td style=\"border-bottom: none\"><table ><tr>")
            // The logo is read from the app's bundled assets, under images/aeps_logo.png.
            append("<td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td>")
            append("</tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;")
            append("margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\">")
            append("<hr style=\"height:-12px\"/></td></tr>")

            // Each data row has three cells: label, colon, value. Every row is followed by a rule
            // row spanning four columns.
            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">$member</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">$txn_refNo</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">$txn_type</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">$txn_date</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">$bank_name</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">$cust_no</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">$aadhar_no</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">$bnk_refNo</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">$BankAmount</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">$status</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">$amount</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">$SCharge</td></tr>")
            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")

            append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">$tAmount</td></tr>")

            append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>")
            // The table closes with a centred footer cell that holds the thanks line.
            append("</table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\">")
            append(" <span class=\"newStyle1\">Thanks for your Business !</span> ")
            append("</font></td></tr></table></body></html>")
        }
        // The base URL is null and the HTML is passed in as a string. Loading is asynchronous, so
        // the client's page callbacks fire after this method returns.
        wb.loadDataWithBaseURL(null, strCustomerReceipt, "text/HTML", "UTF-8", null)

    }



    /**
     * The request codes must be distinct because onActivityResult routes results only by comparing
     * against them. Discovery results come back under fingerprintDiscoveryRequest or
     * agtDiscoveryRequest. launchFingerprintCapture then starts the matching capture under
     * fingerprintCaptureRequest or agtCaptureRequest.
     */
    val fingerprintCaptureRequest = 7000
    @JvmField
    val fingerprintDiscoveryRequest = 7001
    val agtDiscoveryRequest = 7002
    val agtCaptureRequest = 7003
    /**
     * Its result is handled differently from the fingerprint codes: the response is parsed by
     * ServerConfig.parse rather than read from PID_DATA.
     */
    @JvmField
    val faceCaptureRequest = 100

    /**
     * Assigned in onCreate from npet_walletamount. Touching it before onCreate throws.
     */
    lateinit var amountField: EditText
    @JvmField
    var fingerprintPackage = ""
    @JvmField
    var captureData = ""
    @JvmField
    var agtCaptureData = ""
    /**
     * Replaced in onCreate by the NPRDserviceType array. Its positions line up with
     * NPRDservicePackage in serviceTypesMap.
     */
    var serviceTypes = ArrayList<String>()
    @JvmField
    var kycTypeIds = ArrayList<String>()

    /**
     * Works on the intent returned by a discovery step. It alerts if the RD_SERVICE_INFO extra
     * contains NOTREADY or is empty. Otherwise it starts a capture intent whose result returns
     * under requestCode. If the intent has no extras at all, it shows a toast instead.
     */
    fun launchFingerprintCapture(prev: Intent, requestCode: Int) {
        val b: Bundle? = prev.extras
        if (b != null) {
            // Bundle.getString with a default returns "" when the key is missing, so the check on
            // the next line is only a formality.
            val packageInfoStr = b.getString("RD_SERVICE_INFO", "")
            if (packageInfoStr != null) {
                if (packageInfoStr.contains("NOTREADY")) {
                    showAlert(this, R.drawable.failure_icon, getString(R.string.error_fp_notready))
                } else {
                    val packageInfoStr = b.getString("RD_SERVICE_INFO", "")
                    if (packageInfoStr == null || packageInfoStr == "" || packageInfoStr.length == 0) {
                        showAlert(this, R.drawable.failure_icon, getString(R.string.no_fpdata))
                    } else
                        try {
                            var additionalInfo = ""
                            // The capture action is limited to fingerprintPackage, so only that
                            // package's capture activity can answer.
                            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            intent.setPackage(fingerprintPackage)

                            try {
                                // The text between the additional_info tags of DEVICE_INFO is
                                // copied into CustOpts below. Any failure while extracting it is
                                // logged, and capture goes on.
                                val strDeviceInfo: String = b.getString("DEVICE_INFO", "")
                                if(strDeviceInfo.contains(("<additional_info>"))){
                                    // 17 is the length of the opening tag "<additional_info>". For
                                    // "<a><additional_info><Param/></additional_info></a>", this
                                    // line leaves "<Param/></additional_info></a>" and the next
                                    // line trims it to "<Param/>".
                                    additionalInfo=strDeviceInfo.substring(strDeviceInfo.indexOf("<additional_info>")+17)
                                    additionalInfo=additionalInfo.substring(0,additionalInfo.indexOf("</additional_info>"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The options ask for fCount 1 with fType 2, with zero iris and face
                            // counts, format 0 and a timeout of 50000. The device's additional
                            // info is placed inside CustOpts.
                            intent.putExtra(
                                "PID_OPTIONS",
                                "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>${additionalInfo}</CustOpts></PidOptions>"
                            )
                            // The intent is wrapped in a chooser titled for fingerprint capture.
                            // The result still arrives in onActivityResult under requestCode.
                            startActivityForResult(
                                Intent.createChooser(intent, "Select app for fingerprint capture"),
                                requestCode
                            )
                        } catch (ex: Exception) {
                            // Failures while building or starting the intent are only logged. No
                            // alert is shown.
                            ex.printStackTrace()
                        }
                }
            }
        } else {
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Results are routed by request code. On RESULT_OK, each branch reads its own extra, stores
     * the encoded data and shows a success or failure alert. Any other result code shows a failure
     * message chosen by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var responseData = ""
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode === fingerprintCaptureRequest) {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        // The default "" means a missing PID_DATA extra ends up in the empty-data
                        // alert rather than as null.
                        captureData = b.getString("PID_DATA", "")
                        if (captureData == "" || captureData.isEmpty()) {
                            showAlert(this, R.drawable.failure_icon, "Empty data capture , please try again")
                        } else {
                            // htmlEncode escapes ampersands, angle brackets and quotes, so the XML
                            // is stored as text that can be placed inside other markup.
                            captureData = TextUtils.htmlEncode(captureData)
                            (findCachedView(R.id.aeps_fp_indicator) as TextView).background =
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.ogl_btn_green_background
                                )
                            responseData = "Customer Finger Print Data Access Successfully."
                            showAlert(this, R.drawable.success_icon, responseData)
                        }
                    }
                }
            } else if (requestCode === fingerprintDiscoveryRequest) {
                if (data != null) {
                    // Step two of the customer flow: the discovery result is passed on, and the
                    // capture it starts reports back under fingerprintCaptureRequest.
                    launchFingerprintCapture(data, fingerprintCaptureRequest)
                }
            } else if (requestCode === agtCaptureRequest) {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        agtCaptureData = b.getString("PID_DATA", "")
                        if (agtCaptureData == "" || agtCaptureData.isEmpty()) {
                            showAlert(this, R.drawable.failure_icon, "Empty data capture , please try again")
                        } else {
                            // This stores agent data, but the alert shows the same wording as the
                            // customer branch.
                            agtCaptureData = TextUtils.htmlEncode(agtCaptureData)

                            responseData = "Customer Finger Print Data Access Successfully."

                            showAlert(this, R.drawable.success_icon, responseData)
                        }
                    }
                }
            } else if (requestCode === agtDiscoveryRequest) {
                if (data != null) {
                    // Step two of the agent flow, whose capture result returns under
                    // agtCaptureRequest.
                    launchFingerprintCapture(data, agtCaptureRequest)
                }
            } else if (requestCode === faceCaptureRequest) {
                if (data != null) {
                    val b = data.extras
                    if (b != null) {
                        captureData = ""
                        captureData = b.getString("response", "")
                        if (captureData.isEmpty()) {
                            showAlert(
                                this,
                                R.drawable.failure_icon,
                                "Empty data capture , please try again"
                            )
                        } else {
                            // parse returns a pair of status and message, or null when the
                            // response cannot be parsed. The !! on second below throws if the
                            // message is null.
                            val query = ServerConfig.parse(captureData)
                            if (query != null) {
                                val status = query.first
                                responseData = query.second!!
                                // Only status "0" counts as success. Any other status clears
                                // captureData and shows the returned message.
                                if ("0" == status) {
                                    // Encoding happens only after parsing, so the parser receives
                                    // the raw response.
                                    captureData = TextUtils.htmlEncode(captureData)
                                    (findCachedView(R.id.aeps_fp_indicator) as TextView).background =
                                        ContextCompat.getDrawable(
                                            this,
                                            R.drawable.ogl_btn_green_background
                                        )
                                    responseData = "Customer Face Data Access Successfully."

                                    showAlert(this, R.drawable.success_icon, responseData)
                                } else {
                                    captureData = ""
                                    showAlert(this, R.drawable.failure_icon, responseData)
                                }
                            } else {
                                // A null parse result also clears captureData, so no unparsed face
                                // response is kept.
                                captureData = ""
                                showAlert(
                                    this,
                                    R.drawable.failure_icon,
                                    "Failed to parse XML Data"
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Any non-OK result shows an alert, including request codes this class did not start,
            // which fall through to the generic message.
            responseData = ""
            if (requestCode === fingerprintCaptureRequest) {
                responseData = "Fingerprint capture failed! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            } else if (requestCode === fingerprintDiscoveryRequest) {
                responseData = "Service Discovery Failed! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            } else if (requestCode === agtCaptureRequest) {
                responseData = "Fingerprint capture failed! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            } else if (requestCode === agtDiscoveryRequest) {
                responseData = "Service Discovery Failed! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            } else if (requestCode === faceCaptureRequest) {
                responseData = "Face capture failed! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            } else {
                responseData = "Something went wrong! , please try again"
                showAlert(this, R.drawable.failure_icon, responseData)
            }
        }
    }

    /**
     * Nullable and not assigned in this class.
     */
    @JvmField var paymentHelper: OptionListAdapter? = null
    /**
     * super.onBackPressed is never called, so the default back behaviour does not run. In
     * single-service mode with a service type set, back sends a session-close SOAP request handled
     * by AepsCallback. Otherwise it opens NPHomePage with a custom transition and finishes this
     * activity.
     */
    override fun onBackPressed() {
        if (G1_2.singleService && G1_2.serviceType != "") {
            Log.e("TAG", "onBackPressed: Service Call" )
            callSoapService(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this,
                AepsCallback(this)
            )
        } else {
            Log.e("TAG", "onBackPressed: Service Failed" )
            startActivity(Intent(this, NPHomePage::class.java))
            overridePendingTransition(R.anim.page, R.anim.page_translate)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_aeps)

        // parseColor throws IllegalArgumentException if G1_2.themeColour is malformed, and
        // supportActionBar!! throws if the theme has no action bar.
        val setColor= Color.parseColor(G1_2.themeColour)
        val colorDirwble = ColorDrawable(setColor)
        supportActionBar!!.setBackgroundDrawable(colorDirwble)

        val customerMobileField = findViewById<EditText>(R.id.aeps_customer_mobile)
        amountField = findViewById(R.id.npet_walletamount)
        kycTypeSpinner = findViewById(R.id.aeps_kyc_type)
        // The spread turns each string array into a list, and ArrayList copies it so that it can
        // be changed.
        val kycTypeNameList = ArrayList(listOf(*resources.getStringArray(R.array.npkyctypeoption)))
        kycTypeIds = ArrayList(listOf(*resources.getStringArray(R.array.npkyctypeid)))

        isBackNavigation = intent.getBooleanExtra("isBack", false)


        val serviceTypesMap = HashMap<String, String>()
        serviceTypes = ArrayList(listOf(*resources.getStringArray(R.array.NPRDserviceType)))
        val servicePackages = resources.getStringArray(R.array.NPRDservicePackage)
        val ministatement = ArrayList(listOf(*resources.getStringArray(R.array.np_statusttOption)))
        // remove drops only the first "All Type" entry and does nothing when none is present.
        ministatement.remove("All Type")

        // mapping service types and package names using hashmap
        for (i in serviceTypes.indices) {
            // Pairs types and packages by position: types [A, B] with packages [p, q] give {A=p,
            // B=q}. A package array shorter than the type array throws
            // ArrayIndexOutOfBoundsException, and a repeated type name keeps the later package.
            serviceTypesMap[serviceTypes[i]] = servicePackages[i]
        }
        val serviceAdapter: StringListAdapter = StringListAdapter(this, serviceTypes, 2)
        (findCachedView(R.id.aeps_device_spinner) as Spinner).adapter = serviceAdapter

        val ministatementAdapter: StringListAdapter = StringListAdapter(this, ministatement, 2)
        (findCachedView(R.id.service_type_spinner) as Spinner).adapter = ministatementAdapter

        // selecting service type by comparing packages
        for (j in servicePackages.indices) {
            val sharedPref = getSharedPreferences(getString(R.string.preference_file_key), 0)
            if (sharedPref.equals(servicePackages[j].toString())) {
                (findCachedView(R.id.aeps_device_spinner) as Spinner).setSelection(j)
            }
        }
        val kycTypeAdapter: StringListAdapter = StringListAdapter(this, kycTypeNameList, 2)
        kycTypeSpinner!!.adapter = kycTypeAdapter
        // The integer given to each listener identifies which control fired. Every
        // AepsButtonClickListener code from 0 to 11 goes to exactly one view, and
        // AepsSpinnerListener codes 0 and 1 go to the KYC and mini-statement spinners.
        kycTypeSpinner!!.onItemSelectedListener = AepsSpinnerListener(this, 0)
        (findCachedView(R.id.aeps_agent_consent) as AppCompatCheckBox).setOnClickListener(
            AepsButtonClickListener(this, 0)
        )
        (findCachedView(R.id.aeps_customer_consent) as AppCompatCheckBox).setOnClickListener(
            AepsButtonClickListener(this, 7)
        )

        (findCachedView(R.id.actxt_bank_ls) as AutoCompleteTextView).onItemClickListener =
            BankSelectListener(
                this,
                1
            )
        (findCachedView(R.id.aeps_device_spinner) as Spinner).onItemSelectedListener =
            ServiceTypeSelectListener(
                this,
                serviceTypesMap,
                1
            )

        (findCachedView(R.id.service_type_spinner) as Spinner).onItemSelectedListener =
            AepsSpinnerListener(this, 1)
        (findCachedView(R.id.aeps_fp_indicator) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 8)
        )
        (findCachedView(R.id.aeps_get_fp) as Button).setOnClickListener(
            AepsButtonClickListener(this, 9)
        )
        (findCachedView(R.id.aeps_btn_submit) as Button).setOnClickListener(
            AepsButtonClickListener(this, 10)
        )
        (findCachedView(R.id.aeps_mini_statment_txt) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 11)
        )
        (findCachedView(R.id.ranRepAepsWithdrawal) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 1)
        )

        (findCachedView(R.id.ranRepAepsInquiries) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 2)
        )
        (findCachedView(R.id.ranAepsBalanceEnquiries) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 3)
        )
        (findCachedView(R.id.ranAepsAadhaarLock) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 4)
        )
        (findCachedView(R.id.ranAepsAadhaarUnlock) as TextView).setOnClickListener(
            AepsButtonClickListener(this, 5)
        )

        // The non-cancelable wait dialog goes up before the request is sent. This class removes it
        // only through dismissProgress.
        showProgress(this)

        // The request is tagged with requestId 2 and given an empty string to merge as JSON. It is
        // then built and executed with an AepsCallback bound to this activity.
        val request = RequestFactory.newRequest("https://api.payments.example/NPWAPI/AEPS1Service.ashx?Method=1")
        request.requestId = 2
        request.mergeJson("")
        request.build().execute(AepsCallback(this))


        (findCachedView(R.id.mcash_pay_now) as Button).setOnClickListener(
            AepsButtonClickListener(this, 6)
        )
    }


    /**
     * The constants are compile-time values shared across the class. printWebView is a static
     * entry point that Java code can call as NPAeps.printWebView.
     */
    companion object {
        /**
         * Named zero constant. It is not referenced by the code in this class.
         */
        const val DEFAULT_STATUS = 0

        /** The positions of the transaction type spinner after cash withdrawal (0). */
        const val ENTRY_TYPE_ONE = 1
        const val ENTRY_TYPE_TWO = 2

        /**
         * Hands the WebView's print adapter to the system PrintManager as a job named "Document"
         * with default attributes. The !! throws if the WebView returns no adapter.
         */
        @JvmStatic
        fun printWebView(activity: NPAeps, webView: WebView) {
            val manager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = webView.createPrintDocumentAdapter("Document")
            manager.print(
                "Document",
                printAdapter!!,
                PrintAttributes.Builder().build()
            )
        }
    }

    /**
     * Public mutable field that starts empty. Nothing in this class writes to it.
     */
    @JvmField
    var lastTxnId = ""

    /**
     * Public mutable Long. This class gives it a starting value but does not read it.
     */
    @JvmField
    var configId: Long = 608112

    /**
     * Public field that starts empty. This class does not read or write it.
     */
    @JvmField var lastResponse = ""

    /**
     * Integer codes for the two KYC types. They differ from the spinner positions, which come from
     * the npkyctypeoption array.
     */
    val otpKycType = 1
    val biometricKycType = 2

    /**
     * Typed as Any, so any object can be added. Nothing in this class adds to it.
     */
    @JvmField val pendingItems = ArrayList<Any>()

}
