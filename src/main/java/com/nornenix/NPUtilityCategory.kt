/*
 * Shows the service types for a utility category screen. It reads them from a local SQLite table
 * when that table has rows, and otherwise requests them through callSoapService, whose reply comes
 * back into handleServiceTypeResponse. onCreate picks the table from the "pagenm" and
 * "otherpagenm" extras and keeps it in tableName. Both loadServiceTypesFromDb and
 * handleServiceTypeResponse read that field, so it must be set before either of them runs.
 * showServiceTypes either forwards at once to NPUtilityService or fills the RecyclerView with a
 * MenuAdapter, depending on G1_2.serviceType.
 */
package com.nornenix

import android.content.Intent
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.OperatorDbHelper
import app.callbacks3.OperatorSearchCallback2
import app.callbacks3.UtilityCategoryResponseListener
import app.servicelogo.MenuAdapter
import com.google.android.gms.internal.measurement.G1_2
import app.model.TransactionRecord
import org.json.JSONArray
import org.json.JSONObject

class NPUtilityCategory : MainActivity() {

    /**
     * The helper is built when the activity object is built, with G1_2.databaseVersion and a name
     * made of "NP" followed by G1_2.appName.
     */
    @JvmField val database = OperatorDbHelper(this, G1_2.databaseVersion, "NP${G1_2.appName}")

    /**
     * Only the list branch of showServiceTypes assigns this field; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var OthermAdapter: MenuAdapter
    @JvmField
    var serviceTypes: ArrayList<TransactionRecord> = ArrayList()
    @JvmField
    var pageName = ""
    private var otherPageName = ""
    /**
     * Stays empty until onCreate picks a table; the empty check before the plain-table fallback
     * depends on this starting value.
     */
    @JvmField
    var tableName = ""
    /**
     * Read from the "isFinish" extra, defaulting to true when the extra is absent.
     */
    @JvmField
    var isFinish = true

    /** A view of the screen by id, as the search callback (OperatorSearchCallback2) finds them. */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_np_utility_category)

        val color = ColorDrawable(Color.parseColor(G1_2.themeColour))
        supportActionBar!!.setBackgroundDrawable(color)

        // The "pagenm" extra is required here: the !! throws NullPointerException if the intent
        // lacks it.
        pageName = intent.getStringExtra("pagenm")!!
        isFinish = intent.getBooleanExtra("isFinish", true)

        if (intent.hasExtra("otherpagenm")) {
            otherPageName = intent.getStringExtra("otherpagenm")!!
        }

        // The other-utility page uses otherServiceTypeTable, and its request carries the extra
        // <OU>1</OU> tag. The reply goes to UtilityCategoryResponseListener with index 0.
        if (pageName == resources.getString(R.string.title_other_utility)) {
            tableName = database.otherServiceTypeTable
            if (loadServiceTypesFromDb().size > 0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                val tags = "<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>"
                callSoapService(tags, "NPWA_GetServiceTypeList", this, UtilityCategoryResponseListener(this, 0))
            }
        }

            // This is the same lookup keyed on "otherpagenm", but a server reply here goes to
            // OperatorSearchCallback2 with index 1. If both extras match, both blocks run.
            if (otherPageName == resources.getString(R.string.title_other_utility)) {
        
                tableName = database.otherServiceTypeTable
                if (loadServiceTypesFromDb().size > 0) {
                    serviceTypes = loadServiceTypesFromDb()
                    showServiceTypes(serviceTypes)
                } else {
                    val tags = "<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>"
                    callSoapService(
                        tags,
                        "NPWA_GetServiceTypeList",
                        this,
                        OperatorSearchCallback2(this, 1)
                    )
                }
            }






        // The other-utility pages were handled above; every other page reads the plain
        // service-type table.
        if (pageName != resources.getString(R.string.title_other_utility) &&
            otherPageName != resources.getString(R.string.title_other_utility)) {
            // tableName is still empty here because neither other-utility branch ran, so the plain
            // service-type table is used.
            if (tableName == "")
                tableName = database.serviceTypeTable
            if (loadServiceTypesFromDb().size > 0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                // This request omits the <OU> tag and hands its reply to
                // UtilityCategoryResponseListener with index 1.
                val tags = "<REQTYPE>NPWAGSTL</REQTYPE>"
                callSoapService(tags, "NPWA_GetServiceTypeList", this, UtilityCategoryResponseListener(this, 1))
            }
        }


    }

    fun handleServiceTypeResponse(response: JSONObject) {
        val list = ArrayList<TransactionRecord>()
        try {
            // An STCODE of 0 means STMSG holds data. Any other code means STMSG is a text message,
            // which is shown with the error icon.
            if (response.getInt("STCODE") == 0) {
                // STMSG holds either a single entry or an array of entries
                val message = response["STMSG"]
                // For example, an STMSG array of two objects yields two records, while a single
                // STMSG object yields one.
                if (message is JSONArray) {
                    val jsonArray = response.getJSONArray("STMSG")
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.getJSONObject(i)
                        val record = TransactionRecord()
                        record.serviceTypeId = item.getString("SERTYPEID")
                        record.serviceName = item.getString("SERTYPENAME")
                        list.add(record)
                    }
                } else {
                    val item = response.getJSONObject("STMSG")
                    val record = TransactionRecord()
                    record.serviceTypeId = item.getString("SERTYPEID")
                    record.serviceName = item.getString("SERTYPENAME")
                    list.add(record)
                }
                // The shown list and the table change only when the reply produced records. The
                // table is cleared and then refilled, so it ends up mirroring this reply.
                if (list.size > 0) {
                    serviceTypes = list
                    showServiceTypes(list)
                    database.clearTable(tableName)
                    database.insertServiceTypes(tableName, list)
                }
            } else {
                showMessage(this, R.drawable.error, response.getString("STMSG"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty list when the query throws SQLiteException or the table has no rows.
     * Callers treat empty as the signal to ask the server.
     */
    fun loadServiceTypesFromDb(): ArrayList<TransactionRecord> {
        val cursor = with(database) {
            try {
                database = readableDatabase
                database.rawQuery("select * from $tableName ", null)
            } catch (e: SQLiteException) {
                e.printStackTrace()
                null
            }
        }

        val serviceTypes = ArrayList<TransactionRecord>()
        // The count check makes sure moveToFirst lands on a row before the do-while reads it.
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val serviceTypeId = cursor.getString(cursor.getColumnIndex(database.serviceTypeIdColumn))
                val serviceTypeName = cursor.getString(cursor.getColumnIndex(database.otherServiceNameColumn))
                val record = TransactionRecord().apply {
                    this.serviceTypeId = serviceTypeId
                    serviceName = serviceTypeName
                }
                serviceTypes.add(record)
            } while (cursor.moveToNext())
        }
        // The safe-call closes the cursor only when the query succeeded.
        cursor?.close()
        return serviceTypes
    }



    /**
     * An empty list changes nothing on screen, so textNotFound keeps its layout visibility.
     */
    fun showServiceTypes(serviceTypes: ArrayList<TransactionRecord>) {
        if (serviceTypes.isNotEmpty()) {
            findViewById<TextView>(R.id.textNotFound)!!.visibility = View.GONE

                // When G1_2.serviceType equals one of nine category titles, NPUtilityService opens
                // with that title's "sertype" code. This activity then finishes, so the list is
                // never displayed.
                val intent = when {
                    G1_2.serviceType == resources.getString(R.string.title_postpaid) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "15") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_prepaid) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "16") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_dth) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "13") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_broadband) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "19") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_water) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "18") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_lpg) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "49") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_datacard) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "12") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_landline) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "37") }
                    }
                    G1_2.serviceType == resources.getString(R.string.title_pcmaker) -> {
                        Intent(this, NPUtilityService::class.java).apply { putExtra("sertype", "39") }
                    }
                    else -> {
                        OthermAdapter = MenuAdapter(this, serviceTypes, pageName)
                        findViewById<RecyclerView>(R.id.utility_category_view)!!.layoutManager = LinearLayoutManager(this)
                        findViewById<RecyclerView>(R.id.utility_category_view)!!.itemAnimator = DefaultItemAnimator()
                        findViewById<RecyclerView>(R.id.utility_category_view)!!.adapter = OthermAdapter
                        return
                    }
                }

                // The page name is passed on so NPUtilityService gets the same "pagenm" this
                // screen received.
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                finish()
        }
    }

    override fun onBackPressed() {
        // In single-service mode with a chosen service type, back closes the session through
        // NPWA_SessionClose, with OperatorSearchCallback2 index 0 handling the reply. Otherwise it
        // returns to NPHomePage with a right slide.
        if (G1_2.singleService && G1_2.serviceType != "") {
            Log.e("TAG", "onBackPressed: LOGOUT")
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, OperatorSearchCallback2(this, 0))
        } else {
            val intent = Intent(this@NPUtilityCategory, NPHomePage::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
            finish()
        }
        
    }

    
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        // The `as` cast throws if the menu, the mSearch item or its action view is missing.
        val sv = menu?.findItem(R.id.mSearch)?.actionView as SearchView

        // Search text is handled by OperatorSearchCallback2 with index 2, which reaches this
        // screen's views through findCachedView.
        sv.setOnQueryTextListener(OperatorSearchCallback2(this, 2))

        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        /** The service type answer for a category screen, as the Java callbacks hand it over. */
        @JvmStatic
        fun handleServiceTypeResponse(category: NPUtilityCategory, response: JSONObject) =
            category.handleServiceTypeResponse(response)
    }
}
