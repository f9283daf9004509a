/*
 * Handles bill-payment receipt answers and sign-in answers from the server. It also serves several
 * unrelated helper roles: request de-duplication by cache key, dependency ordering, cached
 * permission checks, one-time store initialization, rule evaluation and cancelling callbacks or
 * animations. Each role reads the same four untyped slots (first to fourth) and casts them to the
 * type it needs. A given instance is therefore only usable for the role its creator filled the
 * slots for, and a mismatched slot throws ClassCastException. The integer constructor picks one of
 * several slot layouts, and the named properties are aliases for the slots.
 */
package app.callbacks2

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.V_2
import androidx.fragment.app.f_2

import com.norvalia.AppController
import com.norvalia.BasePage
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.y1_2
import com.nornenix.MainActivity

import callback.JsonResponseCallback
import cancel.CancelListener
import collection.IndexedMap
import collection.LongKeyArray
import collection.SimpleMap
import logging.ErrorLogger as CrashReporter
import datastore.InitLockBlock
import datastore.StoreImpl
import datastore.StoreState
import dispatch.CallbackHandler
import dispatch.CallbackToken
import evalscope.Scope
import app.util.AppConfig as AppState
import inject.InstanceFactory
import job.CompletableSignal
import job.IncompleteState
import job.JobBase
import logging.ContextLogger
import app.billing.IconLoader as LoginScreen
import loginresult.LoginResultListener
import netqueue.CacheWorker
import netqueue.QueueLog
import netqueue.StringResponseListener
import network.NetworkRequest
import persistence.EventStore
import pool.ObjectPool
import receipt.ReceiptPresenter
import receiptdata.ReceiptTarget
import scheduling.SchedulerConfig
import scheduling.UploadJobScheduler
import script.Interpreter
import state.AmountState as UserLevel
import shared.KeyValueStore
import shared.ValueRef
import state.TaskFlag
import database.PendingRequest as LocalStore
import time.Clock
import receipt.showReceipt
import receipt.showStatusDialog
import loginresult.onLoginResult
import shared.value

import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.BlockingQueue

import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing four callback interfaces lets one object be registered as a JSON callback, a string
 * listener, a factory or a cancel listener, depending on how its slots were filled.
 */
@Suppress("UNCHECKED_CAST")
class PaymentResponseHandler : JsonResponseCallback, InstanceFactory, StringResponseListener, CancelListener {

    /**
     * Shared untyped slots whose meaning changes per method, e.g. the waiting-request map in
     * addToWaitingRequests, or the cached permission Boolean in hasNetworkStatePermission (third)
     * and hasWakeLockPermission (second).
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /** The bill receipt answer's slots under the names SubmitClickListener sets them. */
    var adapter: Any?
        get() = second
        set(value) { second = value }
    /**
     * The receipt callback casts this slot to ReceiptTarget, so it must hold one before a JSON
     * answer arrives.
     */
    var record: Any?
        get() = third
        set(value) { third = value }
    /**
     * Read as a String by the receipt callback and passed to showReceipt ahead of the parsed
     * fields.
     */
    var totalAmount: Any?
        get() = first
        set(value) { first = value }
    /**
     * Must hold a ValueRef whose value is a String; the receipt callback reads it to get
     * showReceipt's secondaryText.
     */
    var enteredAmount: Any?
        get() = fourth
        set(value) { fourth = value }

    /** The sign-in answer's values, as LoginClickListener sets them. */
    @JvmField var loginHelper: Any? = null
    /**
     * Read in the sign-in callback as a String and stored as the logged-in user; any other type
     * throws ClassCastException there, which the generic catch handles.
     */
    @JvmField var userId: Any? = null
    @JvmField var password: Any? = null
    /**
     * Cast to LoginResultListener after parsing, and told the status code whether sign-in
     * succeeded or not.
     */
    @JvmField var callback: Any? = null

    /** The analytics event files, as EventUploadManager reads and writes them. */
    @JvmField var targetDirectory: Any? = null
    @JvmField var queueFile: Any? = null
    @JvmField var workingFile: Any? = null

    /**
     * Leaves all four slots null, so callers must set them through the properties before the
     * handler is used.
     */
    constructor()

    /**
     * Chooses the slot layout: 2 and 13 fill the slots with containers, 10 builds an interpreter
     * setup, 7 leaves everything null, and any other value (including the singleton's 0) sets only
     * fourth.
     */
    constructor(variant: Int) {
        when (variant) {
            2 -> {
                first = IndexedMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LongKeyArray<Any?>()
                fourth = IndexedMap<Any?, Any?>(0)
            }
            7 -> {
            }
            10 -> {
                val interpreter = Interpreter(22)
                first = interpreter
                // The root scope has no parent; it is kept in third (evaluateRules counts against
                // it), while second holds a child scope of it.
                val scope = Scope(null, interpreter)
                third = scope
                second = scope.newChildScope()
                val registry = r2(1)
                fourth = registry
                // The same registry object kept in fourth is passed to the "require" binding, and
                // "internal.platform" is put into its map afterwards.
                scope.define("require", s4_2(registry))
                val platform = g0_2()
                (registry.a as HashMap<Any?, Any?>).put("internal.platform", platform)
                // The counter entry starts at 0.0 in the root scope.
                scope.define("runtime.counter", h_2(0.0))
            }
            13 -> {
                // In this layout second is the node-to-dependencies map that visitDependencies
                // reads.
                first = ObjectPool<Any?>(10)
                second = SimpleMap<Any?, Any?>()
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
            else -> {
                first = null
                second = null
                third = null
                // The default branch also serves getInstance, which passes 0, so the singleton has
                // only an ArrayDeque in fourth.
                fourth = ArrayDeque<Any?>()
            }
        }
    }

    companion object {
        @JvmField
        var instance: PaymentResponseHandler? = null

        /**
         * Lazily creates the shared instance under the class lock, so concurrent first calls build
         * only one; because instance is a public field, a caller can replace it, and getInstance
         * only builds a new one when it is null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): PaymentResponseHandler {
            if (instance == null) {
                instance = PaymentResponseHandler(0)
            }
            return instance!!
        }
    }

    /**
     * Requires first to hold a Context; each element is cast to File as it is iterated, and the
     * log line is written before delete, whose Boolean result is ignored, so a failed delete goes
     * unreported.
     */
    fun deleteSentFiles(list: List<*>) {
        for (file in list as List<File>) {
            val message = "deleting sent analytics file " + file.name
            ContextLogger.log(first as Context, message)
            file.delete()
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    fun visitDependencies(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // An already-placed node is skipped, so a node shared by several dependents (A→C and B→C)
        // is added only once.
        if (sorted.contains(node)) {
            return
        }
        // visiting holds only the nodes on the current path, so meeting one again means a cycle:
        // with A→B and B→A, visiting A enters B, which reaches A while A is still in visiting, and
        // the method throws.
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // A node with no entry in the map is treated as having no dependencies.
        val dependencies = (second as SimpleMap<Any?, Any?>).getOrDefault(node, null) as ArrayList<Any?>?
        if (dependencies != null) {
            val size = dependencies.size
            for (i in 0 until size) {
                visitDependencies(dependencies[i], sorted, visiting)
            }
        }
        // Removing the node once its subtree is done keeps visiting limited to the current path;
        // later visits to it stop at the sorted check.
        visiting.remove(node)
        // This is post-order, so dependencies come first: with A→B and B→C, sorted becomes [C, B,
        // A].
        sorted.add(node)
    }

    /**
     * third is the list of init tasks and fourth the StoreImpl; null and empty lists are handled
     * alike.
     */
    suspend fun runInitialization() {
        val initTasks = third as List<*>?
        val store = fourth as StoreImpl
        val state: Any?
        if (initTasks != null && !initTasks.isEmpty()) {
            // When init tasks exist, the state is produced inside the coordinator's lock by
            // InitLockBlock, which receives this handler; otherwise the data is read directly.
            val coordinator = store.coordinator()
            state = coordinator.lock(InitLockBlock(store, this, null))
        } else {
            state = StoreImpl.readDataOrHandleCorruption(store, false)
        }
        // The state from either branch must be a StoreState; it is then offered to the in-memory
        // cache.
        store.inMemoryCache.tryUpdate(state as StoreState)
    }

    /**
     * The slot casts sit before the try, so a wrongly filled slot throws ClassCastException out of
     * the callback; only JSONException is caught below.
     */
    override fun onResponse(jsonObject: JSONObject) {
        val target = third as ReceiptTarget
        val primaryText = first as String
        val secondaryText = (fourth as ValueRef).value as String
        val presenter = second as ReceiptPresenter
        try {
            // STCODE 0 marks success; in that case STMSG is a nested object, while on failure it
            // is read as a plain string.
            if (jsonObject.getInt("STCODE") == 0) {
                val message = jsonObject.getJSONObject("STMSG")
                val firmName = message.getString("FRNM")
                val transactionDate = message.getString("TRDT")
                val billerName = message.getString("BLNM")
                val billerId = message.getString("BLID")
                val transactionId = message.getString("TRID")
                val transactionMode = message.getString("TRMD")
                val customerName = message.getString("CSNM")
                val billPeriod = message.getString("BLPR")
                val billNo = message.getString("BLNO")
                val billDate = message.getString("BLDT")
                val dueDate = message.getString("DUDT")
                val channel = message.getString("INCH")
                val approvalNo = message.getString("APNO")
                val transactionStatus = message.getString("TRST")
                val refMobileNo = message.getString("RFMN")
                // Every field is read before the first put, so a missing key throws before
                // KeyValueStore changes and no receipt is shown.
                KeyValueStore.put("npfirmanme", firmName)
                KeyValueStore.put("nptransactiondate", transactionDate)
                KeyValueStore.put("npbillerid", billerId)
                KeyValueStore.put("nptrnid", transactionId)
                KeyValueStore.put("nptrnmode", transactionMode)
                KeyValueStore.put("npcuname", customerName)
                KeyValueStore.put("npbillperiod", billPeriod)
                KeyValueStore.put("npbillno", billNo)
                KeyValueStore.put("npbilldate", billDate)
                KeyValueStore.put("npduedate", dueDate)
                KeyValueStore.put("npbillername", billerName)
                KeyValueStore.put("npichannel", channel)
                KeyValueStore.put("npapprovalno", approvalNo)
                KeyValueStore.put("nptrnstatus", transactionStatus)
                KeyValueStore.put("nprefmobno", refMobileNo)

                // The arguments are positional and do not follow the read order (billerId before
                // transactionId, billerName after secondaryText), so any reordering must match
                // showReceipt's parameters.
                presenter.showReceipt(target, primaryText, firmName, transactionDate, billerId, transactionId, transactionMode, customerName, billPeriod, billNo, billDate, dueDate, secondaryText, billerName, channel, approvalNo, transactionStatus, refMobileNo)
            } else {
                // A non-zero status shows the server's STMSG text in a status dialog instead of a
                // receipt.
                presenter.activity.showStatusDialog(presenter.context, 2131231581, jsonObject.getString("STMSG"))
            }
        } catch (e: JSONException) {
            // A JSON error is only printed, so neither the receipt nor a dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * third caches the result: null means not yet checked; a result of 0 (PERMISSION_GRANTED) is
     * stored as true, and any other result as false.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (third as Boolean? == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // While the permission is missing, the debug message (level 3, DEBUG) is logged on every
        // call, not just the first.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    /**
     * Uses second as its cache, separate from the network-state check's third, so one instance can
     * hold both results.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (second as Boolean? == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    /**
     * Every slot must be an InstanceFactory; all four are resolved on each call, so every call
     * builds a new UploadJobScheduler.
     */
    override fun get(): Any {
        val context = (first as InstanceFactory).get() as Context
        val eventStore = (second as InstanceFactory).get() as EventStore
        val config = (third as InstanceFactory).get() as SchedulerConfig
        val clock = (fourth as InstanceFactory).get() as Clock
        return UploadJobScheduler(context, eventStore, config)
    }

    /**
     * first maps a cache key to the requests waiting behind the one in flight; a null value means
     * a request is in flight with no waiters. true means the request was parked, false means the
     * caller should send it.
     */
    @Synchronized
    fun addToWaitingRequests(request: NetworkRequest<*>): Boolean {
        val waitingRequests = first as HashMap<String?, MutableList<NetworkRequest<*>>?>
        val cacheKey: String? = request.getCacheKey()
        // For example, with key K absent, the first request stores K→null and returns false; a
        // second K request finds the key, creates [r2] and returns true.
        if (waitingRequests.containsKey(cacheKey)) {
            var mWaitingRequests = waitingRequests[cacheKey]
            if (mWaitingRequests == null) {
                mWaitingRequests = ArrayList()
            }
            request.addMarker("waiting-for-response")
            mWaitingRequests.add(request)
            // The put is needed because a new list may have just replaced the null value.
            waitingRequests[cacheKey] = mWaitingRequests
            if (QueueLog.enabled) {
                QueueLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        } else {
            waitingRequests[cacheKey] = null
            // Setting the completion listener under the request's own lock makes this handler be
            // notified when the request finishes.
            synchronized(request.lock) { request.completeListener = this }
            if (QueueLog.enabled) {
                QueueLog.verbose("new request, sending to network %s", cacheKey)
            }
            return false
        }
    }

    /**
     * Hands the cache key to the next waiter when an in-flight request completes: with waiters
     * [r2, r3], r2 is promoted and K→[r3] remains.
     */
    @Synchronized
    fun finishWaitingRequest(request: NetworkRequest<*>) {
        val allWaiting = first as HashMap<String?, MutableList<NetworkRequest<*>>?>
        val cacheKey: String? = request.getCacheKey()
        val waitingRequests = allWaiting.remove(cacheKey)
        // With no waiters the key stays removed, so the next request with this key goes straight
        // to the network.
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            if (QueueLog.enabled) {
                QueueLog.debug(
                    "%d waiting requests for cacheKey=%s; resend to network",
                    waitingRequests.size,
                    cacheKey
                )
            }
            val nextInLine = waitingRequests.removeAt(0)
            // The key is put back even if the list is now empty, so later arrivals still wait
            // behind the promoted request.
            allWaiting[cacheKey] = waitingRequests
            synchronized(nextInLine.lock) { nextInLine.completeListener = this }
            // The promoted request is queued only when third holds a CacheWorker and fourth a
            // queue; otherwise it becomes the listener-bearing request without being enqueued
            // here.
            if (third as CacheWorker? != null) {
                val requestQueue = fourth as BlockingQueue<Any?>?
                if (requestQueue != null) {
                    try {
                        requestQueue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        QueueLog.error("Couldn't add request to queue. %s", e.toString())
                        // Restores the thread's interrupt flag before stopping the worker.
                        Thread.currentThread().interrupt()
                        (third as CacheWorker).quit()
                    }
                }
            }
        }
    }

    // Runs the initialization once: checked before and again after taking the lock.
    suspend fun runSuspendingSend() {
        val signal = second as CompletableSignal
        // This check skips the mutex entirely once the signal is complete.
        if (JobBase.stateUpdater.get(signal) !is IncompleteState) {
            return
        }
        val mutex = first as SimpleMutex
        mutex.lock()
        try {
            // This second check handles a caller that completed initialization while this one
            // waited for the mutex.
            if (JobBase.stateUpdater.get(second as CompletableSignal) !is IncompleteState) {
                return
            }
            // If runInitialization throws, the signal stays incomplete and the finally block
            // unlocks the mutex, so a later call retries.
            runInitialization()
            (second as CompletableSignal).complete(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Only the last element's result is returned, and with no elements the result is o_2.j; the
     * counter call runs once per element against the root scope in third.
     */
    fun evaluateRules(scope: Scope, vararg eleList: v1_2?): o_2 {
        var result: o_2 = o_2.j
        for (element in eleList) {
            result = y1_2.Z(element)
            AppState.incrementCounter(third as Scope)
            if (result is p_2 || result is n_2) {
                result = (first as Interpreter).evaluate(scope, result)
            }
        }
        return result
    }

    /**
     * Clears the flag, removes this token from the handler, then repeats along the chain linked
     * through fourth until fourth is null.
     */
    fun cancelPendingCallbacks() {
        (second as TaskFlag).enabled = false
        (first as CallbackHandler).removeCallbacks(third as CallbackToken)
        val next = fourth as PaymentResponseHandler?
        if (next != null) {
            next.cancelPendingCallbacks()
        }
    }

    /**
     * The animation is cleared before endViewTransition on the container in second; the
     * cancellation log uses level 2 (VERBOSE).
     */
    override fun cancelAnimation() {
        val element = first as View
        element.clearAnimation()
        (second as ViewGroup).endViewTransition(element)
        (third as f_2).d()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + (fourth as V_2) + " has been cancelled.")
        }
    }

    /**
     * All pending requests tagged "Send_Login" are cancelled first; a null or empty answer then
     * ends the method without calling the callback or showing any message.
     */
    override fun onResponse(response: String?) {
        AppController.getInstance().getRequestQueue().cancelAll("Send_Login")
        if (response != null && !response.isEmpty()) {
            val error: Exception
            try {
                // Only the text from the first '{' to the last '}' is parsed, e.g. "x{...}y"
                // yields "{...}"; with no '{' the substring throws, and the generic catch handles
                // it.
                val jsonObject = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP")
                // The status is stored before the success check, so the callback receives the code
                // on failure too.
                AppState.statusMessage = jsonObject.getString("STMSG")
                AppState.statusCode = jsonObject.getString("STCODE")
                if (AppState.statusCode == "0") {
                    LocalStore(LoginScreen.appContext)
                    loginHelper as LoginScreen
                    AppState.loginUser = userId as String
                    AppState.loginPassword = password as String
                    // The rights are split on commas now but assigned only near the end; fields
                    // are stored as they are read, so a missing key midway leaves AppState partly
                    // updated and the callback uncalled.
                    val rights = jsonObject.getString("MRIGHTS").split(",").toTypedArray()
                    AppState.balance = jsonObject.getString("BAL")
                    AppState.memberCode = jsonObject.getString("MEMBERCODE")
                    AppState.firstName = jsonObject.getString("FNAME")
                    AppState.lastName = jsonObject.getString("LNAME")
                    AppState.birthDate = jsonObject.getString("BDATE")
                    AppState.commission = jsonObject.getString("COMM")
                    AppState.city = jsonObject.getString("CITY")
                    AppState.email = jsonObject.getString("EMAIL")
                    AppState.pattern = jsonObject.getString("PATTERN")
                    AppState.firmName = jsonObject.getString("FIRM")
                    AppState.address = jsonObject.getString("ADD")
                    AppState.mobileNumber = jsonObject.getString("MOBNO")
                    AppState.smsPassword = jsonObject.getString("SMSPWD")
                    jsonObject.getString("SMSTO")
                    AppState.memberType = jsonObject.getString("MEMBERTYPE")
                    AppState.memberId = jsonObject.getString("MEMBERID")
                    AppState.loginLogId = jsonObject.getString("LOGINLOGID")
                    AppState.smsPinRequired = jsonObject.getBoolean("SMSPINREQ")
                    // The screens read the SMS PIN flag under these names too: each shows its PIN
                    // input (or checks the PIN) only when it is set.
                    AppState.showAdvancedFields = AppState.smsPinRequired
                    AppState.extraFieldsEnabled = AppState.smsPinRequired
                    AppState.amountFieldVisible = AppState.smsPinRequired
                    AppState.inputCheckEnabled = AppState.smsPinRequired
                    AppState.validateMobile = AppState.smsPinRequired
                    AppState.remarksEnabled = AppState.smsPinRequired
                    AppState.showReferenceField = AppState.smsPinRequired
                    AppState.confirmNumber = AppState.smsPinRequired
                    AppState.cuNo = jsonObject.getString("CUNO")
                    AppState.cuEmail = jsonObject.getString("CUEMAIL")
                    AppState.cuSite = jsonObject.getString("CUSITE")
                    AppState.cuAdd1 = jsonObject.getString("CUADD1")
                    AppState.cuAdd2 = jsonObject.getString("CUADD2")
                    AppState.cuAdd3 = jsonObject.getString("CUADD3")
                    AppState.cuCity = jsonObject.getString("CUCITY")
                    AppState.cuState = jsonObject.getString("CUSTATE")
                    jsonObject.getString("PARENTID")
                    AppState.parentFirm = jsonObject.getString("PARENTFIRM")
                    AppState.rtLevel = jsonObject.getString("RTLEVEL")
                    AppState.cwt = jsonObject.getString("CWT")
                    // The count is reset on every successful sign-in.
                    AppState.initialCount = "0"
                    jsonObject.getString("CTI")
                    AppState.latestVersion = jsonObject.getString("VER")
                    AppState.minVersion = jsonObject.getString("MVER")
                    AppState.path = jsonObject.getString("PATH")
                    AppState.pgs = jsonObject.getString("PGS")
                    AppState.os = jsonObject.getString("OS")
                    AppState.an = jsonObject.getString("AN")
                    AppState.pcn = jsonObject.getString("PCN")
                    AppState.stId = jsonObject.getInt("STID")
                    AppState.pc = jsonObject.getString("PC")
                    // the profile screens (MyProfile, EditProfile) read the pincode and mobile number under these names
                    AppState.pin = AppState.pc
                    AppState.mobile = AppState.mobileNumber
                    AppState.walletMode = jsonObject.getInt("WT")
                    AppState.chn = jsonObject.getInt("CHN")
                    AppState.kycStatus = jsonObject.getString("KYCS")
                    AppState.kycMessage = jsonObject.getString("KYCM")
                    AppState.chn = jsonObject.getInt("CHN")
                    // Only ATS equal to 1 marks the account active; any other value sets
                    // atsInactive to true.
                    if (jsonObject.getInt("ATS") == 1) {
                        AppState.atsInactive = false
                    } else {
                        AppState.atsInactive = true
                    }
                    // CTCS is enabled only when it equals 1.
                    if (jsonObject.getInt("CTCS") == 1) {
                        AppState.ctcsEnabled = true
                    } else {
                        AppState.ctcsEnabled = false
                    }
                    // OTP is optional and defaults to 0; DEVID below likewise defaults to an empty
                    // string.
                    if (jsonObject.has("OTP")) {
                        AppState.otpStatus = jsonObject.getInt("OTP")
                    } else {
                        AppState.otpStatus = 0
                    }
                    AppState.memberRights = rights
                    AppState.deviceId = if (jsonObject.has("DEVID")) jsonObject.getString("DEVID") else ""
                    // parseInt throws NumberFormatException on non-numeric MEMBERTYPE or RTLEVEL;
                    // the generic catch handles it.
                    UserLevel.currentLevel = Integer.parseInt(AppState.memberType)
                    UserLevel.requiredLevel = Integer.parseInt(AppState.rtLevel)
                }
                (callback as LoginResultListener).onLoginResult(AppState.statusCode)
                return
            } catch (e: NullPointerException) {
                error = e
            } catch (e: JSONException) {
                error = e
            } catch (e: Exception) {
                error = e
            }
            error.printStackTrace()
            CrashReporter.report(error)
            BasePage.closeProgressDialog()
            val context = LoginScreen.appContext
            BasePage.showMessage(context, 2131230943, context.resources.getString(2131886356))
        }
    }
}
