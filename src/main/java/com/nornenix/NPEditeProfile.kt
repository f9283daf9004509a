/*
 * Edits an agent profile and gathers KYC material. On create it fills a state spinner from two
 * paired resource arrays, asks MainActivity's callSoapService for agent info, and wires buttons to
 * ClickHandler codes. Document photos come from the gallery or the camera and arrive in
 * onActivityResult, where documentType picks the slot (PAN, Aadhaar front or back, shop); each is
 * decoded, possibly perspective-corrected, shown in its ImageView and stored as Base64 text.
 * Biometric capture is chained: an RD service info result starts a fingerprint capture intent, and
 * the returned PID data is HTML-encoded and posted as Base64 JSON by submitKycRequest. Back
 * navigation either sends a session-close request or returns to NPHomePage.
 */
package com.nornenix

import app.adapters.StringListAdapter
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.location.Criteria
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import app.callbacks3.BrightnessComparator
import app.callbacks3.ClickHandler
import app.callbacks3.EditProfileResponseHandler
import app.callbacks3.ProfileImageDialogListener
import app.callbacks3.ProfileResponseHandler
import app.callbacks3.ProfileResultHandler
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.google.android.gms.internal.measurement.G1_2
import com.squareup.picasso.Picasso
import comparators.PointComparator
import org.json.JSONObject
import xml.PidXmlParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Builds on MainActivity for callSoapService, showAlert, showProgress and resultMessage, and keeps
 * all form and capture state in plain fields so that the callbacks3 handler objects, which get
 * this activity as a constructor argument, can drive the flow.
 */
class NPEditeProfile : MainActivity() {


    /**
     * Cache for findViewCached, keyed by view id. Only found views are stored, so an id that
     * resolved to null is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    @JvmField
    val logTag = "PAYKIT_SDK-->"

    @JvmField
    var firstName: String = ""
    @JvmField
    var lastName: String = ""
    var middleName: String = ""
    var dateOfBirth: String = ""
    @JvmField
    var gender: String = ""
    @JvmField
    var address: String = ""
    @JvmField
    var city: String = ""
    @JvmField
    var pinCode: String = ""
    var state: String = ""
    @JvmField
    var panNumber: String = ""
    @JvmField
    var aadharNumber: String = ""
    @JvmField
    var email: String = ""
    @JvmField
    var mobileNumber: String = ""
    @JvmField
    var shopName: String = ""
    @JvmField
    var shopAddress: String = ""
    @JvmField
    var bankName: String = ""
    @JvmField
    var accountNumber: String = ""

    /**
     * Selects the image slot that onActivityResult fills for gallery and camera results. The
     * values it checks are "pancard", "aadhar", "aadharback" and "shop"; any other value, the
     * empty default included, makes a successful image result change nothing.
     */
    @JvmField
    var documentType: String = ""
    /**
     * Base64 text of the processed document image, written by onActivityResult through
     * bitmapToBase64. Each stays empty until an image for its slot is accepted, and a later pick
     * for the same slot replaces it.
     */
    @JvmField
    var panCardBase64 = ""
    @JvmField
    var aadharBase64 = ""
    @JvmField
    var aadharBackBase64 = ""
    @JvmField
    var shopImageBase64 = ""

    /**
     * Preview views for the four document slots. They start null, and onActivityResult
     * dereferences them with !!, so a result that arrives before they are assigned throws inside
     * that branch's try block and the slot's Base64 field keeps its previous value.
     */
    @JvmField
    var panCardImage: ImageView? = null
    @JvmField
    var aadharBackImage: ImageView? = null
    @JvmField
    var aadharImage: ImageView? = null
    @JvmField
    var shopImage: ImageView? = null

    /**
     * Used both as a permission request code in onRequestPermissionsResult and as the activity
     * request code that onActivityResult treats as a camera photo result.
     */
    val cameraRequestCode = 100
    /**
     * Permission request code only; onRequestPermissionsResult checks a single grant for it before
     * opening the gallery.
     */
    val storageRequestCode = 200
    /**
     * Package that startFingerprintCapture sets on the capture intent. With the empty default the
     * package filter is an empty string rather than absent.
     */
    @JvmField
    var rdServicePackage = ""

    /**
     * onActivityResult sends a successful result for this code to startFingerprintCapture, which
     * in turn launches the capture with fingerprintRequestCode.
     */
    val rdServiceRequestCode = 7001
    /**
     * A successful result for this code goes to handleFingerprintResult.
     */
    val fingerprintRequestCode = 7000
    /**
     * A successful result for this code goes to handleXmlResponse.
     */
    val faceRequestCode = 7003

    val encodedKeyA = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw="
    /**
     * Inserted unchanged as the wadh attribute of the PidOptions XML built in
     * startFingerprintCapture.
     */
    val wadhValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="
    /**
     * Latest captured PID XML. The capture handlers overwrite it, HTML-encode it on success, and
     * submitKycRequest trims it into the RDCI field; handleXmlResponse resets it to empty on any
     * failure.
     */
    @JvmField
    var pidData: String = ""

    /**
     * State display name to state id, filled in onCreate by pairing the two resource arrays by
     * index. If a name repeats, the id from its later position wins.
     */
    var stateIdMap: HashMap<String, String>? = null
    @JvmField
    var stateSpinner: Spinner? = null
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var statusText: TextView
    lateinit var messageText: TextView
    @JvmField
    var progressDialog3: FormDialog? = null
    var capturedImageUri: Uri? = null
    /** The camera photo's file (ProfileImageDialogListener sets it, ProfileResultHandler crops it). */
    @JvmField
    var imageUri: Uri? = null

    /**
     * Returns false at the first permission that is not granted and true only when every entry is
     * granted, so an empty array gives true.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        for (perm in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    perm
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * From API 33 only CAMERA is asked for; older releases also ask for both external-storage
     * permissions. The request uses code 1, which matches neither cameraRequestCode nor
     * storageRequestCode, so its answer only reaches the location block of
     * onRequestPermissionsResult.
     */
    fun requestPermissions() {
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(android.Manifest.permission.CAMERA)
            }

            else -> {
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA
                )
            }
        }

        // No dialog is shown when everything in the set is already granted.
        if (!hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    /**
     * Returns the cached view when present, otherwise calls findViewById and caches a non-null
     * result. It is only meaningful after setContentView; before that every call misses and
     * nothing is stored.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ed_profile)


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // !! requires the activity theme to provide an action bar.
        val cd = ColorDrawable(Color.parseColor(G1_2.themeColour))
        supportActionBar!!.setBackgroundDrawable(cd)

        stateIdMap = HashMap<String, String>()
        stateSpinner = findViewById<View>(R.id.state_spinner) as Spinner


        // The two arrays are paired by position, so npstateID must have at least as many entries
        // as npstateOption or the loop below throws ArrayIndexOutOfBoundsException.
        val stateOptions = resources.getStringArray(R.array.npstateOption)
        val stateIds = resources.getStringArray(R.array.npstateID)

        // Spinner entries keep the resource order, so a spinner position maps back to the same
        // index in both arrays.
        val stateNameList = ArrayList(
            listOf(*stateOptions)
        )

        for (i in stateOptions.indices) {
            stateIdMap!!.put(stateOptions[i], stateIds[i])
        }


        // The permission request is not awaited; the agent-info call and listener setup below run
        // while the dialog may still be open.
        requestPermissions()

        val adapter = StringListAdapter(this, stateNameList, 2)
        stateSpinner!!.adapter = adapter


        // Agent info request: callSoapService on MainActivity sends the XML body under the given
        // method name and ProfileResponseHandler receives the reply. A synchronous exception is
        // only printed, and onCreate carries on wiring the buttons.
        try {
            val soapRequest =
                "<WAREQ><REQTYPE>NPWAGAI</REQTYPE></WAREQ>"

            callSoapService(soapRequest,
                "NPWA_GetAgentInfo", this,
                ProfileResponseHandler(this))
        } catch (e : Exception) {
            e.printStackTrace()
        }


        (findViewCached(R.id.submit_btn) as Button).setOnClickListener(ClickHandler(this, 0))

        (findViewCached(R.id.pan_card_pick) as Button).setOnClickListener(ClickHandler(this, 5))


        // Date selection defaults to today. Calendar.MONTH is zero-based, so the stored month is
        // shifted to 1–12; in March, for example, get returns 2 and selectedMonth becomes 3.
        val calendar = Calendar.getInstance()
        selectedYear =
            calendar.get(Calendar.YEAR)
        selectedMonth =
            calendar.get(Calendar.MONTH) + 1
        selectedDay =
            calendar.get(Calendar.DAY_OF_MONTH)

        // Cast to a nullable TextView and then asserted, so a layout without this id fails here
        // with a NullPointerException.
        val dateOfBirthInput = findViewCached(R.id.edit_edit_dob) as TextView?
        dateOfBirthInput!!.setOnClickListener(ClickHandler(this, 6))

        (findViewCached(R.id.btnScanFingerprint) as Button).setOnClickListener(ClickHandler(this, 7))
    }

    /**
     * Current date-picker selection, set to today in onCreate with a 1-based month.
     */
    @JvmField
    var selectedYear = 0
    @JvmField
    var selectedMonth = 0
    @JvmField
    var selectedDay = 0

    override fun onBackPressed() {
        // With an open session (G1_2.singleService set and G1_2.serviceType non-empty) the activity does not finish
        // here. The session-close call is sent first, and its handler decides what happens next.
        if (G1_2.singleService && G1_2.serviceType != "") {
            val sessionRqst = "<REQTYPE>NPWASC</REQTYPE>"
            callSoapService(sessionRqst,
                "NPWA_SessionClose", this,
                EditProfileResponseHandler(this, 0))
        }
        else {
            // Without an open session the home page is started first, the slide animations are
            // applied to that switch, and super.onBackPressed then finishes this activity.
            val i = Intent(
                this,
                NPHomePage::class.java
            )
            startActivity(i)
            overridePendingTransition(
                R.anim.slide_out_right,
                R.anim.slide_in_left
            )
            super.onBackPressed()
        }
    }

    /**
     * Private bridge to the superclass back handling. The companion's finishWithResult can call it
     * because a companion object may use its class's private members.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * The location block runs for every permission answer, whatever its request code, before the
     * code-specific branches below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        val locationPermission = ActivityCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (locationPermission == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager =
                getSystemService(LOCATION_SERVICE) as LocationManager
            val criteria = Criteria()
            // Coarse accuracy with no cost allowed. Passing false for enabledOnly lets
            // getBestProvider choose a disabled provider, and the !! throws if no provider
            // matches.
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isCostAllowed = false
            val provider = locationManager.getBestProvider(criteria, false)!!

            val location = locationManager.getLastKnownLocation(provider)
            if (location != null) {
                location.latitude
                location.longitude
                "" + location.accuracy
            }
        }

        // The camera answer is read as two grants, camera first and storage second, in the order
        // they were requested; the gallery opens only when both are granted. An empty result, as
        // when the request is interrupted, returns without any message.
        if (requestCode == cameraRequestCode) {
            if (grantResults.isEmpty()) {
                return
            }
            val cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (cameraGranted && storageGranted) {
                openGallery()
            } else {
                Toast.makeText(
                    this,
                    "Please Enable Camera and Storage Permissions",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (requestCode == storageRequestCode) {
            // Only the first grant is read for the storage code.
            if (grantResults.isEmpty()) {
                return
            }
            val storageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (storageGranted) {
                openGallery()
            } else {
                Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires. Results reach
     * ProfileResultHandler with code 0 and never onActivityResult.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Starts a pick from the external image store through pickImageLauncher, so the chosen image
     * is delivered to ProfileResultHandler rather than to the PICK_IMAGE_REQUEST branch of
     * onActivityResult.
     */
    fun openGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickImageLauncher.launch(galleryIntent)
    }


    /**
     * Sends a KYC request built from session data in G1_2 plus the trimmed pidData. Callers pass
     * "2" after a fingerprint capture and "4" after a face capture. If a put throws, an alert is
     * shown but the request is still sent with the fields added before the failure.
     */
    fun submitKycRequest(kycType: String) {
        val postData = JSONObject()
        try {
            postData.put("SSNID", G1_2.sessionKey)
            postData.put("ASKEY", G1_2.accessKey)
            postData.put("Method", "17")
            postData.put("LAT", G1_2.latitude)
            postData.put("LNG", G1_2.longitude)
            postData.put("RDCI", pidData.trim())
            postData.put("TMD", "31")
            postData.put("KYCTYP", kycType)
        } catch (e: Exception) {
            MainActivity.showAlert(this, R.drawable.waring,
                "Failed to parse JSON data :" + e.message
            )
            e.printStackTrace()
        }

        // The JSON is UTF-8 encoded and then Base64.DEFAULT encoded; DEFAULT inserts a line break
        // every 76 output characters, and that wrapped text is what goes in the CData field.
        val resultBytes =
            postData.toString().toByteArray(Charsets.UTF_8)
        val sendStr: String =
            Base64.encodeToString(resultBytes, Base64.DEFAULT)
        // The progress indicator is shown just before the request is queued.
        showProgress(this)
        // AndroidNetworking queues the post and delivers the body as a string to
        // ProfileResponseHandler. The Method query parameter repeats the "17" placed in the JSON.
        AndroidNetworking.post("https://api.payments.example/NPWAPIWH/AEPS1Service.ashx?&Method=17")
            .setPriority(Priority.MEDIUM)
            .addBodyParameter("CData", sendStr)
            .setContentType("application/text")
            .build()
            .getAsString(ProfileResponseHandler(this))
    }



    /**
     * Reads the PID_DATA extra. A non-empty value is HTML-encoded, which escapes characters such
     * as <, > and & so the XML can travel inside the JSON string, and is then sent as KYC type
     * "2". An empty value shows an alert, and null extras are ignored without any message.
     */
    fun handleFingerprintResult(bundle: Intent) {
        val extras = bundle.extras
        if (extras != null) {
            pidData = extras.getString("PID_DATA", "")
            if (pidData != "" && pidData.length != 0) {
                pidData = TextUtils.htmlEncode(pidData)
                submitKycRequest("2")
            } else {
                MainActivity.showAlert( this, R.drawable.waring,
                    "Empty data capture , please try again"
                )
            }
        }
    }

    /**
     * TakePicture contract: the callback receives a Boolean telling whether the camera saved an
     * image to the Uri it was launched with. ProfileResultHandler handles it with code 1.
     */
    @JvmField
    val fingerprintLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), ProfileResultHandler(this, 1) as ActivityResultCallback<Boolean>)
    /**
     * Crop contract whose CropResult goes to ProfileResultHandler with code 2. Like the other
     * launchers it is created during construction.
     */
    @JvmField
    val faceLauncher = registerForActivityResult(CropImageContract(), ProfileResultHandler(this, 2) as ActivityResultCallback<CropImageView.CropResult>)

    /**
     * Reads the "response" extra. PidXmlParser.parseResponse gives an (error code, message) pair
     * or null. Code "0" HTML-encodes the XML, sends it as KYC type "4" and returns early. Any
     * other code clears pidData and shows the parser's message; a null pair clears it and shows a
     * parse failure. Null extras do nothing.
     */
    fun handleXmlResponse(bundle: Intent) {
        val extras = bundle.extras
        var errorMsg = ""
        if (extras != null) {
            pidData = ""
            pidData = extras.getString("response", "")
            if (pidData.length == 0) {
                errorMsg = "Empty data capture , please try again"
            } else {
                val result = PidXmlParser.parseResponse(
                pidData
                )
                if (result != null) {
                    val errCode = result.first
                    errorMsg = result.second
                    if ("0" == errCode) {
                        pidData = TextUtils.htmlEncode(pidData)
                        submitKycRequest("4")
                        return
                    }
                    pidData = ""
                } else {
                    pidData = ""
                    errorMsg = "Failed to parse XML Data"
                }
            }
            MainActivity.showAlert(
                this, R.drawable.waring,
                errorMsg
            )
        }
    }

    /**
     * Handles the RD service info result. Info containing "NOTREADY" shows the wait message, and
     * empty info shows the scanner message. Otherwise it builds a capture intent for
     * rdServicePackage with PidOptions XML and launches it through a chooser with request code i,
     * which onActivityResult passes as fingerprintRequestCode. Null extras show only a toast.
     */
    fun startFingerprintCapture(bundle: Intent, i: Int) {
        val extras = bundle.extras
        if (extras != null) {
            var additionalInfo = ""
            val rdServiceInfoXml =
                extras.getString("RD_SERVICE_INFO", "")
            if (rdServiceInfoXml != null) {
                val errorMsg = if (rdServiceInfoXml.contains("NOTREADY")) {
                    getString(R.string.wait_rd)
                } else {
                    val rdServiceInfo =
                        extras.getString("RD_SERVICE_INFO", "")
                    if (rdServiceInfo == null || rdServiceInfo == "" ||
                        rdServiceInfo.length == 0
                    ) {
                        getString(R.string.scanner_exception)
                    } else {
                        try {
                            val fpIntent =
                                Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            fpIntent.setPackage(this.rdServicePackage)
                            try {
                                val deviceInfoXml: String =
                                    extras.getString("DEVICE_INFO", "")
                                // Copies the inner text of the device info's additional_info
                                // element into CustOpts. 17 is the length of "<additional_info>";
                                // for "<d><additional_info><Param/></additional_info></d>" the
                                // first substring keeps "<Param/></additional_info></d>" and the
                                // second cuts that down to "<Param/>". Any failure here is printed
                                // and the capture still starts.
                                if (deviceInfoXml.contains("<additional_info>")) {
                                    additionalInfo = deviceInfoXml.substring(
                                        deviceInfoXml.indexOf("<additional_info>") + 17
                                    )
                                    additionalInfo = additionalInfo.substring(
                                        0, additionalInfo.indexOf("</additional_info>")
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            val sb = StringBuilder()
                            // Fixed PidOptions: the counts, types, pidVer and the timeout value
                            // 50000 are literals, and only wadh and CustOpts vary.
                            sb.append("<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" ")
                            sb.append("wadh=\"" + wadhValue + "\" posh=\"UNKNOWN\"/>")
                            sb.append("<CustOpts>$additionalInfo</CustOpts></PidOptions>")
                            fpIntent.putExtra("PID_OPTIONS", sb.toString())
                            startActivityForResult(
                                Intent.createChooser(fpIntent,
                                    "Select app for fingerprint capture"
                                ), i
                            )
                            // A launched capture returns without an alert, and an exception while
                            // building or launching it also returns silently after printing.
                            return
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            return
                        }
                    }
                }
                // Reached only for the not-ready or empty-info cases, which are the two that set
                // errorMsg.
                MainActivity.showAlert(
                   this, R.drawable.waring,
                    errorMsg
                )
            }
        } else {
            // Null extras end with a toast and no alert.
            Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Receives results started with startActivityForResult: RD service info, fingerprint capture,
     * face capture, gallery code PICK_IMAGE_REQUEST and camera code cameraRequestCode. Results for
     * the registered launchers go to their own callbacks instead.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        val FACE_CAPTURE = faceRequestCode
        val RD_SERVICE_REQUEST_CODE = rdServiceRequestCode
        val FINGERPRINT_CAPTURE = fingerprintRequestCode


        // Any result other than RESULT_OK, a cancel included, shows an alert chosen by request
        // code; a code with no specific message gets the generic text.
        if (resultCode != RESULT_OK) {
            var errorMessage: String? = ""
            if (requestCode == FINGERPRINT_CAPTURE) {
                errorMessage = "Fingerprint capture failed! , please try again"
            } else if (requestCode == RD_SERVICE_REQUEST_CODE) {
                errorMessage = "Service Discovery Failed! , please try again"
            } else if (requestCode == FACE_CAPTURE) {
                errorMessage = "Face capture failed! , please try again"
            } else {
                errorMessage = "Something went wrong! , please try again"
            }
            MainActivity.showAlert(
                this, R.drawable.waring,
                errorMessage
            )
        } else {
            // A successful result with null data is ignored for the three biometric codes.
            if (requestCode == FINGERPRINT_CAPTURE) {
                if (data != null) {
                    handleFingerprintResult(data)
                }
            } else if (requestCode == RD_SERVICE_REQUEST_CODE) {
                if (data != null) {
                    startFingerprintCapture(data, FINGERPRINT_CAPTURE)
                }
            } else if (requestCode == FACE_CAPTURE) {
                if (data != null) {
                    handleXmlResponse(data)
                }
            } else if (requestCode == PICK_IMAGE_REQUEST) {
                if (documentType == "pancard") {
                    try {
                        val imageUri = data!!.getData()!!
                        Picasso.get().load(imageUri)
                            .into(panCardImage)
                        // Display name from the content provider, or the last path segment, not
                        // just the extension.
                        val extension = getFileName(this, imageUri)
                        if (extension.contains(".jpg") ||
                            extension.contains(".jpeg") ||
                            extension.contains(".png")) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri
                                )
                                // decodeAndCropDocument throws IOException when decoding fails.
                                // The inner catch handles only FileNotFoundException; other
                                // exceptions reach the outer catch, which prints them.
                                val selectedImage = decodeAndCropDocument(
                                    this,
                                    this,
                                    imageUri,
                                )

                                panCardImage!!.setImageBitmap(selectedImage)
                                resizeImageView(
                                    panCardImage!!
                                )

                                // The format follows the Uri text rather than the display name.
                                // Content Uris often carry no extension, so the name check can
                                // pass while this test does not.
                                if (imageUri.toString().contains(".png")) {
                                    panCardBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    panCardBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                                this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Same steps for the Aadhaar front slot, except that a Uri without ".png" is
                // encoded as JPEG.
                if (documentType == "aadhar") {
                    try {
                        val imageUri = data!!.getData()!!
                        Picasso.get().load(imageUri)
                            .into(aadharImage)
                        val extension = getFileName(this, imageUri)
                        if (extension.contains(".jpg") ||
                            extension.contains(".jpeg") ||
                            extension.contains(".png")) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this, this, imageUri
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharImage!!.setImageBitmap(selectedImage)
                                resizeImageView(aadharImage!!)

                                if (imageUri.toString().contains(".png")) {
                                    aadharBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    aadharBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                            this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Same steps for the Aadhaar back slot.
                if (documentType == "aadharback") {
                    try {
                        val imageUri = data!!.getData()!!
                        Picasso.get().load(imageUri)
                            .into(aadharBackImage)
                        val extension = getFileName(this, imageUri)
                        if (extension.contains(".jpg") ||
                            extension.contains(".jpeg") ||
                            extension.contains(".png")) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this, this, imageUri
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharBackImage!!.setImageBitmap(selectedImage)
                                resizeImageView(aadharBackImage!!)

                                if (imageUri.toString().contains(".png")) {
                                    aadharBackBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    aadharBackBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                            this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Same steps for the shop photo slot.
                if (documentType == "shop") {
                    try {
                        val imageUri = data!!.getData()!!
                        Picasso.get().load(imageUri)
                            .into(shopImage)
                        val extension = getFileName(this, imageUri)
                        if (extension.contains(".jpg") ||
                            extension.contains(".jpeg") ||
                            extension.contains(".png")) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this, this, imageUri
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                shopImage!!.setImageBitmap(selectedImage)
                                resizeImageView(shopImage!!)

                                if (imageUri.toString().contains(".png")) {
                                    shopImageBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    shopImageBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                             this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == cameraRequestCode) {
                if (documentType == "pancard") {
                    try {
                        val extras = data!!.getExtras()
                        val bitmap = extras!!["data"] as Bitmap?
                        val dir = File(cacheDir, ".temp")
                        // mkdir returns false when the directory already exists, and that result
                        // is not checked.
                        dir.mkdir()
                        var file: File? = null
                        try {
                            // createTempFile gives a unique name that starts with "topup" and ends
                            // in ".jpg", so the extension check below passes and the Base64 is
                            // JPEG.
                            file = File.createTempFile("topup", ".jpg", dir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val bytes = ByteArrayOutputStream()
                        // The photo is written at quality 100 here and recompressed at 80 later in
                        // bitmapToBase64.
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes) //100-best quality
                        val bitmapData = bytes.toByteArray()
                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.write(bitmapData)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Uri.fromFile gives a file Uri, so getContentResolver can open it without
                        // a content provider.
                        val imageUri = Uri.fromFile(file)
                        if (imageUri.toString().contains(".jpg") ||
                            imageUri.toString().contains(".jpeg") ||
                            imageUri.toString().contains(".png")
                        ) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri!!
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this,
                                    this,
                                    imageUri!!
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                panCardImage!!.setImageBitmap(selectedImage)

                                if (imageUri.toString().contains(".png")) {
                                    panCardBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    panCardBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                              this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Same camera steps for the Aadhaar front slot, but any exception here is
                // swallowed without being printed.
                if (documentType == "aadhar") {
                    try {
                        val extras = data!!.getExtras()
                        val bitmap = extras!!["data"] as Bitmap?
                        val dir = File(cacheDir, ".temp")
                        dir.mkdir()
                        var file: File? = null
                        try {
                            file = File.createTempFile("topup", ".jpg", dir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val bytes = ByteArrayOutputStream()
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes) //100-best quality
                        val bitmapData = bytes.toByteArray()
                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.write(bitmapData)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val imageUri = Uri.fromFile(file)
                        if (imageUri.toString().contains(".jpg") ||
                            imageUri.toString().contains(".jpeg") ||
                            imageUri.toString().contains(".png")
                        ) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri!!
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this,
                                    this,
                                    imageUri!!
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharImage!!.setImageBitmap(selectedImage)

                                if (imageUri.toString().contains(".png")) {
                                    aadharBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    aadharBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                                this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }

                // Same camera steps for the Aadhaar back slot; exceptions are printed.
                if (documentType == "aadharback") {
                    try {
                        val extras = data!!.getExtras()
                        val bitmap = extras!!["data"] as Bitmap?
                        val dir = File(cacheDir, ".temp")
                        dir.mkdir()
                        var file: File? = null
                        try {
                            file = File.createTempFile("topup", ".jpg", dir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val bytes = ByteArrayOutputStream()
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes) //100-best quality
                        val bitmapData = bytes.toByteArray()
                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.write(bitmapData)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val imageUri = Uri.fromFile(file)
                        if (imageUri.toString().contains(".jpg") ||
                            imageUri.toString().contains(".jpeg") ||
                            imageUri.toString().contains(".png")
                        ) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri!!
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this,
                                    this,
                                    imageUri!!
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                aadharBackImage!!.setImageBitmap(selectedImage)

                                if (imageUri.toString().contains(".png")) {
                                    aadharBackBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    aadharBackBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                                this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Same camera steps for the shop slot; exceptions are swallowed silently as in the
                // Aadhaar front block.
                if (documentType == "shop") {
                    try {
                        val extras = data!!.getExtras()
                        val bitmap = extras!!["data"] as Bitmap?
                        val dir = File(cacheDir, ".temp")
                        dir.mkdir()
                        var file: File? = null
                        try {
                            file = File.createTempFile("topup", ".jpg", dir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        val bytes = ByteArrayOutputStream()
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes) //100-best quality
                        val bitmapData = bytes.toByteArray()
                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.write(bitmapData)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos!!.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val imageUri = Uri.fromFile(file)
                        if (imageUri.toString().contains(".jpg") ||
                            imageUri.toString().contains(".jpeg") ||
                            imageUri.toString().contains(".png")
                        ) {
                            try {
                                val imageStream = getContentResolver().openInputStream(
                                    imageUri!!
                                )
                                val selectedImage = decodeAndCropDocument(
                                    this,
                                    this,
                                    imageUri!!
                                )
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                shopImage!!.setImageBitmap(selectedImage)

                                if (imageUri.toString().contains(".png")) {
                                    shopImageBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.PNG
                                    )
                                } else {
                                    shopImageBase64 = bitmapToBase64(
                                        selectedImage,
                                        Bitmap.CompressFormat.JPEG
                                    )
                                }
                            } catch (ignored: FileNotFoundException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            MainActivity.showAlert(
                               this@NPEditeProfile,
                                R.drawable.waring,
                                "Support Only Image Formats(JPG,PNG)"
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Shows a two-item chooser. ProfileImageDialogListener, created with code 1, receives the
     * clicked index: 0 for Camera and 1 for Gallery.
     */
    fun showImagePickerDialog() {
        val options = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Pick Image From")

        builder.setItems(
            options,
            ProfileImageDialogListener(this, 1)
        )

        builder.create().show()
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val defaultFlags = DEFAULT_CODE

        /**
         * Request code that onActivityResult treats as a gallery result.
         */
        private const val PICK_IMAGE_REQUEST = 1


        @JvmStatic
        fun finishWithResult(activity: NPEditeProfile) {
            // The result carries resultMessage as "msg" and the service type from G1_2.serviceType.
            // superOnBackPressed bypasses the session-close branch of onBackPressed.
            val resultIntent = Intent()
            resultIntent.putExtra("msg", activity.resultMessage)
            resultIntent.putExtra("Sertype", G1_2.serviceType)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.superOnBackPressed()
        }


        /**
         * Compresses at quality 80, a value the PNG format ignores because it is lossless, and
         * Base64.DEFAULT-encodes the bytes, so the result contains line breaks every 76
         * characters.
         */
        @JvmStatic
        fun bitmapToBase64(
            bitmap: Bitmap,
            compressFormat: Bitmap.CompressFormat
        ): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(compressFormat, 80, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }

        /**
         * Euclidean distance. For (0,0) and (30,40) it gives sqrt(900 + 1600) = 50.0, which does
         * not pass the strict > 50.0 spacing test in the corner scan.
         */
        @JvmStatic
        fun pointDistance(point1: Point, point2: Point): Double {
            return sqrt(
                (point2.x - point1.x).toDouble().pow(2.0) +
                        (point2.y - point1.y).toDouble().pow(2.0)
            )
        }

        /**
         * For content Uris it asks the provider for DISPLAY_NAME. If there is none, or for any
         * other scheme, it takes the text after the last '/' of the path. For example, a file Uri
         * ending in "/.temp/topup123.jpg" gives "topup123.jpg", and a path without '/' is returned
         * whole.
         */
        @JvmStatic
        fun getFileName(context: Context, uri: Uri): String {
            var result: String? = null
            if (uri.scheme == "content") {
                val cursor = context.getContentResolver().query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor!!.close()
                }
            }
            if (result == null) {
                result = uri.path!!
                val cut = result.lastIndexOf('/')
                if (cut != -1) {
                    result = result.substring(cut + 1)
                }
            }
            return result
        }

        /**
         * Decodes a Uri into a bitmap, opening it three times: once for bounds, once for pixels
         * and once for EXIF. It downsamples, applies the EXIF rotation and then tries a
         * four-corner perspective correction. docType is fixed to "id_card" here, so the limits
         * are 1024 wide by 640 high and the corner branch always runs. It throws IOException when
         * the pixel decode returns nothing.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAndCropDocument(
            profile: NPEditeProfile,
            context: Context,
            uri: Uri
        ): Bitmap {
            val docType = "id_card"

            val maxDim: Pair<Int, Int>
            when (docType) {
                "passport" -> {
                    maxDim = 1024 to 724
                }

                "id_card" -> {
                    maxDim = 1024 to 640
                }

                "a4_doc" -> {
                    maxDim = 1654 to 2339
                }

                else -> {
                    maxDim = 1024 to 1024
                }
            }

            val maxWidth = maxDim.first
            val maxHeight = maxDim.second

            // A bounds-only decode fills outWidth and outHeight without allocating pixels. If the
            // stream cannot be opened, both stay at their default of -1 and no sampling is
            // applied.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }

            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            // inSampleSize doubles while both halved dimensions still reach the limits. A
            // 4000×3000 image has halves of 2000×1500: at 1, 1500≥640 and 2000≥1024, so it becomes
            // 2; at 2, 1000<1024, so the loop stops. The decode is then about 2000×1500, which can
            // still exceed the limits because no further scaling follows.
            if (height > maxHeight || width > maxWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while ((halfHeight / inSampleSize) >= maxHeight && (halfWidth / inSampleSize) >= maxWidth) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false

            // A fresh stream is needed because the bounds pass consumed the first one. A null
            // stream or an undecodable image becomes IOException.
            val bitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            } ?: throw IOException("Failed to decode image")

            // Only the three pure rotation tags are honoured; mirrored or transposed orientations,
            // a missing tag, a null stream or any EXIF exception leave the bitmap as decoded.
            val rotatedBitmap = try {
                context.contentResolver.openInputStream(uri)?.use { exifInputStream ->
                    val exif = ExifInterface(exifInputStream)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )

                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                        else -> bitmap
                    }
                } ?: bitmap
            } catch (e: Exception) {
                bitmap
            }

            val processedBitmap = when (docType) {
                "id_card", "passport" -> {
                    // Inverted colour copy used to locate the document corners
                    val grayBitmap = Bitmap.createBitmap(
                        rotatedBitmap.width,
                        rotatedBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(grayBitmap)
                    val paint = Paint()
                    // Every colour channel becomes 255 − (R+G+B), clamped to 0–255, with alpha
                    // unchanged, giving a gray image where dark source pixels turn bright. Black
                    // (0,0,0) becomes 255, (100,50,50) becomes 55, and any pixel whose channels
                    // sum to 255 or more becomes 0.
                    paint.colorFilter = ColorMatrixColorFilter(
                        ColorMatrix(
                            floatArrayOf(
                                -1f, -1f, -1f, 0f, 255f,
                                -1f, -1f, -1f, 0f, 255f,
                                -1f, -1f, -1f, 0f, 255f,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                    )
                    canvas.drawBitmap(rotatedBitmap, 0f, 0f, paint)

                    val grayWidth = grayBitmap.width
                    val grayHeight = grayBitmap.height
                    // Row-major pixel buffer: the pixel at (x, y) sits at index y * width + x.
                    val pixels = IntArray(grayWidth * grayHeight)
                    grayBitmap.getPixels(pixels, 0, grayWidth, 0, 0, grayWidth, grayHeight)

                    // Coarse scan: up to four bright points at least 50px apart
                    val corners = ArrayList<Point>()
                    // A grid sampled every 10 px. Because the three gray channels are equal, an
                    // average above 200 means 255 − S > 200, that is, a source channel sum S below
                    // 55. A point is kept only if it lies more than 50 px from every kept point,
                    // and the scan stops at four.
                    scan@ for (y in 0 until grayHeight step 10) {
                        for (x in 0 until grayWidth step 10) {
                            val pixel = pixels[y * grayWidth + x]
                            if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 > 200) {
                                val point = Point(x, y)
                                if (corners.all { pointDistance(it, point) > 50.0 }) {
                                    corners.add(point)
                                    if (corners.size >= 4) {
                                        break@scan
                                    }
                                }
                            }
                        }
                    }

                    // With fewer than four spaced dark points the rotated bitmap is returned
                    // without correction.
                    val correctedBitmap = if (corners.size >= 4) {
                        val scanWidth = grayBitmap.width
                        val scanHeight = grayBitmap.height
                        val scanPixels = IntArray(scanWidth * scanHeight)
                        grayBitmap.getPixels(scanPixels, 0, scanWidth, 0, 0, scanWidth, scanHeight)

                        // Fine scan for very bright points, brightest first
                        val brightPoints = ArrayList<Point>()
                        // A finer 5 px grid with a stricter threshold: an average above 220 means
                        // a source channel sum below 35. Every match is collected before sorting.
                        for (y in 0 until scanHeight step 5) {
                            for (x in 0 until scanWidth step 5) {
                                val pixel = scanPixels[y * scanWidth + x]
                                if ((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3 > 220) {
                                    brightPoints.add(Point(x, y))
                                }
                            }
                        }
                        brightPoints.sortWith(BrightnessComparator(scanPixels, scanWidth))
                        // At most 20 points after the BrightnessComparator sort are kept as
                        // candidates.
                        val candidates = brightPoints.take(20)

                        // One corner per image quadrant, the one furthest along x + y
                        val quadCorners: List<Point> = if (candidates.size < 4) {
                            emptyList()
                        } else {
                            // Quadrants are split at the integer centre, and points on the centre
                            // lines count as right or bottom because of the >= tests. In each
                            // quadrant the point with the largest x + y wins, and an empty
                            // quadrant contributes nothing, so fewer than four corners skip the
                            // correction.
                            val centerX = scanWidth / 2
                            val centerY = scanHeight / 2
                            val topLeft = candidates.filter { it.x < centerX && it.y < centerY }
                            val topRight = candidates.filter { it.x >= centerX && it.y < centerY }
                            val bottomLeft = candidates.filter { it.x < centerX && it.y >= centerY }
                            val bottomRight = candidates.filter { it.x >= centerX && it.y >= centerY }
                            listOf(topLeft, topRight, bottomLeft, bottomRight).mapNotNull { quadrant ->
                                quadrant.maxByOrNull { it.x + it.y }
                            }
                        }

                        if (quadCorners.size == 4) {
                            // The PointComparator sorts split the corners into a top pair and a
                            // bottom pair. The order top[0], top[1], bottom[1], bottom[0] must
                            // follow the dst order below: (0,0), (w,0), (w,h), (0,h).
                            val sortedCorners = quadCorners.sortedWith(PointComparator(6))
                            val topCorners = sortedCorners.take(2).sortedWith(PointComparator(7))
                            val bottomCorners = sortedCorners.takeLast(2).sortedWith(PointComparator(8))
                            val ordered = listOf(
                                topCorners[0],
                                topCorners[1],
                                bottomCorners[1],
                                bottomCorners[0]
                            )

                            // Each target side is the mean of two opposite edges; top and bottom
                            // edges of 400 and 420 px give a width of 410.
                            val targetWidth =
                                (pointDistance(ordered[0], ordered[1]) + pointDistance(ordered[2], ordered[3])) / 2
                            val targetHeight =
                                (pointDistance(ordered[0], ordered[3]) + pointDistance(ordered[1], ordered[2])) / 2

                            val src = floatArrayOf(
                                ordered[0].x.toFloat(), ordered[0].y.toFloat(),
                                ordered[1].x.toFloat(), ordered[1].y.toFloat(),
                                ordered[2].x.toFloat(), ordered[2].y.toFloat(),
                                ordered[3].x.toFloat(), ordered[3].y.toFloat()
                            )
                            val dst = floatArrayOf(
                                0f, 0f,
                                targetWidth.toFloat(), 0f,
                                targetWidth.toFloat(), targetHeight.toFloat(),
                                0f, targetHeight.toFloat()
                            )
                            val matrix = Matrix()
                            // setPolyToPoly with four point pairs yields a perspective mapping of
                            // the src corners onto the dst rectangle. createBitmap then transforms
                            // the whole rotated bitmap with filtering, and the output size comes
                            // from the transformed bounds.
                            matrix.setPolyToPoly(src, 0, dst, 0, 4)
                            Bitmap.createBitmap(
                                rotatedBitmap,
                                0,
                                0,
                                rotatedBitmap.width,
                                rotatedBitmap.height,
                                matrix,
                                true
                            )
                        } else {
                            rotatedBitmap
                        }
                    } else {
                        rotatedBitmap
                    }
                    // The gray copy has served both scans and is released before the result is
                    // returned.
                    grayBitmap.recycle()
                    correctedBitmap
                }

                "a4_doc" -> rotatedBitmap

                else -> rotatedBitmap
            }

            // Intermediates are recycled only when they are not the returned bitmap. With no
            // rotation and no correction all three references are the same and nothing is
            // recycled; with both, bitmap and rotatedBitmap are both released.
            if (bitmap != rotatedBitmap && bitmap != processedBitmap) {
                bitmap.recycle()
            }

            if (rotatedBitmap != processedBitmap) {
                rotatedBitmap.recycle()
            }

            return processedBitmap
        }

        /**
         * Rotates about the origin; createBitmap shifts the result into positive space, so a 90°
         * turn swaps the sides, for example 2000×1500 becomes 1500×2000.
         */
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * Sets the view to 200 by 150 in raw pixels, not dp, and stretches the image to fill it
         * with FIT_XY whatever its aspect ratio. The view must already have layout params, as
         * views inflated into a parent do.
         */
        @JvmStatic
        fun resizeImageView(imageView: ImageView) {
            imageView.layoutParams.height = 150
            imageView.layoutParams.width = 200
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }
    }


}
