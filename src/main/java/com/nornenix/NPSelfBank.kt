/*
 * Shows the banks returned by a JSON service and sends further bank requests to the same endpoint.
 * onCreate posts the Method=101 request, whose reply goes to SelfBankResponseHandler kind 0. It
 * also wires the bank input's item clicks to ItemClickListener kind 12 and the mini_cont_button
 * button to ActionClickListener kind 5. requestBankApi posts a given body with longer timeouts,
 * and its reply goes to SelfBankResponseHandler kind 1. parseBankList turns a parsed answer into
 * bankList and the recycler view. The @JvmField members are exposed as plain fields for Java
 * callers.
 */
package com.nornenix

import app.adapters.OptionListAdapter
import app.recharge.ItemClickListener
import V3.ActionClickListener
import app.callbacks3.ReportAdapter
import V3.SelfBankResponseHandler
import app.model.BankEntry
import com.google.android.gms.internal.measurement.G1_2
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NPSelfBank : MainActivity() {

    @JvmField
    var adapter: OptionListAdapter? = null


    var bankList: ArrayList<BankEntry>? = null

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Looks each view up once and keeps it by id. Null lookups are not cached, so a later call
     * tries again. The cast to T is unchecked, so a wrong type fails where the caller uses the
     * result.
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

    @JvmField
    var selectedText: String = ""
    @JvmField
    var bankInput: AutoCompleteTextView? = null
    @JvmField
    var searchText: String = ""
    @JvmField
    val bankItems = ArrayList<app.model.BankAccountInfo>()
    @JvmField
    var transactionType = "7"

    /**
     * Shows the progress view, then posts reqJson as a string body to the service endpoint, with
     * requestUrl appended to the query string. The client built for this call waits up to 120
     * seconds each to connect, read and write. SelfBankResponseHandler kind 1 handles the reply.
     */
    fun requestBankApi(requestUrl:String,reqJson:String) {
        showProgress(this)
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        AndroidNetworking.post("https://api.paymentsvc.example/NPWAPI/AEPS1Service.ashx?" + requestUrl)
            .setContentType("application/text")
            .addStringBody(reqJson)
            .setOkHttpClient(okHttpClient)
            .build()
            .getAsString(SelfBankResponseHandler(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_self_bank)

        val colorPrimary = Color.parseColor(G1_2.themeColour)
        val colorDrawablePrimary = ColorDrawable(colorPrimary)
        supportActionBar!!.setBackgroundDrawable(colorDrawablePrimary)

        bankInput = findViewById<View>(R.id.bank_input) as AutoCompleteTextView
        showProgress(this)
        // The first bank request sends an empty body with the library's default client, unlike
        // requestBankApi. SelfBankResponseHandler kind 0 gets the answer.
        AndroidNetworking.post("https://api.paymentsvc.example/NPWAPI/AEPS1Service.ashx?&Method=101")
            .addStringBody("")
            .build()
            .getAsString(SelfBankResponseHandler(this, 0))


        bankInput!!.onItemClickListener = ItemClickListener(12, this)


        findCachedView<Button>(R.id.mini_cont_button)!!.setOnClickListener(ActionClickListener(5, this))
    }


    override fun onBackPressed() {
        // Finishes this screen before the home page is started, so this screen does not stay
        // behind the home page.
        super.onBackPressed()
        val intent = Intent(
            this,
            NPHomePage::class.java
        )
        startActivity(intent)
        overridePendingTransition(
            R.anim.from_left1,
            R.anim.to_right2
        )// use for appropriate animation
    }

    companion object {
        const val defaultFlag = 0

        // response handler for the bank list
        @JvmStatic
        fun parseBankList(activity: NPSelfBank, jsonObjectBank: JSONObject) {
            try {

                // Only STCODE 0 builds the list; any other code shows the STMSG text in an error
                // alert.
                if (jsonObjectBank.getInt("STCODE") == 0) {
                    var arrayBank: JSONArray
                    activity.bankList = ArrayList()

                    // STMSG may be an array of banks or a single bank object. Any other type
                    // leaves bankList empty, so the no-data label is shown.
                    if (jsonObjectBank.get("STMSG") is JSONArray) {
                        arrayBank = jsonObjectBank.getJSONArray("STMSG")
                        for (i in 0  until arrayBank.length()) {
                            // A placeholder with id 0 and name Select goes in ahead of the first
                            // bank. An array of two banks therefore gives three entries: Select,
                            // then both banks. An empty array gives no entries.
                            if (i == 0) {
                                val informationEntry = BankEntry().apply {
                                    id = 0
                                    name = "Select"
                                }
                                activity.bankList!!.add(informationEntry)
                            }
                            val objectBank = arrayBank.getJSONObject(i)
                            val informationEntry = BankEntry().apply {
                                id = objectBank.getInt("BKID")
                                name = objectBank.getString("BKNM")
                            }
                            activity.bankList!!.add(informationEntry)
                        }
                    }
                    else if (jsonObjectBank.get("STMSG") is JSONObject) {
                        // A single bank object gets no Select placeholder.
                        val objectBank = jsonObjectBank.getJSONObject("STMSG")
                        val informationEntry = BankEntry().apply {
                            id = objectBank.getInt("BKID")
                            name = objectBank.getString("BKNM")
                        }
                        activity.bankList!!.add(informationEntry)
                    }


                    // The no-data label is hidden when banks exist and shown when there are none.
                    if (activity.bankList!= null && activity.bankList!!.size > 0) {
                        val adapter = ReportAdapter(activity, activity.bankList!! as ArrayList<Any>, 1)
                        activity.findCachedView<RecyclerView>(R.id.bankRecyclerView)!!.layoutManager = LinearLayoutManager(activity)
                        activity.findCachedView<RecyclerView>(R.id.bankRecyclerView)!!.itemAnimator = DefaultItemAnimator()
                        activity.findCachedView<RecyclerView>(R.id.bankRecyclerView)!!.adapter = adapter
                        activity.findCachedView<TextView>(R.id.noDataLabel)!!.visibility = View.GONE
                    } else {
                        activity.findCachedView<TextView>(R.id.noDataLabel)!!.visibility = View.VISIBLE
                    }

                } else {
                    MainActivity.showAlert(activity, R.drawable.erroricon, jsonObjectBank.getString("STMSG"))
                }

            } catch (e: JSONException) {
                // Only JSON errors are caught here. Entries added before the error stay in
                // bankList but are not shown.
                e.printStackTrace()
            }
        }
    }

}
