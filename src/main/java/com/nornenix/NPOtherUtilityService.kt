/*
 * Lists the utility services of one service type, read first from the local operator database and,
 * when that gives nothing, requested from the server with NPWA_GetServiceList. onCreate reads the
 * service type and page name from the intent, requests storage permissions if they are missing,
 * and then either shows the stored list or sends the request. showServices fills the recycler view
 * through LogoAdapter or shows the empty label. onCreateOptionsMenu adds the search box only when
 * a non-empty list is present. Back either closes the server session or returns to the category
 * page.
 */
package com.nornenix

import app.recharge.ResponseRouter
import app.callbacks3.OperatorDbHelper
import V3.OperatorSearchCallback
import app.model.TransactionRecord
import app.servicelogo.LogoAdapter
import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.G1_2

class NPOtherUtilityService : MainActivity() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Left null by onCreate when the database holds no enabled service of this type.
     */
    @JvmField
    var serviceList: ArrayList<TransactionRecord>? = null
    lateinit var OthermAdapter: LogoAdapter
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Looks each view up once and keeps it by id. A null lookup is not cached, so a later call
     * tries again. The cast to T is unchecked, so asking for the wrong type fails where the caller
     * uses the result.
     */
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    // ResponseRouter (kind 23) reads the helper, the list and the service type as fields.
    @JvmField
    val dbHelper: OperatorDbHelper = OperatorDbHelper(
        this,
        G1_2.databaseVersion,
        "NP" + G1_2.appName
    )

    /**
     * Service type taken from the intent; onCreate copies it into serviceType.
     */
    private var flagColdType: String = ""
    @JvmField
    var serviceType: String = ""
    @JvmField var pageName: String = ""

    override fun onBackPressed() {

        // In single-service mode with a service type set, back closes the server session instead
        // of navigating, and OperatorSearchCallback gets the reply.
        if(G1_2.singleService && G1_2.serviceType != ""){
            callSoapService(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this, OperatorSearchCallback(this)
            )
        }else {

            val intent = Intent(
                this, // Context
                NPUtilityCategory::class.java // Destination Activity Class
            )
            // The category screen gets back the same "pagenm" value this screen received.
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(
                R.anim.from_left1,
                R.anim.to_right2
            )// use for appropriate animation
            // Finishes this screen after the category screen has been started.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_other_utility_service)

        val colorPrimary = Color.parseColor(G1_2.themeColour)
        val colorDrawablePrimary = ColorDrawable(colorPrimary)
        supportActionBar!!.setBackgroundDrawable(colorDrawablePrimary)


        getIntent().apply {
            // With no "sertype" extra, toString on the null result gives the text "null", which is
            // then used as the service type.
            flagColdType = getStringExtra("sertype").toString()
            serviceType = flagColdType
            pageName = getStringExtra("pagenm").toString()
        }

        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        var allpermissionGranted = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is not granted
                allpermissionGranted = false
                break
            }
        }
        // Storage permissions are only requested; the list below loads whatever the user answers.
        if (!allpermissionGranted) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
        findViewById<ImageView>(R.id.imgSearch)!!.visibility = View.GONE

        // The stored list is used when it has at least one enabled service; loadServices runs a
        // second time to get the list that is kept.
        if (loadServices(flagColdType).size > 0) {
            serviceList = loadServices(flagColdType)
            showServices(serviceList)
        } else {
            // Method to get Service List
            val body = "<REQTYPE>NPWAGSL</REQTYPE><OU>" + 1 + "</OU>"
            // Nothing is stored for this type, so the full service list is requested with OU 1,
            // and ResponseRouter kind 23 handles the reply.
            callSoapService(
                body, "NPWA_GetServiceList",
                this,
                ResponseRouter(23, this)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search action is inflated only for a non-empty list; query text goes to
        // OperatorSearchCallback.
        if (serviceList != null && serviceList!!.size > 0) {
            menuInflater.inflate(R.menu.menu_search, menu)
            val searchItem = menu?.findItem(R.id.action_search)
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = searchItem?.actionView as SearchView
            searchView.setOnQueryTextListener(OperatorSearchCallback(this))
        }
        return super.onCreateOptionsMenu(menu)
    }

    //load records
    fun loadServices(serType: String): ArrayList<TransactionRecord> {
        // Reads the rows whose service type column equals serType and keeps only those with
        // ubServices equal to 1, so rows with ubServices 1, 0, 1 give two records. A null cursor
        // gives an empty list, and the cursor is closed after reading.
        val cursor =
            dbHelper.queryBySelection(dbHelper.otherServiceListTable, dbHelper.serviceTypeColumn, serType)
        if (cursor != null) {
            val temp: ArrayList<TransactionRecord> = ArrayList<TransactionRecord>()
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    var serviceId =
                        cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn))
                    var serviceName =
                        cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn))
                    var smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn))
                    val serList = TransactionRecord()
                    serList.serviceId = serviceId
                    serList.serviceName = serviceName
                    serList.smsCode = smsCode
                    serList.serviceMode =
                        cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn))
                    serList.ubServices =
                        cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn))
                    if (serList.ubServices == 1) {
                        temp.add(serList)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            return temp
        } else {
            return ArrayList<TransactionRecord>()
        }
    }

    fun showServices(temp: ArrayList<TransactionRecord>?) {
        // temp must not be null. An empty list only shows the empty label and leaves the recycler
        // view's adapter as it was.
        if (temp!!.size > 0) {
            findCachedView<TextView>(R.id.txtListEmpty)!!.visibility = View.GONE

            OthermAdapter = LogoAdapter(this, temp, pageName)


            findCachedView<RecyclerView>(R.id.recylerview_services)!!.layoutManager = LinearLayoutManager(this)
            findCachedView<RecyclerView>(R.id.recylerview_services)!!.itemAnimator = DefaultItemAnimator()
            findCachedView<RecyclerView>(R.id.recylerview_services)!!.adapter = OthermAdapter
        } else {
            findCachedView<TextView>(R.id.txtListEmpty)!!.visibility = View.VISIBLE
        }
    }
}
