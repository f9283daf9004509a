package com.nornenix

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import V3.ActionClickListener
import V3.CardNumberFormatWatcher
import V3.DialogButtonListener
import V3.DialogClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.G1_2

/**
 * Activity for entering card details. It also registers itself as the listener for location
 * updates, so it can fill the shared G1_2 coordinates when they are still empty.
 */
class NPIPCreditCardActivity : MainActivity(), LocationListener {

    companion object {
        const val defaultFlag = 0
    }
    lateinit var np_etcreditcardno : EditText
    var expiryDateEditText : EditText? = null
    var cvvEditText : EditText? = null
    var cardholderNameEditText : EditText? = null
    // The names ResponseHandler and ResponseRouter read from Java: the three inputs (set in
    // onCreate) and the card info text of the last answer.
    @JvmField
    var cvvField: EditText? = null
    @JvmField
    var expiryField: EditText? = null
    @JvmField
    var nameField: EditText? = null
    @JvmField
    var pendingText: String = ""


    var counter: Int = defaultFlag

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var accuracy: Double = 0.0

    /**
     * Updates are delivered at most once per 60000 ms and only after moving 10 m. Both providers
     * are requested with these values.
     */
    private val minTimeMs: Long = 60000 // 1 minute
    private val minDistanceM: Long = 10 // 10 meters

    var locationManager: LocationManager? = null

    private var lastLocation: Location? = null

    private var gpsEnabled: Boolean = false // whether the GPS provider is enabled

    var requestText: String = ""



    override fun onBackPressed() {

        if(isSerType) {
            finish()
        }else{
            val intent = Intent(
                this, // Context
                NPHomePage::class.java // Destination Activity Class
            )
            intent.putExtra("backpage", "home")
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.from_left1,
                R.anim.to_right2
            )// use for appropriate animation
        }
    }


    /**
     * G1_2.latitude, G1_2.longitude and G1_2.accuracy are refreshed here with latitude, longitude and accuracy.
     */
    override fun onLocationChanged(location: Location) {
                longitude = location.longitude
                latitude = location.latitude
                accuracy = location.accuracy.toDouble()
                G1_2.longitude = longitude.toString()
                G1_2.latitude = latitude.toString()
                G1_2.accuracy = accuracy.toString()
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
        super.onLocationChanged(locations)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    private var isSerType = false
    override fun onCreate(savedInstanceState: Bundle?){

        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_ip_credit_card)

        val colorPrimary = Color.parseColor(G1_2.themeColour)
        val colorDrawablePrimary = ColorDrawable(colorPrimary)
        supportActionBar!!.setBackgroundDrawable(colorDrawablePrimary)

        // This extra picks the back behaviour. When true, back only finishes this screen.
        // Otherwise it opens NPHomePage with "backpage" set to "home".
        isSerType = intent.getBooleanExtra("isSerType", false)

        submitButton = findViewById(R.id.MethodButton)
        np_etcreditcardno = findViewById(R.id.np_etcreditcardno)
        expiryDateEditText = findViewById(R.id.expiry_date)
        cvvEditText = findViewById(R.id.cvv)

        cardholderNameEditText = findViewById(R.id.cardholdername)
        cvvField = cvvEditText
        expiryField = expiryDateEditText
        nameField = cardholderNameEditText



        // The watcher formats the number as it is typed. getCardNumber strips the spaces again, so
        // "4111 1111 1111 1111" becomes "4111111111111111".
        np_etcreditcardno.addTextChangedListener(CardNumberFormatWatcher(this))

        // Location is only looked up when it is not known yet
        if (G1_2.latitude.isEmpty() && G1_2.longitude.isEmpty()) {
            // Both coarse and fine location must be granted. If either is missing, the request
            // below runs and no location lookup happens during this onCreate.
            val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            var allpermissionGranted = true
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    allpermissionGranted = false
                    break
                }
            }
            if (!allpermissionGranted) {
                ActivityCompat.requestPermissions(this, permissions, 1)
            } else {

                /*** -------------------------------------- getting lat, long Using Location manger(MAP)*/

                try {
                    // Get the location manager
                    locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Checks if GPS is enabled
                    gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


                    // With GPS off, only the settings dialog is shown. Network updates are not
                    // requested either, even when the network provider is enabled.
                    if(!gpsEnabled){
                        showGpsDisabledDialog()
                    }else {

                        //get dynamic location
                        if (networkEnabled) {
                            locationManager!!.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    minTimeMs,
                                    minDistanceM.toFloat(),
                                    this
                            )
                            Log.d("Network", "Network")
                            // Null when the provider has no cached fix; latitude and longitude
                            // then stay empty until onLocationChanged runs or GPS has a fix.
                            lastLocation =  locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (lastLocation != null) {
                                latitude = lastLocation!!.latitude
                                longitude = lastLocation!!.longitude
                                accuracy = lastLocation!!.accuracy.toDouble()

                                G1_2.longitude = longitude.toString()
                                G1_2.latitude = latitude.toString()
                                G1_2.accuracy = accuracy.toString()
                            }
                        }
                        // The GPS provider is queried only when the network step left lastLocation
                        // null, that is when the network provider is disabled or has no cached fix.
                        if (gpsEnabled && lastLocation == null) {
                            locationManager!!.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    minTimeMs,
                                    minDistanceM.toFloat(),
                                    this
                            )
                            Log.d("GPS Enabled", "GPS Enabled")

                            if (locationManager != null) {
                                lastLocation = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
                                latitude = lastLocation!!.latitude
                                longitude = lastLocation!!.longitude
                                accuracy = lastLocation!!.accuracy.toDouble()
                                G1_2.longitude = longitude.toString()
                                G1_2.latitude = latitude.toString()
                                G1_2.accuracy = accuracy.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // The submit handler is attached on every path, including when permissions were just
        // requested or the lookup failed. Submitting therefore does not wait for a location.
        submitButton!!.setOnClickListener(ActionClickListener(3, this))





    }



    private var submitButton: Button? = null
    private val viewCache = mutableMapOf<Int, View>()

    /** ResponseRouter's name for dismissProgress. */
    fun hideProgress() {
        dismissProgress()
    }

    fun getCardNumberField(): EditText { return np_etcreditcardno }

    /** Sends a request of the card bill form (callSoapService). */
    fun sendRequest(body: String, method: String, context: Context, listener: listeners.JsonResponseListener) =
        callSoapService(body, method, context, listener)
    /**
     * Spaces are removed because the format watcher inserts them for display.
     */
    fun getCardNumber(): String { return (getCardNumberField().text.toString().replace(" ","")) }

    // When GPS is not enabled, a dialog is invoked asking user to go for the settings menu to enable it.
    fun showGpsDisabledDialog() {


            val alertDialog = MaterialAlertDialogBuilder(this)
            alertDialog.setTitle("GPS settings")

            // Setting Dialog Message

            alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")
            // Setting Positive "Settings" Button
            alertDialog.setPositiveButton(
                "Settings",
                DialogClickListener(2, this)
            )

            // Setting Negative "Cancel" Button
            alertDialog.setNegativeButton(
                "Cancel",
                DialogButtonListener(2)
            )

            // Showing Alert Message
            alertDialog.show()

    }


}
