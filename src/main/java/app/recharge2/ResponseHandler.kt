/*
 * Turns replies and callbacks from several interfaces into work on one owner object. The integer
 * kind picks the branch, and target is cast to the type that branch expects. The string-reply
 * handlers (q, r and the private handle* methods) cut the JSON out of the raw text and read
 * MRRESP. They store STCODE in AppConfig.statusCode and turn STMSG into row objects, which go into
 * static lists or are passed to a callback. STMSG may arrive as an array, a single object or plain
 * text. Failures are logged, BasePage.d0() is called, and an error message is shown that starts
 * with the handler's numeric prefix. The remaining overrides forward menu, popup, flow and
 * executor calls to target. If the kind and the target type do not match, the first cast throws
 * ClassCastException.
 */
package app.recharge2

import B1.A_2
import B1.X
import B1.c0_2
import B1.o_2
import app.recharge2.l_2
import P4.p_2
import U3.P_2
import Y1.n_2
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.W_2
import b1.q_2
import b1.u_2
import b1.w_2
import b1.x_2
import b1.z_2
import com.norvalia.AppController
import com.norvalia.BasePage
import com.google.android.gms.internal.measurement.A1_2
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import f.H
import g1.k_2
import java.util.ArrayList
import java.util.HashMap
import k.C_2
import k.m_2
import k.v_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.callbacks2.ComplaintRequest
import app.transaction.C0_2
import app.util.AppConfig
import app.transaction.k1_2
import logging.ErrorLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import registerReceiver.XmlBuilder

/**
 * Each override serves one of the implemented interfaces and casts target to the type it needs. An
 * instance built for one purpose must therefore only be driven through the methods that match its
 * kind and target.
 */
class ResponseHandler : k_2, W.i_2, n1.a_2, r1.a_2, c5.b_2, k.i_2, C0_2, v_2 {
    // Selects which of the handled callbacks applies to target
    val kind: Int
    /**
     * Object that every override works on. The casts tie it to kind as follows: 0 needs
     * PatternList, 1 PaymentModeTask, 2, 3 and 8 ComplaintRequest, 4 ReportRequest, 5 l_2, 6 and 7
     * TransactionController, 9 PaymentRequest, 14 c4.c_2, 15 f_2, 17 and 18 c4.d, and 24 f4.b_2.
     */
    @JvmField
    val target: Any

    /**
     * Kind 27 matches no numbered branch, so q, r, f and b all take their else paths with i5.b_2.d
     * as the target.
     */
    constructor() {
        kind = 27
        target = i5.b_2.d
    }

    /**
     * General form for every numbered kind. The caller must pair kind with a target of the type
     * that the matching branch casts to, otherwise the first cast in that branch throws.
     */
    constructor(
        kind: Int,
        target: Any
    ) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 25 wraps the Handler as n_2 with second argument 1. enqueueRequest casts target to n_2
     * and calls execute on it, so it relies on an instance built this way.
     */
    constructor(handler: Handler) {
        kind = 25
        target = n_2(handler, 1)
    }

    /**
     * Kind 23 passes the TextView and the message to A1_2.e before storing the result of
     * f0.g(textView) as the target.
     */
    constructor(textView: TextView) {
        kind = 23
        A1_2.e("textView cannot be null", textView)
        target = f0.g(textView)
    }

    /**
     * Kind 2 reply. The raw text goes into ComplaintRequest.rawSchemeList. When STCODE is "0",
     * each STMSG entry becomes a q_2 with e taken from idField and f from nameField, and is
     * appended to loader.currentItem, which must already be an ArrayList<q_2>. The f1.g callback
     * receives that list for any STCODE. A null or empty reply does nothing beyond logging and
     * storing.
     */
    private fun handleSchemeResponse(response: String?) {
        val loader = target as ComplaintRequest
        XmlBuilder.logResponse("731", response, "Scheme_Req")
        // This is stored before the emptiness check, so a null or empty reply still replaces the
        // previous raw text.
        ComplaintRequest.rawSchemeList = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = ComplaintRequest.rawSchemeList
                // Keeps the text from the first '{' to the last '}' inclusive, which drops any
                // wrapper around the JSON. For example, 'ok{"MRRESP":{}}\n' becomes
                // '{"MRRESP":{}}'. If there is no '{', indexOf returns -1 and substring throws, so
                // the generic catch shows the error dialog.
                val root = JSONObject(body.substring(body.indexOf("{"), ComplaintRequest.rawSchemeList.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + root)
                val mrResp = root.getJSONObject("MRRESP")
                loader.response = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                // STMSG is read untyped because it can arrive as an array, a single object or
                // plain text. The instanceof tests below choose how to read it.
                loader.stmsg = (loader.response as JSONObject).get("STMSG")
                // Any other STCODE skips parsing, and the callback below receives currentItem
                // unchanged.
                if (stCode == "0") {
                    val message = loader.stmsg
                    if (message is JSONArray) {
                        val msgArray: JSONArray = (loader.response as JSONObject).getJSONArray("STMSG")
                        // Each array element adds one q_2. A missing key throws JSONException part
                        // way through the loop, so entries added before it stay in the list.
                        for (i in 0 until msgArray.length()) {
                            val item: JSONObject = msgArray.getJSONObject(i)
                            // schemeId is a shared static, so after the loop it holds the id of
                            // the last element.
                            ComplaintRequest.schemeId = item.getString(ComplaintRequest.idField)
                            val schemeType = item.getString(ComplaintRequest.nameField)
                            val scheme = q_2()
                            scheme.e = ComplaintRequest.schemeId
                            scheme.f = schemeType
                            (loader.currentItem as ArrayList<q_2>).add(scheme)
                        }
                    } else if (message is JSONObject) {
                        val item: JSONObject = (loader.response as JSONObject).getJSONObject("STMSG")
                        ComplaintRequest.schemeId = item.getString(ComplaintRequest.idField)
                        val schemeType = item.getString(ComplaintRequest.nameField)
                        val scheme = q_2()
                        scheme.e = ComplaintRequest.schemeId
                        scheme.f = schemeType
                        (loader.currentItem as ArrayList<q_2>).add(scheme)
                    }
                }
                (loader.callback as f1.g).a(loader.currentItem as ArrayList<q_2>)
            } catch (e: JSONException) {
                // Both catches do the same steps: log, call BasePage.d0(), then show a dialog
                // whose text starts with this handler's prefix "731". The other handlers follow
                // this pattern with their own prefix.
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("731  "), loader.context as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("731  "), loader.context as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 3 reply. MRRESP is kept in loader.currentItem. On STCODE "0", TOTALAMT goes to
     * ComplaintRequest.title and one w_2 per STMSG entry is appended to the static
     * ComplaintRequest.complaints, which this method never clears. After any successful parse,
     * BasePage.d0() and then the f1.h_2 callback run.
     */
    private fun handleTopupListResponse(response: String?) {
        val loader = target as ComplaintRequest
        XmlBuilder.logResponse("341", response, "TopupList_Req")
        ComplaintRequest.rawTopupList = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = ComplaintRequest.rawTopupList
                loader.mrResponse = JSONObject(body.substring(body.indexOf("{"), ComplaintRequest.rawTopupList.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.mrResponse as JSONObject))
                val mrResp = (loader.mrResponse as JSONObject).getJSONObject("MRRESP")
                // In this handler currentItem holds the MRRESP object, while the scheme handler
                // uses the same field as its result list.
                loader.currentItem = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.currentItem as JSONObject).get("STMSG")
                loader.stmsg = message
                if (message is JSONArray) {
                    // Items are read only when STCODE is "0"; otherwise STMSG is stored as the
                    // error text in AppConfig.statusMessage.
                    if (stCode == "0") {
                        ComplaintRequest.title = (loader.currentItem as JSONObject).getString("TOTALAMT")
                        val msgArray: JSONArray = (loader.currentItem as JSONObject).getJSONArray("STMSG")
                        for (i in 0 until msgArray.length()) {
                            val item: JSONObject = msgArray.getJSONObject(i)
                            ComplaintRequest.topupFirm = item.getString(ComplaintRequest.firmNameKey)
                            ComplaintRequest.topupMember = item.getString(ComplaintRequest.memberCodeKey)
                            ComplaintRequest.topupOrderDate = item.getString(ComplaintRequest.orderDateKey)
                            ComplaintRequest.topupOrderAmount = item.getString(ComplaintRequest.orderAmountKey)
                            ComplaintRequest.topupPayMode = item.getString(ComplaintRequest.paymentModeKey)
                            ComplaintRequest.topupDate = item.getString(ComplaintRequest.topupDateKey)
                            item.getString(ComplaintRequest.topupAmountKey)
                            val wtn = item.getString("WTN")
                            // Field mapping: a from firmNameKey, c from memberCodeKey, e from
                            // orderDateKey, b from orderAmountKey, d from paymentModeKey, g from
                            // topupDateKey, and h from WTN. Readers of complaints depend on these
                            // letters.
                            val topup = w_2()
                            topup.a = ComplaintRequest.topupFirm
                            topup.c = ComplaintRequest.topupMember
                            topup.e = ComplaintRequest.topupOrderDate
                            topup.b = ComplaintRequest.topupOrderAmount
                            topup.d = ComplaintRequest.topupPayMode
                            topup.g = ComplaintRequest.topupDate
                            topup.h = wtn
                            ComplaintRequest.complaints.add(topup)
                        }
                    } else {
                        AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        ComplaintRequest.title = (loader.currentItem as JSONObject).getString("TOTALAMT")
                        val item: JSONObject = (loader.currentItem as JSONObject).getJSONObject("STMSG")
                        ComplaintRequest.topupFirm = item.getString(ComplaintRequest.firmNameKey)
                        ComplaintRequest.topupMember = item.getString(ComplaintRequest.memberCodeKey)
                        ComplaintRequest.topupOrderDate = item.getString(ComplaintRequest.orderDateKey)
                        ComplaintRequest.topupOrderAmount = item.getString(ComplaintRequest.orderAmountKey)
                        ComplaintRequest.topupPayMode = item.getString(ComplaintRequest.paymentModeKey)
                        ComplaintRequest.topupDate = item.getString(ComplaintRequest.topupDateKey)
                        item.getString(ComplaintRequest.topupAmountKey)
                        val wtn = item.getString("WTN")
                        val topup = w_2()
                        topup.a = ComplaintRequest.topupFirm
                        topup.c = ComplaintRequest.topupMember
                        topup.e = ComplaintRequest.topupOrderDate
                        topup.b = ComplaintRequest.topupOrderAmount
                        topup.d = ComplaintRequest.topupPayMode
                        topup.g = ComplaintRequest.topupDate
                        topup.h = wtn
                        ComplaintRequest.complaints.add(topup)
                    } else {
                        AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                    }
                } else {
                    // STMSG that is neither an array nor an object, such as plain text, becomes
                    // the status message whatever STCODE says.
                    AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                }
                // This runs after every successful parse, including non-zero codes. In those cases
                // the callback is reached with AppConfig.statusMessage already set.
                BasePage.d0()
                (loader.callback as f1.h_2).run()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("341  "), loader.context as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("341  "), loader.context as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 4 reply, framed like the top-up list. Each STMSG entry fills the ReportRequest statics
     * and a new w_2, which is also stored in loader.record, so that field ends up holding the last
     * one. Each record is appended to the static ReportRequest.reportList.
     */
    private fun handleTrecvResponse(response: String?) {
        val loader = target as ReportRequest
        XmlBuilder.logResponse("441", response, "TRecv_Req")
        ReportRequest.rawResponse = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = ReportRequest.rawResponse
                loader.mrResponse = JSONObject(body.substring(body.indexOf("{"), ReportRequest.rawResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.mrResponse as JSONObject))
                val mrResp = (loader.mrResponse as JSONObject).getJSONObject("MRRESP")
                loader.currentItem = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.currentItem as JSONObject).get("STMSG")
                loader.stmsg = message
                if (message is JSONArray) {
                    if (stCode == "0") {
                        val msgArray: JSONArray = (loader.currentItem as JSONObject).getJSONArray("STMSG")
                        for (i in 0 until msgArray.length()) {
                            val item: JSONObject = msgArray.getJSONObject(i)
                            ReportRequest.orderDate = item.getString(ReportRequest.orderDateKey)
                            ReportRequest.orderAmount = item.getString(ReportRequest.orderAmountKey)
                            ReportRequest.paymentMode = item.getString(ReportRequest.paymentModeKey)
                            ReportRequest.topupDate = item.getString(ReportRequest.topupDateKey)
                            ReportRequest.topupAmount = item.getString(ReportRequest.topupAmountKey)
                            ReportRequest.statusText = item.getString(ReportRequest.statusKey)
                            val wtn = item.getString("WTN")
                            // The field letters differ from handleTopupListResponse: here a is the
                            // order date, c the order amount, e the payment mode, b the top-up
                            // date, d the top-up amount, f the status, h WTN and i the topupByKey
                            // value.
                            val record = w_2()
                            loader.record = record
                            record.a = ReportRequest.orderDate
                            record.c = ReportRequest.orderAmount
                            record.e = ReportRequest.paymentMode
                            record.b = ReportRequest.topupDate
                            record.d = ReportRequest.topupAmount
                            record.f = ReportRequest.statusText
                            record.h = wtn
                            record.i = item.getString(ReportRequest.topupByKey)
                            ReportRequest.reportList.add(loader.record as w_2)
                        }
                    } else {
                        AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        val item: JSONObject = (loader.currentItem as JSONObject).getJSONObject("STMSG")
                        ReportRequest.orderDate = item.getString(ReportRequest.orderDateKey)
                        ReportRequest.orderAmount = item.getString(ReportRequest.orderAmountKey)
                        ReportRequest.paymentMode = item.getString(ReportRequest.paymentModeKey)
                        ReportRequest.topupDate = item.getString(ReportRequest.topupDateKey)
                        ReportRequest.topupAmount = item.getString(ReportRequest.topupAmountKey)
                        ReportRequest.statusText = item.getString(ReportRequest.statusKey)
                        val wtn = item.getString("WTN")
                        val record = w_2()
                        loader.record = record
                        record.a = ReportRequest.orderDate
                        record.c = ReportRequest.orderAmount
                        record.e = ReportRequest.paymentMode
                        record.b = ReportRequest.topupDate
                        record.d = ReportRequest.topupAmount
                        record.f = ReportRequest.statusText
                        record.h = wtn
                        record.i = item.getString(ReportRequest.topupByKey)
                        ReportRequest.reportList.add(loader.record as w_2)
                    } else {
                        AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                    }
                } else {
                    AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                }
                BasePage.d0()
                (loader.callback as f1.h_2).run()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("441  "), loader.context as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("441  "), loader.context as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 5 reply for l_2. The reply is kept in l_2.R, the parsed root in loader.B, MRRESP in
     * loader.A and STMSG in loader.z. Each entry becomes a b1.v_2 detail wrapped in a u_2 group,
     * and the group is appended to the static l_2.r0. Completion goes through x() on loader.u, and
     * errors use loader.t as the context.
     */
    private fun handleTopupRequestResponse(response: String?) {
        val loader = target as l_2
        XmlBuilder.logResponse("541", response, "TopupRequest_Req")
        l_2.R = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = l_2.R
                loader.B = JSONObject(body.substring(body.indexOf("{"), l_2.R.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.B as JSONObject))
                val mrResp = (loader.B as JSONObject).getJSONObject("MRRESP")
                loader.A = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.A as JSONObject).get("STMSG")
                loader.z = message
                if (message is JSONArray) {
                    val msgArray: JSONArray = (loader.A as JSONObject).getJSONArray("STMSG")
                    for (i in 0 until msgArray.length()) {
                        val item: JSONObject = msgArray.getJSONObject(i)
                        // A fresh list is created for each element, so every u_2 group holds
                        // exactly one detail. Two STMSG entries give two groups of size one in
                        // l_2.r0.
                        loader.y = ArrayList<b1.v_2>()
                        l_2.a0 = item.getString(l_2.Z)
                        l_2.Y = item.getString(l_2.X)
                        l_2.c0 = item.getString(l_2.b0)
                        l_2.e0 = item.getString(l_2.d0)
                        l_2.g0 = item.getString(l_2.f0)
                        l_2.i0 = item.getString(l_2.h0)
                        l_2.k0 = item.getString(l_2.j0)
                        l_2.m0 = item.getString(l_2.l0)
                        l_2.o0 = item.getString(l_2.n0)
                        l_2.q0 = item.getString(l_2.p0_3)
                        l_2.W = item.getString(l_2.V)
                        val entryDate = item.getString(l_2.U)
                        loader.w = u_2()
                        val detail = b1.v_2()
                        loader.x = detail
                        detail.a = l_2.Y
                        detail.d = l_2.c0
                        detail.c = l_2.e0
                        detail.f = l_2.g0
                        detail.e = l_2.i0
                        detail.g = l_2.k0
                        detail.h = l_2.m0
                        detail.i = l_2.o0
                        detail.b = l_2.q0
                        detail.j = l_2.W
                        detail.k = entryDate
                        // FILE is read with getInt. A value that cannot be read as an integer
                        // throws JSONException, and the catch shows the "541" dialog.
                        detail.l = item.getInt("FILE")
                        (loader.y as ArrayList<b1.v_2>).add(loader.x as b1.v_2)
                        val group = loader.w as u_2
                        // Group a comes from the Z key. Group b reuses the b0 value that was also
                        // written into detail.d.
                        group.a = l_2.a0
                        group.b = l_2.c0
                        group.c = loader.y as ArrayList<b1.v_2>
                        l_2.r0.add(group)
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        val item: JSONObject = (loader.A as JSONObject).getJSONObject("STMSG")
                        loader.y = ArrayList<b1.v_2>()
                        l_2.a0 = item.getString(l_2.Z)
                        l_2.Y = item.getString(l_2.X)
                        l_2.c0 = item.getString(l_2.b0)
                        l_2.e0 = item.getString(l_2.d0)
                        l_2.g0 = item.getString(l_2.f0)
                        l_2.i0 = item.getString(l_2.h0)
                        l_2.k0 = item.getString(l_2.j0)
                        l_2.m0 = item.getString(l_2.l0)
                        l_2.o0 = item.getString(l_2.n0)
                        l_2.q0 = item.getString(l_2.p0_3)
                        l_2.W = item.getString(l_2.V)
                        val entryDate = item.getString(l_2.U)
                        loader.w = u_2()
                        val detail = b1.v_2()
                        loader.x = detail
                        detail.a = l_2.Y
                        detail.d = l_2.c0
                        detail.c = l_2.e0
                        detail.f = l_2.g0
                        detail.e = l_2.i0
                        detail.g = l_2.k0
                        detail.h = l_2.m0
                        detail.i = l_2.o0
                        detail.b = l_2.q0
                        detail.j = l_2.W
                        detail.k = entryDate
                        detail.l = item.getInt("FILE")
                        (loader.y as ArrayList<b1.v_2>).add(loader.x as b1.v_2)
                        val group = loader.w as u_2
                        group.a = l_2.a0
                        group.b = l_2.c0
                        group.c = loader.y as ArrayList<b1.v_2>
                        l_2.r0.add(group)
                    }
                } else {
                    AppConfig.statusMessage = (loader.A as JSONObject).getString("STMSG")
                }
                // l_2 keeps its context in t and its callback in u, which is why the error dialogs
                // and the completion call use those fields.
                BasePage.d0()
                (loader.u as o1.b_2).x()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.t as Context, 2131886317, StringBuilder("541  "), loader.t as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.t as Context, 2131886317, StringBuilder("541  "), loader.t as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 7 reply. Each entry overwrites the k1_2 statics C0 to J0, builds a drawable name in N0
     * and fills an x_2(0). That record is appended to the static k1_2.X0, and loader.c is left on
     * the last one. Completion is P_2.run() on loader.h, and loader.b is the context for errors
     * and resources.
     */
    private fun handleTrnStatusResponse(response: String?) {
        val loader = target as app.transaction.TransactionController
        XmlBuilder.logResponse("741", response, "TrnStatus_Req")
        k1_2.B0 = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = k1_2.B0
                loader.e = JSONObject(body.substring(body.indexOf("{"), k1_2.B0.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.e as JSONObject))
                val mrResp = (loader.e as JSONObject).getJSONObject("MRRESP")
                loader.d_2 = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.d_2 as JSONObject).get("STMSG")
                loader.g = message
                if (message is JSONArray) {
                    val msgArray: JSONArray = (loader.d_2 as JSONObject).getJSONArray("STMSG")
                    for (i in 0 until msgArray.length()) {
                        val item: JSONObject = msgArray.getJSONObject(i)
                        k1_2.C0 = item.getString(k1_2.R0)
                        k1_2.D0 = item.getString(k1_2.M0)
                        k1_2.E0 = item.getString(k1_2.O0)
                        k1_2.G0 = item.getString(k1_2.Q0)
                        k1_2.F0 = item.getString(k1_2.P0)
                        item.getString(k1_2.V0)
                        k1_2.H0 = item.getString(k1_2.U0)
                        k1_2.I0 = item.getString(k1_2.W0)
                        k1_2.J0 = item.getString("OPRI")
                        // Operator image name: service type prefix followed by the operator id
                        if (k1_2.J0.length >= 1) {
                            val iType: String = k1_2.H0
                            var strType: String? = null
                            // Worked example: type "1" with operator id "12" gives "pr12", and
                            // type "3" with id "7" gives "po7". Any other type leaves strType
                            // null, so the name becomes "imagenotavailable".
                            strType = when (iType) {
                                "1" -> "pr"
                                "2" -> "d"
                                "3" -> "po"
                                else -> strType
                            }
                            k1_2.N0 = if (strType != null) {
                                strType + k1_2.J0
                            } else {
                                "imagenotavailable"
                            }
                        } else {
                            k1_2.N0 = "imagenotavailable"
                        }
                        (loader.b as Context).resources
                            .getIdentifier(k1_2.N0, "drawable", (loader.b as Context).packageName)
                        // Mapping: f from R0, a from M0, c from O0, g from Q0, e from P0 and d
                        // from W0, then j, b and o from SERVICETYPE, SERVICENAME and SERVICEID.
                        // All of these keys are required.
                        val record = x_2(0)
                        loader.c = record
                        record.f = k1_2.C0
                        record.a = k1_2.D0
                        record.c = k1_2.E0
                        record.g = k1_2.G0
                        record.e = k1_2.F0
                        record.d = k1_2.I0
                        record.j = item.getString("SERVICETYPE")
                        record.b = item.getString("SERVICENAME")
                        record.o = item.getString("SERVICEID")
                        k1_2.X0.add(loader.c as x_2)
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        val item: JSONObject = (loader.d_2 as JSONObject).getJSONObject("STMSG")
                        k1_2.C0 = item.getString(k1_2.R0)
                        k1_2.D0 = item.getString(k1_2.M0)
                        k1_2.E0 = item.getString(k1_2.O0)
                        k1_2.G0 = item.getString(k1_2.Q0)
                        k1_2.F0 = item.getString(k1_2.P0)
                        item.getString(k1_2.V0)
                        k1_2.H0 = item.getString(k1_2.U0)
                        k1_2.I0 = item.getString(k1_2.W0)
                        k1_2.J0 = item.getString("OPRI")
                        if (k1_2.J0.length >= 1) {
                            val iType: String = k1_2.H0
                            var strType: String? = null
                            strType = when (iType) {
                                "1" -> "pr"
                                "2" -> "d"
                                "3" -> "po"
                                else -> strType
                            }
                            k1_2.N0 = if (strType != null) {
                                strType + k1_2.J0
                            } else {
                                "imagenotavailable"
                            }
                        } else {
                            k1_2.N0 = "imagenotavailable"
                        }
                        (loader.b as Context).resources
                            .getIdentifier(k1_2.N0, "drawable", (loader.b as Context).packageName)
                        val record = x_2(0)
                        loader.c = record
                        record.f = k1_2.C0
                        record.a = k1_2.D0
                        record.c = k1_2.E0
                        record.g = k1_2.G0
                        record.e = k1_2.F0
                        record.d = k1_2.I0
                        record.j = item.getString("SERVICETYPE")
                        record.b = item.getString("SERVICENAME")
                        record.o = item.getString("SERVICEID")
                        k1_2.X0.add(loader.c as x_2)
                    }
                } else {
                    AppConfig.statusMessage = (loader.d_2 as JSONObject).getString("STMSG")
                }
                BasePage.d0()
                (loader.h as P_2).run()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.b as Context, 2131886317, StringBuilder("741  "), loader.b as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.b as Context, 2131886317, StringBuilder("741  "), loader.b as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 8 reply. Each STMSG entry becomes a z_2 appended to the static
     * ComplaintRequest.resultRows, and the last values stay in the voucher statics. After the
     * parse, o1.b_2.x() on loader.callback runs.
     */
    private fun handleVoucherResponse(response: String?) {
        val loader = target as ComplaintRequest
        XmlBuilder.logResponse("841", response, "Voucher_Req")
        ComplaintRequest.rawVoucherReport = response
        if (response != null && !response.isEmpty()) {
            try {
                val body = ComplaintRequest.rawVoucherReport
                loader.mrResponse = JSONObject(body.substring(body.indexOf("{"), ComplaintRequest.rawVoucherReport.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.mrResponse as JSONObject))
                val mrResp = (loader.mrResponse as JSONObject).getJSONObject("MRRESP")
                loader.currentItem = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.currentItem as JSONObject).get("STMSG")
                loader.stmsg = message
                if (message is JSONArray) {
                    val msgArray: JSONArray = (loader.currentItem as JSONObject).getJSONArray("STMSG")
                    for (i in 0 until msgArray.length()) {
                        val item: JSONObject = msgArray.getJSONObject(i)
                        ComplaintRequest.voucherNo = item.getString(ComplaintRequest.voucherNoTag)
                        item.getString(ComplaintRequest.memberCodeTag)
                        ComplaintRequest.voucherFirm = item.getString(ComplaintRequest.firmNameTag)
                        ComplaintRequest.voucherDate = item.getString(ComplaintRequest.voucherDateTag)
                        ComplaintRequest.voucherRef = item.getString(ComplaintRequest.refNoTag)
                        ComplaintRequest.voucherRemarks = item.getString(ComplaintRequest.remarksTag)
                        val customerName = item.getString(ComplaintRequest.amountTag)
                        // Mapping: a from voucherNoTag, c from firmNameTag, d from voucherDateTag,
                        // b from refNoTag, e from remarksTag and f from amountTag.
                        val voucher = z_2()
                        voucher.a = ComplaintRequest.voucherNo
                        voucher.c = ComplaintRequest.voucherFirm
                        voucher.d = ComplaintRequest.voucherDate
                        voucher.b = ComplaintRequest.voucherRef
                        voucher.e = ComplaintRequest.voucherRemarks
                        voucher.f = customerName
                        ComplaintRequest.resultRows.add(voucher)
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        val item: JSONObject = (loader.currentItem as JSONObject).getJSONObject("STMSG")
                        ComplaintRequest.voucherNo = item.getString(ComplaintRequest.voucherNoTag)
                        item.getString(ComplaintRequest.memberCodeTag)
                        ComplaintRequest.voucherFirm = item.getString(ComplaintRequest.firmNameTag)
                        ComplaintRequest.voucherDate = item.getString(ComplaintRequest.voucherDateTag)
                        ComplaintRequest.voucherRef = item.getString(ComplaintRequest.refNoTag)
                        ComplaintRequest.voucherRemarks = item.getString(ComplaintRequest.remarksTag)
                        val customerName = item.getString(ComplaintRequest.amountTag)
                        val voucher = z_2()
                        voucher.a = ComplaintRequest.voucherNo
                        voucher.c = ComplaintRequest.voucherFirm
                        voucher.d = ComplaintRequest.voucherDate
                        voucher.b = ComplaintRequest.voucherRef
                        voucher.e = ComplaintRequest.voucherRemarks
                        voucher.f = customerName
                        ComplaintRequest.resultRows.add(voucher)
                    }
                } else {
                    AppConfig.statusMessage = (loader.currentItem as JSONObject).getString("STMSG")
                }
                BasePage.d0()
                (loader.callback as o1.b_2).x()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("841  "), loader.context as Context, 2131230943)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                XmlBuilder.showDialog(loader.context as Context, 2131886317, StringBuilder("841  "), loader.context as Context, 2131230943)
            }
        }
    }

    /**
     * Kind 9 reply. Where the figures sit depends on PaymentRequest.methodName. For "GetBalance"
     * they are inside the STMSG object. For any other name they sit directly in MRRESP, and STMSG
     * there is copied to AppConfig.statusMessage.
     */
    private fun handleBalanceResponse(response: String?) {
        val loader = target as PaymentRequest
        XmlBuilder.logResponse("101", response, "Balance_Req")
        PaymentRequest.rawResponse = response
        // The !! requires a non-null reply, and null throws NullPointerException here, outside the
        // try. Empty text simply skips all handling.
        if (!response!!.isEmpty()) {
            try {
                val body = PaymentRequest.rawResponse
                loader.response = JSONObject(body.substring(body.indexOf("{"), PaymentRequest.rawResponse.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + loader.response)
                val mrResp = loader.response.getJSONObject("MRRESP")
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                if (stCode == "0") {
                    val openingBalance: String
                    // Worked example: with methodName "GetBalance", STMSG {balanceKey:"500",
                    // secondBalanceKey:"20", OS:"0"} sets balance "500", discount "20" and os "0".
                    // Under another method name the same three keys must be in MRRESP itself, or
                    // JSONException is thrown.
                    if (PaymentRequest.methodName.equals("GetBalance")) {
                        val item: JSONObject = mrResp.getJSONObject("STMSG")
                        PaymentRequest.balanceValue = item.getString(PaymentRequest.balanceKey)
                        PaymentRequest.secondBalanceValue = item.getString(PaymentRequest.secondBalanceKey)
                        openingBalance = item.getString("OS")
                    } else {
                        AppConfig.statusMessage = mrResp.getString("STMSG")
                        PaymentRequest.balanceValue = mrResp.getString(PaymentRequest.balanceKey)
                        PaymentRequest.secondBalanceValue = mrResp.getString(PaymentRequest.secondBalanceKey)
                        openingBalance = mrResp.getString("OS")
                    }
                    // The opening balance and both other values are copied into AppConfig only when
                    // STCODE is "0".
                    PaymentRequest.openingValue = openingBalance
                    AppConfig.balance = PaymentRequest.balanceValue
                    AppConfig.discount = PaymentRequest.secondBalanceValue
                    AppConfig.os = PaymentRequest.openingValue
                } else {
                    AppConfig.statusMessage = mrResp.getString("STMSG")
                }
                // onMessage receives the raw reply for every STCODE, after BasePage.d0().
                BasePage.d0()
                (loader.callback as callbacks.BankListCallback).onMessage(PaymentRequest.rawResponse)
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context, 2131886317, StringBuilder("101  "), loader.context, 2131230943)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                XmlBuilder.showDialog(loader.context, 2131886317, StringBuilder("101  "), loader.context, 2131230943)
            }
        }
    }

    /**
     * Kind 6 reply, reached through r. Instead of calling XmlBuilder.logResponse, it logs with
     * Log.d and calls a("TrnReport_Req") on the app request queue. It passes the reply to k1_2.a,
     * and the emptiness test and parsing then use k1_2.Y. Rows are built through the k1_2
     * accessors and appended to the static k1_2.A0, and f1.i_2.run() on loader.h signals
     * completion.
     */
    private fun handleTrnReportResponse(response: String?) {
        val loader = target as app.transaction.TransactionController
        Log.d("641", response.toString())
        AppController.getInstance().getRequestQueue().a("TrnReport_Req")
        k1_2.a(response)
        val stored = k1_2.Y
        if (stored != null && !stored.isEmpty()) {
            try {
                val body = k1_2.Y
                loader.e = JSONObject(body.substring(body.indexOf("{"), k1_2.Y.lastIndexOf("}") + 1))
                Log.d("jsonObject  group2", "" + (loader.e as JSONObject))
                val mrResp = (loader.e as JSONObject).getJSONObject("MRRESP")
                loader.d_2 = mrResp
                val stCode = mrResp.getString("STCODE")
                AppConfig.statusCode = stCode
                val message = (loader.d_2 as JSONObject).get("STMSG")
                loader.f = message
                if (message is JSONArray) {
                    val msgArray: JSONArray = (loader.d_2 as JSONObject).getJSONArray("STMSG")
                    for (i in 0 until msgArray.length()) {
                        val item: JSONObject = msgArray.getJSONObject(i)
                        k1_2.b0 = item.getString(k1_2.r0)
                        k1_2.c0 = item.getString(k1_2.m0)
                        k1_2.d0 = item.getString(k1_2.o0)
                        k1_2.f0 = item.getString(k1_2.q0)
                        k1_2.e0 = item.getString(k1_2.p0_3)
                        item.getString(k1_2.x0)
                        k1_2.g0 = item.getString(k1_2.w0)
                        k1_2.i0 = item.getString(k1_2.y0)
                        k1_2.j0 = item.getString("OPRI")
                        k1_2.h0 = item.getString(k1_2.n0)
                        // Operator image name: service type prefix followed by the operator id
                        if (k1_2.c().length >= 1) {
                            // Same naming rule as in the status handler: g0 picks the prefix and
                            // k1_2.c() supplies the id, so type "2" with id "5" gives "d5". The
                            // result is stored through k1_2.d and read back as k1_2.a0.
                            val iType: String = k1_2.g0
                            var strType: String? = null
                            strType = when (iType) {
                                "1" -> "pr"
                                "2" -> "d"
                                "3" -> "po"
                                else -> strType
                            }
                            k1_2.d(
                                if (strType != null) {
                                    strType + k1_2.c()
                                } else {
                                    "imagenotavailable"
                                }
                            )
                        } else {
                            k1_2.d("imagenotavailable")
                        }
                        k1_2.e(loader).resources
                            .getIdentifier(k1_2.a0, "drawable", k1_2.e(loader).packageName)
                        // A new x_2 is handed to k1_2.g. All the field writes and the A0.add that
                        // follow go through k1_2.f(loader).
                        k1_2.g(loader, x_2())
                        k1_2.f(loader).f = k1_2.b0
                        k1_2.f(loader).a = k1_2.c0
                        k1_2.f(loader).c = k1_2.d0
                        k1_2.f(loader).g = k1_2.f0
                        k1_2.f(loader).e = k1_2.e0
                        k1_2.f(loader).d = k1_2.b()
                        k1_2.f(loader).h = item.getString("RTDP")
                        k1_2.f(loader).i = item.getString("RTDR")
                        k1_2.f(loader).k = k1_2.h0
                        k1_2.f(loader).l = item.getString("OPRI")
                        k1_2.f(loader).d = item.getString("OPRID")
                        k1_2.f(loader).j = item.getString("SERVICETYPE")
                        k1_2.f(loader).b = item.getString("SERVICENAME")
                        // FIRMNAME and MEMBERCODE are optional and guarded by has(). Every other
                        // key read here is required, and a missing one throws JSONException.
                        if (item.has("FIRMNAME")) k1_2.f(loader).m = item.getString("FIRMNAME")
                        if (item.has("MEMBERCODE")) k1_2.f(loader).n = item.getString("MEMBERCODE")
                        k1_2.A0.add(k1_2.f(loader))
                    }
                } else if (message is JSONObject) {
                    if (stCode == "0") {
                        val item: JSONObject = (loader.d_2 as JSONObject).getJSONObject("STMSG")
                        k1_2.b0 = item.getString(k1_2.r0)
                        k1_2.c0 = item.getString(k1_2.m0)
                        k1_2.d0 = item.getString(k1_2.o0)
                        k1_2.f0 = item.getString(k1_2.q0)
                        k1_2.e0 = item.getString(k1_2.p0_3)
                        item.getString(k1_2.x0)
                        k1_2.g0 = item.getString(k1_2.w0)
                        k1_2.i0 = item.getString(k1_2.y0)
                        k1_2.j0 = item.getString("OPRI")
                        k1_2.h0 = item.getString(k1_2.n0)
                        if (k1_2.c().length >= 1) {
                            val iType: String = k1_2.g0
                            var strType: String? = null
                            strType = when (iType) {
                                "1" -> "pr"
                                "2" -> "d"
                                "3" -> "po"
                                else -> strType
                            }
                            k1_2.d(
                                if (strType != null) {
                                    strType + k1_2.c()
                                } else {
                                    "imagenotavailable"
                                }
                            )
                        } else {
                            k1_2.d("imagenotavailable")
                        }
                        k1_2.e(loader).resources
                            .getIdentifier(k1_2.a0, "drawable", k1_2.e(loader).packageName)
                        k1_2.g(loader, x_2())
                        k1_2.f(loader).f = k1_2.b0
                        k1_2.f(loader).a = k1_2.c0
                        k1_2.f(loader).c = k1_2.d0
                        k1_2.f(loader).g = k1_2.f0
                        k1_2.f(loader).e = k1_2.e0
                        k1_2.f(loader).h = item.getString("RTDP")
                        k1_2.f(loader).i = item.getString("RTDR")
                        k1_2.f(loader).k = k1_2.h0
                        k1_2.f(loader).l = item.getString("OPRI")
                        k1_2.f(loader).d = item.getString("OPRID")
                        k1_2.f(loader).j = item.getString("SERVICETYPE")
                        k1_2.f(loader).b = item.getString("SERVICENAME")
                        if (item.has("FIRMNAME")) k1_2.f(loader).m = item.getString("FIRMNAME")
                        if (item.has("MEMBERCODE")) k1_2.f(loader).n = item.getString("MEMBERCODE")
                        k1_2.A0.add(k1_2.f(loader))
                    }
                } else {
                    AppConfig.statusMessage = (loader.d_2 as JSONObject).getString("STMSG")
                }
                BasePage.d0()
                (loader.h as f1.i_2).run()
            } catch (e: JSONException) {
                e.printStackTrace()
                ErrorLogger.log(e)
                BasePage.d0()
                // This handler shows its error through BasePage.x0 with the prefix "641", not
                // through XmlBuilder.showDialog like the others.
                BasePage.x0(
                    k1_2.e(loader), 2131230943,
                    "641  " + k1_2.e(loader).resources.getString(2131886317)
                )
            } catch (e: Exception) {
                ErrorLogger.log(e)
                e.printStackTrace()
                BasePage.d0()
                BasePage.x0(
                    k1_2.e(loader), 2131230943,
                    "641  " + k1_2.e(loader).resources.getString(2131886317)
                )
            }
        }
    }

    /**
     * For a C_2 menu, calls c(false) on menu.z.k() first. In every case it then forwards to
     * presenter w, skipping the call when w is null.
     */
    override fun a(menu: k.k_2, closeAll: Boolean) {
        if (menu is C_2) {
            menu.z.k().c(false)
        }
        val callback = (target as l.k_2).w
        callback?.a(menu, closeAll)
    }

    /**
     * Kind 15 ends the c4.c_2 page. Every other kind, including the default 27, sends through
     * DMRCMNBMTSend using fields of an X owner.
     */
    override fun b() {
        when (kind) {
            15 -> {
                // The result must be set before finish() so that it reaches the caller. -1 equals
                // Activity.RESULT_OK.
                val owner = target as f_2
                (owner.t as c4.c_2).t.setResult(-1)
                (owner.t as c4.c_2).t.finish()
            }
            else -> {
                val owner = target as X
                // Requires v to be a DMRCMNBMTSend and u a String. An empty string and 0 are
                // always passed as the last two arguments.
                DMRCMNBMTSend.sendTransaction(owner.v as DMRCMNBMTSend, owner.u as String, owner.t, "", 0)
            }
        }
    }

    /**
     * Runs g on the p_2 target with a wrapped collector inside
     * suspendCoroutineUninterceptedOrReturn. If g returns the suspension marker, the coroutine
     * suspends; otherwise its value is returned at once.
     */
    override suspend fun c(collector: c5.c_2) {
        // The wrapper is built from the caller's coroutineContext at this point, so it carries the
        // collecting coroutine's context.
        val safeCollector = d5.k_2(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (target as p_2).g(safeCollector, continuation)
            }
        } finally {
            // The finally block calls o() on the wrapper whether g returns, throws or is
            // cancelled.
            safeCollector.o()
        }
    }

    /**
     * Finds the popup entry whose b is this menu and schedules an A_2 action that gets the entry
     * after it. The action is posted 200 ms ahead with menu as the token.
     */
    override fun d(menu: k.k_2, item: m_2) {
        val popup = target as k.e_2
        // A null token removes every pending callback and message on y, so only the action posted
        // below stays queued.
        popup.y.removeCallbacksAndMessages(null)
        val entries = popup.A
        val size: Int = entries.size
        var index = 0
        // Linear search by identity (===), not equals. When the end is reached without a match,
        // index becomes -1 and the method returns without posting.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (entries[index] as k.d).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Worked example: with three entries and a match at index 1, next is entries[2]. A match
        // at index 2 gives next = null.
        index++
        val next: k.d? = if (index < entries.size) entries[index] as k.d else null
        val runnable = A_2(this, next, item, menu, 1)
        // Uses the uptime clock, and menu as the token, so n() can cancel exactly this action by
        // removing callbacks for the same menu.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.y.postAtTime(runnable, menu, uptime)
    }

    /**
     * Returns false for presenter.u itself and leaves all state unchanged. Any other menu must be
     * a C_2: its A.a is stored in presenter.Q before presenter w is asked, with false when w is
     * null.
     */
    override fun e(menu: k.k_2): Boolean {
        val presenter = target as l.k_2
        if (menu === presenter.u) {
            return false
        }
        presenter.Q = (menu as C_2).A.a
        val callback = presenter.w
        return callback?.e(menu) ?: false
    }

    /**
     * Network-error callback. The kind picks the owner and where the error is logged and shown.
     * Each branch calls BasePage.d0() and then shows the same string resource through
     * DMRCMNBasePage.N on that owner's page or context.
     */
    override fun f(error: l1.a_2) {
        when (kind) {
            14 -> {
                val owner = target as c4.c_2
                val tag: String
                // Code t and body s are logged only when t is non-zero. Detail u is logged in
                // every case under the page's g0 tag.
                if (error.t != 0) {
                    W_2.t(StringBuilder("onError errorCode : "), error.t, owner.t.g0)
                    val page: DMRCMNAddRecipient = owner.t
                    W_2.s(error.s, page.g0, StringBuilder("onError errorBody : "))
                    tag = page.g0
                } else {
                    tag = owner.t.g0
                }
                W_2.s(error.u, tag, StringBuilder("onError errorDetail : "))
                BasePage.d0()
                val page = owner.t
                DMRCMNBasePage.N(page, page.resources.getString(2131886227))
            }
            17 -> {
                val owner = target as c4.d
                val tag: String
                if (error.t != 0) {
                    W_2.t(StringBuilder("onError errorCode : "), error.t, owner.t.g0)
                    val page: DMRCMNBMTSend = owner.t
                    W_2.s(error.s, page.g0, StringBuilder("onError errorBody : "))
                    tag = page.g0
                } else {
                    tag = owner.t.g0
                }
                W_2.s(error.u, tag, StringBuilder("onError errorDetail : "))
                BasePage.d0()
                // Only kind 17 calls S.b() on the page here. Apart from that, kind 18 repeats the
                // same steps.
                owner.t.S.b()
                val page = owner.t
                DMRCMNBasePage.N(page, page.resources.getString(2131886227))
            }
            18 -> {
                val owner = target as c4.d
                val tag: String
                if (error.t != 0) {
                    W_2.t(StringBuilder("onError errorCode : "), error.t, owner.t.g0)
                    val page: DMRCMNBMTSend = owner.t
                    W_2.s(error.s, page.g0, StringBuilder("onError errorBody : "))
                    tag = page.g0
                } else {
                    tag = owner.t.g0
                }
                W_2.s(error.u, tag, StringBuilder("onError errorDetail : "))
                BasePage.d0()
                val page = owner.t
                DMRCMNBasePage.N(page, page.resources.getString(2131886227))
            }
            // Kind 24 logs with Log.d instead of W_2, and shows the message on the f context of
            // the f4.b_2 target.
            24 -> {
                BasePage.d0()
                if (error.t != 0) {
                    Log.d("Tamsin", "onError errorCode : " + error.t)
                    Log.d("Tamsin", "onError errorBody : " + error.s)
                }
                W_2.s(error.u, "Tamsin", StringBuilder("onError errorDetail : "))
                DMRCMNBasePage()
                val context = (target as f4.b_2).f
                DMRCMNBasePage.N(context, context.resources.getString(2131886227))
            }
            else -> {
                // Default error path: the h1.a_2 owner's u must be an h4.c_2, whose e is the log
                // tag and c the context for the message.
                val owner = target as h1.a_2
                val tag: String
                if (error.t != 0) {
                    W_2.t(StringBuilder("onError errorCode : "), error.t, (owner.u as h4.c_2).e)
                    val adapter = owner.u as h4.c_2
                    W_2.s(error.s, adapter.e, StringBuilder("onError errorBody : "))
                    tag = adapter.e
                } else {
                    tag = (owner.u as h4.c_2).e
                }
                W_2.s(error.u, tag, StringBuilder("onError errorDetail : "))
                BasePage.d0()
                DMRCMNBasePage()
                val context = (owner.u as h4.c_2).c
                DMRCMNBasePage.N(context, context.resources.getString(2131886227))
            }
        }
    }

    /**
     * Pure delegation, so target must implement W.i_2.
     */
    override fun g(): c5.b_2 {
        return (target as W.i_2).g()
    }

    override fun i(menu: k.k_2, item: MenuItem): Boolean = false

    /**
     * transform is wrapped in b0.c_2 with a null second argument, and target's j receives only
     * that wrapper.
     */
    override suspend fun j(transform: p_2): Any? {
        val lambda = b0.c_2(transform, null)
        return (target as W.i_2).j(lambda)
    }

    /**
     * Cancels only the action d() posted with this menu as its token. Actions posted for other
     * menus stay queued.
     */
    override fun n(menu: k.k_2, item: m_2) {
        (target as k.e_2).y.removeCallbacksAndMessages(menu)
    }

    /**
     * If p() on actionBar.b.a returns true, the panel is reported closed. Otherwise it is reported
     * open only when onPreparePanel accepts the menu. 108 and 0 are passed to the window callback
     * as they are.
     */
    override fun o(menu: k.k_2) {
        val actionBar = target as H
        val overflowShowing = actionBar.b.a.p()
        val callback = actionBar.c
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Entry point for string replies. Kinds 0 and 1 are handled inline, kinds 2 to 9 by the
     * private handlers (kind 6 through r), and any other kind treats target as i_2 and fetches a
     * file.
     */
    override fun q(response: String?) {
        when (kind) {
            // Kind 0 reply: STMSG entries become q_2 rows in loader.b, which g.a receives. The
            // helper h gets the "PatternListInfo" key before the rows are added, and the mobile
            // number with the list after.
            0 -> {
                val loader = target as PatternList
                XmlBuilder.logResponse("301", response, "Pattern_Req")
                d.j = response
                if (response != null && !response.isEmpty()) {
                    try {
                        val body = d.j
                        loader.d = JSONObject(body.substring(body.indexOf("{"), d.j.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + loader.d)
                        loader.c = loader.d.getJSONObject("MRRESP")
                        val stCode = loader.c.getString("STCODE")
                        AppConfig.statusCode = stCode
                        // STMSG is kept untyped in loader.e so that the instanceof tests below can
                        // tell an array from a single object.
                        loader.e = loader.c.get("STMSG")
                        if (stCode == "0") {
                            loader.h.a("PatternListInfo")
                            val message = loader.e
                            if (message is JSONArray) {
                                val msgArray = loader.c.getJSONArray("STMSG")
                                for (i in 0 until msgArray.length()) {
                                    val item = msgArray.getJSONObject(i)
                                    d.o = item.getString(d.n)
                                    val value = item.getString(d.m)
                                    // Pattern rows fill a and b of q_2 (a from d.m, b from d.n),
                                    // while the scheme handler fills e and f of the same type.
                                    val pattern = q_2()
                                    pattern.a = value
                                    pattern.b = d.o
                                    loader.b.add(pattern)
                                }
                            } else if (message is JSONObject) {
                                val item = loader.c.getJSONObject("STMSG")
                                d.o = item.getString(d.n)
                                val value = item.getString(d.m)
                                val pattern = q_2()
                                pattern.a = value
                                pattern.b = d.o
                                loader.b.add(pattern)
                            }
                            // Runs only when STCODE is "0". On any other code, loader.g.a below
                            // still receives loader.b with no rows added by this reply.
                            loader.h.I(AppConfig.mobileNumber, loader.b)
                        }
                        loader.g.a(loader.b)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ErrorLogger.log(e)
                        BasePage.d0()
                        XmlBuilder.showDialog(loader.a_3, 2131886317, StringBuilder("301  "), loader.a_3, 2131230943)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(e)
                        BasePage.d0()
                        XmlBuilder.showDialog(loader.a_3, 2131886317, StringBuilder("301  "), loader.a_3, 2131230943)
                    }
                }
            }
            // Kind 1 reply. It fills the shared list e_2.o and the BasePage.paymentModeIds map,
            // and registers each mode on loader.m through J. It then passes e_2.o to loader.a_3
            // before BasePage.d0(). Only one catch exists, so every failure shows the "421"
            // dialog.
            1 -> {
                XmlBuilder.logResponse("421", response, "PMode_Req")
                val loader = target as PaymentModeTask
                loader.h = response
                if (response != null && !response.isEmpty()) {
                    try {
                        // The id map is replaced at the start of every non-empty reply, so ids
                        // from an earlier reply are gone even if this parse then fails.
                        BasePage.paymentModeIds = HashMap<Any?, Any?>()
                        val body = loader.h
                        loader.l = JSONObject(body.substring(body.indexOf("{"), loader.h.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + loader.l)
                        loader.k = loader.l.getJSONObject("MRRESP")
                        val stCode = loader.k.getString("STCODE")
                        AppConfig.statusCode = stCode
                        loader.j = loader.k.get("STMSG")
                        if (stCode == "0") {
                            // The "PaymentMode" key goes to m before any mode is registered
                            // through J.
                            loader.m.a("PaymentMode")
                            val message = loader.j
                            if (message is JSONArray) {
                                val msgArray = loader.k.getJSONArray("STMSG")
                                // Position 0 holds the "Select" entry, so modes start at 1
                                var position = 1
                                var i = 0
                                // Worked example: starting from an empty e_2.o,
                                // [{ID:"3",NAME:"Cash"},{ID:"7",NAME:"Card"}] gives
                                // ["Select","Cash","Card"] and paymentModeIds {Cash=3, Card=7}. It
                                // also makes J calls (56,"Select"), (3,"Cash") and (7,"Card").
                                while (i < msgArray.length()) {
                                    val item = msgArray.getJSONObject(i)
                                    loader.c = item.getString("ID")
                                    loader.d = item.getString("NAME")
                                    if (i == 0) {
                                        e_2.o.add(0, "Select")
                                        loader.m.J(56, "Select")
                                    }
                                    e_2.o.add(position, loader.d)
                                    // Integer.parseInt throws NumberFormatException on an ID that
                                    // is not numeric. The single Exception catch turns this into
                                    // the "421" dialog.
                                    BasePage.paymentModeIds.put(loader.d, Integer.parseInt(loader.c))
                                    loader.m.J(Integer.parseInt(loader.c), loader.d)
                                    i++
                                    position++
                                }
                            } else if (message is JSONObject) {
                                // A single object is appended as it is: there is no "Select"
                                // entry, no id mapping and no J call.
                                val item = loader.k.getJSONObject("STMSG")
                                loader.c = item.getString("ID")
                                loader.d = item.getString("NAME")
                                e_2.o.add(loader.d)
                            }
                        } else {
                            AppConfig.statusMessage = loader.k.getString("STMSG")
                        }
                        // Runs for every parsed STCODE. On failure codes, a_3 gets e_2.o as it
                        // already stood.
                        loader.a_3.a(e_2.o)
                        BasePage.d0()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(e)
                        BasePage.d0()
                        XmlBuilder.showDialog(loader.b, 2131886317, StringBuilder("421  "), loader.b, 2131230943)
                    }
                }
            }
            2 -> handleSchemeResponse(response)
            3 -> handleTopupListResponse(response)
            4 -> handleTrecvResponse(response)
            5 -> handleTopupRequestResponse(response)
            6 -> r(response!!)
            7 -> handleTrnStatusResponse(response)
            8 -> handleVoucherResponse(response)
            9 -> handleBalanceResponse(response)
            else -> {
                // Default kind: the reply describes one file. Its name, type and content are
                // stored and saved through viewer helpers once the needed storage or media
                // permission is held, and the outcome held in app.callbacks.X goes to viewer.S.
                val viewer = target as i_2
                XmlBuilder.logResponse("252", response, "TrnStatus_Req")
                i_2.Y = response
                if (response != null && !response.isEmpty()) {
                    try {
                        val body = i_2.Y
                        viewer.V = JSONObject(body.substring(body.indexOf("{"), i_2.Y.lastIndexOf("}") + 1))
                        Log.d("jsonObject  group2", "" + viewer.V)
                        viewer.U = viewer.V.getJSONObject("MRRESP")
                        val stCode = viewer.U.getString("STCODE")
                        AppConfig.statusCode = stCode
                        if (stCode != "0") {
                            AppConfig.statusMessage = viewer.U.getString("STMSG")
                        } else {
                            // FN, FT and FI are all required. Name and type go into the i_2
                            // statics e0 and d0, and the FI value into viewer.W, which the save
                            // calls receive.
                            val file = viewer.U.getJSONObject("STMSG")
                            i_2.e0 = file.getString("FN")
                            i_2.d0 = file.getString("FT")
                            viewer.W = file.getString("FI")
                            val context = viewer.R
                            var errorMessage: String? = null
                            // The type from FT is compared ignoring case, so ".PNG" or ".Jpg"
                            // count as images. Any type other than these and ".pdf" saves nothing.
                            if (i_2.d0.equals(".jpeg", ignoreCase = true)
                                || i_2.d0.equals(".jpg", ignoreCase = true)
                                || i_2.d0.equals(".png", ignoreCase = true)
                            ) {
                                try {
                                    // From API 33 the media-image read permission is checked,
                                    // below it the external-storage write permission.
                                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the
                                    // permission is held. Without it, the permission is requested
                                    // with code 1 and nothing is saved on this reply.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != 0) {
                                            B.f_2.d(
                                                context as Activity,
                                                arrayOf("android.permission.READ_MEDIA_IMAGES"), 1
                                            )
                                        } else {
                                            // The saved name is FN followed by FT, so FN "slip"
                                            // with FT ".png" gives "slip.png". The type is also
                                            // passed separately as the third argument.
                                            app.callbacks.X = viewer.T.s0(viewer.W, i_2.e0 + i_2.d0, i_2.d0)
                                            viewer.M(viewer.W)
                                        }
                                    } else {
                                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            B.f_2.d(
                                                context as Activity,
                                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1
                                            )
                                        } else {
                                            app.callbacks.X = viewer.T.s0(viewer.W, i_2.e0 + i_2.d0, i_2.d0)
                                            viewer.M(viewer.W)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ErrorLogger.log(e)
                                    errorMessage = "252  " + context.resources.getString(2131886317)
                                }
                            } else if (i_2.d0.equals(".pdf", ignoreCase = true)) {
                                // PDFs are saved through viewer.O with the FI value alone. There
                                // is no name argument and no M call afterwards.
                                try {
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != 0) {
                                            B.f_2.d(
                                                context as Activity,
                                                arrayOf("android.permission.READ_MEDIA_IMAGES"), 1
                                            )
                                        } else {
                                            app.callbacks.X = viewer.O(viewer.W)
                                        }
                                    } else {
                                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                            // Request code 2 is used only here, for a PDF below
                                            // API 33. Every other permission request in this
                                            // method uses 1.
                                            B.f_2.d(
                                                context as Activity,
                                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 2
                                            )
                                        } else {
                                            app.callbacks.X = viewer.O(viewer.W)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ErrorLogger.log(e)
                                    errorMessage = "252  " + context.resources.getString(2131886317)
                                }
                            }
                            // Failures while saving are shown here through BasePage.x0, not
                            // through the dialog used by the outer catches.
                            if (errorMessage != null) {
                                BasePage.x0(context, 2131230943, errorMessage)
                            }
                        }
                        BasePage.d0()
                        // Runs for every parsed reply. When this reply did not set app.callbacks.X
                        // (failure code, missing permission or another file type), S.a receives
                        // whatever X held before.
                        viewer.S.a(app.callbacks.X)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ErrorLogger.log(e)
                        BasePage.d0()
                        XmlBuilder.showDialog(viewer.R, 2131886317, StringBuilder("252  "), viewer.R, 2131230943)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        e.printStackTrace()
                        BasePage.d0()
                        XmlBuilder.showDialog(viewer.R, 2131886317, StringBuilder("252  "), viewer.R, 2131230943)
                    }
                }
            }
        }
    }

    /**
     * Entry point for replies typed as non-null String. Kind 6 goes to the report handler. The
     * other branches serve recipient screens: adding (14), sending (17), deleting (18), a toast
     * reply (24) and, by default, loading a sender's recipient list.
     */
    override fun r(response: String) {
        when (kind) {
            6 -> handleTrnReportResponse(response)
            // Add-recipient reply. On STCODE 0 the page list j0 is rebuilt and the six input
            // fields cleared, then a success dialog is shown. Any other code shows STMSG through
            // DMRCMNBasePage.N.
            14 -> {
                val owner = target as c4.c_2
                val page: DMRCMNAddRecipient = owner.t
                Log.d(owner.t.g0, response)
                // These branches test isEmpty only, since the parameter can never be null.
                if (!response.isEmpty()) {
                    try {
                        BasePage.d0()
                        val root = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(page.g0, "" + root)
                        val mrResp = root.getJSONObject("MRRESP")
                        // getInt accepts 0 sent as a number or as the text "0", through org.json
                        // coercion. A non-numeric STCODE throws, and the catch shows the generic
                        // message.
                        if (mrResp.getInt("STCODE") == 0) {
                            // The recipient list is cleared only on success, then refilled from
                            // STMSG.
                            page.j0.clear()
                            val message = mrResp.get("STMSG")
                            if (message is JSONArray) {
                                val msgArray = mrResp.getJSONArray("STMSG")
                                for (i in 0 until msgArray.length()) {
                                    val item = msgArray.getJSONObject(i)
                                    // Recipient mapping: s RNO, t RID, u RNM, y RMNO, w RBNM, x
                                    // RIFSC and v RACNO. ASTATUS must also be present as an
                                    // integer.
                                    val recipient = d4.d()
                                    recipient.s = item.getString("RNO")
                                    recipient.t = item.getString("RID")
                                    recipient.u = item.getString("RNM")
                                    recipient.y = item.getString("RMNO")
                                    recipient.w = item.getString("RBNM")
                                    recipient.x = item.getString("RIFSC")
                                    recipient.v = item.getString("RACNO")
                                    item.getInt("ASTATUS")
                                    page.j0.add(recipient)
                                }
                            } else if (message is JSONObject) {
                                val item = mrResp.getJSONObject("STMSG")
                                val recipient = d4.d()
                                recipient.s = item.getString("RNO")
                                recipient.t = item.getString("RID")
                                recipient.u = item.getString("RNM")
                                recipient.y = item.getString("RMNO")
                                recipient.w = item.getString("RBNM")
                                recipient.x = item.getString("RIFSC")
                                recipient.v = item.getString("RACNO")
                                item.getInt("ASTATUS")
                                page.j0.add(recipient)
                            }
                            // The fields are cleared and o0.c() is called only after a successful
                            // add, so a failed add keeps what the user typed.
                            page.S.setText("")
                            page.W.setText("")
                            page.X.setText("")
                            page.Z.setText("")
                            page.Y.setText("")
                            page.a0.setText("")
                            page.o0.c()
                            val dialog = q1.b_2(page, 1)
                            dialog.f(config.ServerConfig.successStyle)
                            dialog.e("Beneficiary added successfully")
                            dialog.c(2131099771)
                            dialog.d(2131231036)
                            dialog.a.setCancelable(false)
                            dialog.j(page.getString(2131886281))
                            dialog.l()
                            dialog.k()
                            // The dialog action is an f_2 of kind 13 that holds this handler.
                            dialog.i(f_2(13, this))
                            dialog.g()
                        } else {
                            val text = mrResp.getString("STMSG")
                            DMRCMNBasePage.N(page, text)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.N(page, page.resources.getString(2131886227))
                    }
                }
            }
            // Send reply. Code 0 confirms and hides U and c0. Code 4 opens the titled dialog with
            // T's text. Any other code shows STMSG.
            17 -> {
                val owner = target as c4.d
                val page: DMRCMNBMTSend = owner.t
                Log.d(owner.t.g0, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.d0()
                        page.S.c()
                        // S.c() and the 2-second o_2(25, this) post happen before the reply is
                        // parsed, so they take effect for success, failure and parse errors alike.
                        page.S.postDelayed(o_2(25, this), 2000L)
                        val mrResp = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                            .getJSONObject("MRRESP")
                        val stCode = mrResp.getInt("STCODE")
                        if (stCode == 0) {
                            // q0.c() is called only when t0 has been set. The rest of the success
                            // path runs either way.
                            if (page.t0 != null) {
                                page.q0.c()
                            }
                            DMRCMNBasePage.O(page, mrResp.getString("STMSG"))
                            page.U.visibility = View.GONE
                            page.c0.visibility = View.GONE
                            page.P(page.T.text.toString())
                        } else if (stCode == 4) {
                            page.S.b()
                            DMRCMNBMTSend.showTitledDialog(page, page.T.text.toString())
                        } else {
                            DMRCMNBasePage.N(page, mrResp.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.N(page, page.resources.getString(2131886227))
                        BasePage.d0()
                    }
                }
            }
            // Delete or refresh reply. On code 0 with O0 == 1 it confirms and calls P with T's
            // text. On code 0 otherwise it rebuilds j0 and the m0 adapter. Code 4 and other codes
            // are handled as in kind 17.
            18 -> {
                val owner = target as c4.d
                val page: DMRCMNBMTSend = owner.t
                Log.d(owner.t.g0, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.d0()
                        val root = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(page.g0, "" + root)
                        val mrResp = root.getJSONObject("MRRESP")
                        val stCode = mrResp.getInt("STCODE")
                        if (stCode == 0) {
                            page.q0.c()
                            if (page.O0 == 1) {
                                DMRCMNBasePage.O(page, mrResp.getString("STMSG"))
                                page.P(page.T.text.toString())
                            } else {
                                // j0 is cleared before the refill, so it holds only the recipients
                                // in this reply.
                                page.j0.clear()
                                val message = mrResp.get("STMSG")
                                if (message is JSONArray) {
                                    val msgArray = mrResp.getJSONArray("STMSG")
                                    for (i in 0 until msgArray.length()) {
                                        val item = msgArray.getJSONObject(i)
                                        val recipient = d4.d()
                                        recipient.s = item.getString("RNO")
                                        recipient.t = item.getString("RID")
                                        recipient.u = item.getString("RNM")
                                        recipient.y = item.getString("RMNO")
                                        recipient.w = item.getString("RBNM")
                                        recipient.x = item.getString("RIFSC")
                                        recipient.v = item.getString("RACNO")
                                        item.getInt("ASTATUS")
                                        page.j0.add(recipient)
                                    }
                                } else if (message is JSONObject) {
                                    val item = mrResp.getJSONObject("STMSG")
                                    // A single object without RNO adds nothing, so an empty STMSG
                                    // object leaves j0 empty and leads to the empty-list path
                                    // below.
                                    if (item.has("RNO")) {
                                        val recipient = d4.d()
                                        recipient.s = item.getString("RNO")
                                        recipient.t = item.getString("RID")
                                        recipient.u = item.getString("RNM")
                                        recipient.y = item.getString("RMNO")
                                        recipient.w = item.getString("RBNM")
                                        recipient.x = item.getString("RIFSC")
                                        recipient.v = item.getString("RACNO")
                                        item.getInt("ASTATUS")
                                        page.j0.add(recipient)
                                    }
                                }
                                page.y0.setText("")
                                DMRCMNBasePage.O(page, "Beneficiary Deleted Successfully")
                                val recipients = page.j0
                                // If any recipients remain, m0's list d is cleared and refilled
                                // from j0, with a_3.b() called after each step. If none remain, a0
                                // is shown and l0 hidden.
                                if (recipients != null && recipients.size > 0) {
                                    val adapter = page.m0
                                    adapter.d.clear()
                                    adapter.a_3.b()
                                    val refreshed = page.m0
                                    refreshed.d.addAll(page.j0)
                                    refreshed.a_3.b()
                                    page.m0.a_3.b()
                                } else {
                                    page.a0.visibility = View.VISIBLE
                                    page.l0.visibility = View.GONE
                                }
                            }
                        } else if (stCode == 4) {
                            page.S.b()
                            DMRCMNBMTSend.showTitledDialog(page, page.T.text.toString())
                        } else {
                            DMRCMNBasePage.N(page, mrResp.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.N(page, page.resources.getString(2131886227))
                        BasePage.d0()
                    }
                }
            }
            // Toast reply. STCODE must be readable as an integer, and the toast then shows STMSG
            // for any code.
            24 -> {
                val owner = target as f4.b_2
                if (!response.isEmpty()) {
                    try {
                        val root = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d("Tamsin", "" + root)
                        val mrResp = root.getJSONObject("MRRESP")
                        mrResp.getInt("STCODE")
                        BasePage.d0()
                        Toast.makeText(owner.f, mrResp.getString("STMSG"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.d0()
                        DMRCMNBasePage()
                        val context = owner.f
                        DMRCMNBasePage.N(context, context.resources.getString(2131886227))
                    }
                }
            }
            else -> {
                // Recipient-list reply for the mobile number held in owner.t. The result always
                // goes to the g4.b_2 behind adapter.c through c(mobile, flag, otp, list), with ""
                // when OTP is absent.
                val owner = target as h1.a_2
                val adapter = owner.u as h4.c_2
                Log.d(adapter.e, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.d0()
                        val root = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(adapter.e, "" + root)
                        val mrResp = root.getJSONObject("MRRESP")
                        val stCode = mrResp.getInt("STCODE")
                        val recipients = ArrayList<d4.d>()
                        // A non-zero STCODE ends the method here after showing STMSG on adapter.c.
                        if (stCode != 0) {
                            BasePage.d0()
                            DMRCMNBasePage()
                            DMRCMNBasePage.N(adapter.c, mrResp.getString("STMSG"))
                            return
                        }
                        // When OTPREQ is present the method returns without parsing STMSG. With
                        // value 1, c is called with an empty list. With any other value, no
                        // callback runs.
                        val hasOtpFlag = mrResp.has("OTPREQ")
                        val mobile = owner.t as String
                        if (hasOtpFlag) {
                            val otpRequired = mrResp.getInt("OTPREQ")
                            if (otpRequired == 1) {
                                (adapter.c as g4.b_2).c(
                                    mobile, otpRequired,
                                    if (mrResp.has("OTP")) mrResp.getString("OTP") else "", recipients
                                )
                            }
                            return
                        }
                        // Reached only when OTPREQ is absent. The parsed recipients, which may be
                        // an empty list, are passed with flag 0.
                        val message = mrResp.get("STMSG")
                        if (message is JSONArray) {
                            val msgArray = mrResp.getJSONArray("STMSG")
                            for (i in 0 until msgArray.length()) {
                                val item = msgArray.getJSONObject(i)
                                val recipient = d4.d()
                                recipient.s = item.getString("RNO")
                                recipient.t = item.getString("RID")
                                recipient.u = item.getString("RNM")
                                recipient.y = item.getString("RMNO")
                                recipient.w = item.getString("RBNM")
                                recipient.x = item.getString("RIFSC")
                                recipient.v = item.getString("RACNO")
                                item.getInt("ASTATUS")
                                recipients.add(recipient)
                            }
                        } else if (message is JSONObject) {
                            val item = mrResp.getJSONObject("STMSG")
                            // A single object counts as a recipient only if it has RNO. Otherwise
                            // the list stays empty but c is still called.
                            if (item.has("RNO")) {
                                val recipient = d4.d()
                                recipient.s = item.getString("RNO")
                                recipient.t = item.getString("RID")
                                recipient.u = item.getString("RNM")
                                recipient.y = item.getString("RMNO")
                                recipient.w = item.getString("RBNM")
                                recipient.x = item.getString("RIFSC")
                                recipient.v = item.getString("RACNO")
                                item.getInt("ASTATUS")
                                recipients.add(recipient)
                            }
                        }
                        (adapter.c as g4.b_2).c(
                            mobile, 0,
                            if (mrResp.has("OTP")) mrResp.getString("OTP") else "", recipients
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.d0()
                        DMRCMNBasePage()
                        val context = adapter.c
                        DMRCMNBasePage.N(context, context.resources.getString(2131886227))
                    }
                }
            }
        }
    }

    /**
     * Sets C on the request, calls a("post-response") on it, then submits a J.k_2 built from
     * request, result and runnable to the target's execute. Target must be the n_2 made by the
     * Handler constructor.
     */
    fun enqueueRequest(
        request: h1.g,
        result: c0_2,
        runnable: h3.a_2
    ) {
        // C is written while holding request.w, so other code that locks the same object reads a
        // consistent value.
        synchronized(request.w) { request.C = true }
        request.a("post-response")
        (target as n_2).execute(J.k_2(request, result, runnable, 11, false))
    }
}
