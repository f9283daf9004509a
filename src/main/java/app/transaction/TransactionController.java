/*
 * Builds and queues one of several SOAP requests to the server, or assembles a KitManager,
 * depending on the type number each constructor stores. A constructor sets type and fills the
 * shared Object fields and static column-name fields that later calls read. performRequest turns
 * the saved mobile number and SMS password into an XML request, wraps it in a SOAP envelope under
 * a command name, and queues it with handlers chosen by type. For the kit path, setKits may be
 * called once before build, which fills every field still null with a default.
 */
package app.transaction;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvador.R;

import auth.SignInSettings;
import app.callbacks3.SettlementCallback;
import app.callbacks3.ResponseHandler;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import app.util.AppConfig;
import logging.ErrorLogger;
import app.database.DatabaseHelper;
import network.NetworkRequest;
import identity.DataCollectionChecker;
import identity.IdManager;
import interfaces.LastRechargeCallback;
import interfaces.MemberListCallback;
import kit.DefaultCallbacks;
import kit.Kit;
import kit.KitManager;
import model.ReportData;
import pool.PriorityExecutor;
import pool.TaskQueue;
import app.recharge2.SoapRequest;
import app.recharge2.TaggedListener;
import retry.TimeoutPolicy;
import sdk.InitCallback;
import sdk.KitLogger;
import config.ServerConfig;
import threads.WorkerThreadFactory;
import registerReceiver.XmlBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionController {
    /**
     * Every static field is shared by all controllers, and constructors and performRequest write
     * them through this, so creating a second controller replaces the column names, dates and
     * request bodies an earlier one stored.
     */
    public static String trnNoTag;
    public static ArrayList transactionList;
    public static String opridKey;
    public static String bufferText = "";
    public static String serTypeKey;
    public static String infoValue;
    public static String serIdKey;
    public static String pendingValue;
    public static String trnNoValue;
    public static String firstValue;
    public static ArrayList memberList;
    public static String startDate;
    public static String packageNameText = "";
    public static String amountValue;
    public static String reportKey;
    public static String lastValue;
    public static String oprIdValue;
    public static String groupValue;
    public static String mobileValue;
    public static String endDate;
    public static String keyValue;
    public static String statusValue;
    public static String jsonValue;
    public static String statusCommand;
    public static String regCode;
    public static String hostValue;
    public static String mobileCache;
    public static String hostCache;
    public static String memberListResponse;
    public static String cachedCode;
    public static String memberListCommand;
    public static String cachedEntry;
    public static String firmNameKey;
    public static String serviceNameValue;
    public static String memberNameKey;
    public static String statusMessageKey;
    public static String mobileNoKey;
    public static String trnStatusText;
    public static String commissionKey;
    public static String cnoValue;
    public static String memberCodeKey;
    public static String serNameKey;
    public static String memberIdKey;
    public static String statusMsgValue;
    public static String balanceKey;
    public static String trnDateKey;
    public static String dmrBalanceKey;
    /**
     * The status branch of performRequest replaces this with a new empty list on each call.
     */
    public static ArrayList serviceIdKey;
    /** The status row's service id and type column names (the status answer reads them as fixed
     * names, see ReportNames). */
    public static String serviceIdColumn;
    public static String serviceTypeColumn;
    public static String filterText = "";
    public static String transactionRequest;
    public static String lastStatus;
    public static String customerMobileKey;
    public static String trnNoKey;
    public static String amountKey;
    public static String serviceTypeKey;
    public static String trnNoCache;
    public static String reportFrom;
    public static String noteText;
    public static String selectionText = "";
    public static String reportStartDate;
    public static String titleText;
    public static String reportTo;
    public static String labelText;
    public static String transactionResponse;
    public static String messageText;
    public static String transactionCommand;
    public static String resultText;
    public static String trnDateCache;
    public static String detailText;
    public static String statusMsgCache;
    public static String statusKey;
    public static String customerMobileCache;
    public static String remarkText;
    public static String pStatusText;
    public static String summaryText;
    public static String amountCache;
    public static String codeText;
    public static String trnNoCacheText;
    public static String hintText;
    public static String reportFromDate;
    public static String lastRechargeValue;
    public static String reportToDate;
    public static String commandName;
    public static String reportStatusFilter;
    public static String trnDateTag;
    public static String reportServiceFilter;
    public static String nameValue;
    public static String serviceTypeCache;
    public static String captionText;
    public static String serviceIdCache;
    public static String custNoKey;
    public static String oprIdCache;
    public static String amtKey;
    /**
     * Only the seven-argument report constructor sets this; the six-argument one leaves whatever
     * value a previous controller stored, because the field is static.
     */
    public static String reportOption = "";
    /**
     * Picks the constructor's setup and the branch of performRequest: 3 is last recharge, 4 the
     * member list and 5 the transaction report, and any other value (2, 7, 8 or one passed to the
     * int constructor) takes the status branch.
     */
    public final int type;
    /**
     * The meaning of these untyped fields depends on the constructor. logger is a Context for most
     * types, an Account for type 2 and an AtomicBoolean for the no-argument form, and build and
     * getContext cast it to Context.
     */
    public Object logger;
    public Object kits;
    public Object executor;
    public Object handler;
    public Object authenticator;
    public Object basePage;
    public Object listener;
    /** The context of a type 3 or 4 request, as ResponseHandler kinds 24/26 and SettlementCallback modes 21/23 read it. */
    public Object context;

    /**
     * Column keys of the last-recharge (LASTRECH) rows as ResponseHandler kind 24 reads them, and
     * the values of the row being read. amountField is the service type ("1" prepaid, "2" DTH,
     * "3" postpaid) and OPRI the operator code; together they name the operator's icon (xValue).
     */
    public static String reportFromField = "TRNNO";
    public static String reportKeyField = "TRNDATE";
    public static String nValueField = "CUSTNO";
    public static String lastValueField = "AMT";
    public static String mValueField = "STATUS";
    public static String pValueField = "OPRID";
    public static String trnNoField = "SERNAME";
    public static String amountField = "SERTYPE";
    public static String ePrefixField = "SERID";
    public static String nValue;
    public static String mValue;
    public static String pValue;
    public static String sValue;
    public static String xValue;
    public static String ePrefix;

    public static void setFilter(String param)
    {
        filterText=param;
    }

    /**
     * Reads reportStartDate; the report constructors store their start date in reportFromDate, and
     * getEndDate likewise reads reportTo rather than reportToDate.
     */
    public static String getStartDate()
    {
        return reportStartDate;
    }

    public static String getEndDate()
    {
        return reportTo;
    }
    /**
     * The parameter shadows the static statusValue, so only lastStatus changes here.
     */
    public static void setLastStatus(String statusValue)
    {
        lastStatus = statusValue;
    }

    /**
     * Type 7. logger gets an AtomicBoolean and four fields get maps with capacity 16 and load
     * factor 1. kits and listener stay null. build casts logger to Context, so build cannot run on
     * this form as it stands.
     */
    public TransactionController() {
        this.type=7;

        logger = new AtomicBoolean();
        kits = null;
        executor = new HashMap<>(16, 1);

        handler = new HashMap<>(16, 1);

        authenticator = new HashMap<>(16, 1);
        basePage = new HashMap<>(16, 1);
        listener = null;

    }

    /**
     * Sets only type, leaving every Object field null, including logger, which build and every
     * request branch read as the Context.
     */
    public TransactionController(int param) {
        this.type=param;
    }

    /**
     * Type 8 needs only a non-null context. Every other type builds an overlay view, which needs
     * the context to inflate the layout.
     */
    public TransactionController(Context context, int param) {
        this.type=param;
        switch (this.type) {
            case 8:
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                } else {
                    this.logger = context;
                    return;
                }
            default:
                // For the overlay, handler holds the window layout parameters, authenticator a
                // Rect, basePage and listener two-element int arrays, kits the inflated view and
                // executor its text view.
                handler = new WindowManager.LayoutParams();
                authenticator = new Rect();
                basePage = new int[2];
                listener = new int[2];
                this.logger = context;
                kits = LayoutInflater.from(context).inflate(R.layout.toaster_layout, null);
                executor = (TextView) ((View)kits).findViewById(R.id.text);
                ((WindowManager.LayoutParams)handler).setTitle(TransactionController.class.getSimpleName());
                ((WindowManager.LayoutParams)handler).packageName = context.getPackageName();
                ((WindowManager.LayoutParams)handler).type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
                ((WindowManager.LayoutParams)handler).width = WindowManager.LayoutParams.WRAP_CONTENT;
                ((WindowManager.LayoutParams)handler).height = WindowManager.LayoutParams.WRAP_CONTENT;
                ((WindowManager.LayoutParams)handler).format = -3;
                ((WindowManager.LayoutParams)handler).windowAnimations = R.style.ToastAnimation;
                ((WindowManager.LayoutParams)handler).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                return;
        }


    }

    /**
     * Type 3 keeps the context in both context and logger and the LastRechargeCallback in
     * listener. The column names it writes are static, so they also apply to every other
     * controller.
     */
    public TransactionController(Context context, LastRechargeCallback _recharge) {
        this.type=3;
        this.context = context;
        this.logger = context;
        this.trnNoTag = "TRNNO";
        this.nameValue = "SERNAME";
        this.custNoKey = "CUSTNO";
        this.amtKey = "AMT";
        this.statusKey = "STATUS";
        this.trnDateTag = "TRNDATE";
        this.opridKey = "OPRID";
        this.serIdKey = "SERID";
        this.serTypeKey = "SERTYPE";
        this.listener=_recharge;
    }
    /**
     * Type 4. executor is set to null here, and performRequest later replaces it with a fresh
     * list.
     */
    public TransactionController(Context context, MemberListCallback callback) {
        this.type=4;
        this.context = context;
        this.executor=null;
        this.logger = context;
        this.firmNameKey= "FIRMNAME";
        this.memberNameKey= "MEMBERNAME";
        this.mobileNoKey= "MOBILENO";
        this.commissionKey= "COMMISSION";
        this.balanceKey= "BALANCE";
        this.memberIdKey= "MEMBERID";
        this.memberCodeKey= "MEMBERCODE";
        this.dmrBalanceKey= "DMRBAL";
        this.listener=callback;

    }


    /**
     * Type 5. The four strings become, in order, the report start date, end date, status filter
     * and service filter, which performRequest passes on to the TRNREP request.
     */
    public TransactionController(Context context, app.recharge.ResponseHandler response, String recent, String all, String let, String cancel ) {
        this.type=5;
        this.logger = context;
        this.reportFromDate=recent;
        this.reportToDate=all;
        this.reportStatusFilter=let;
        this.reportServiceFilter=cancel;
        this.trnNoCacheText = "TRNNO";
        this.trnDateCache = "TRNDATE";
        this.customerMobileCache = "CUSTOMERMOBILE";
        this.amountCache = "AMOUNT";
        this.pStatusText = "STATUSTEXT";
        this.listener = response;
        this.serviceIdCache = "SERVICEID";
        this.serviceTypeCache = "SERVICETYPE";
        this.oprIdCache = "OPRID";
        this.statusMsgCache = "STATUSMSG";
    }

    /**
     * Same as the six-argument report form, except that last is also stored as reportOption, the
     * final argument of the TRNREP request.
     */
    public TransactionController(Context context, app.recharge.ResponseRouter response, String recent, String all, String let, String cancel, String last) {
        this.type=5;
        this.logger = context;
        this.reportFromDate=recent;
        this.reportToDate=all;
        this.reportStatusFilter=let;
        this.reportServiceFilter=cancel;
        this.trnNoCacheText = "TRNNO";
        this.trnDateCache = "TRNDATE";
        this.customerMobileCache = "CUSTOMERMOBILE";
        this.amountCache = "AMOUNT";
        this.pStatusText = "STATUSTEXT";
        this.listener = response;
        this.serviceIdCache = "SERVICEID";
        this.serviceTypeCache = "SERVICETYPE";
        this.oprIdCache = "OPRID";
        this.statusMsgCache = "STATUSMSG";
        this.reportOption=last;

    }

    /**
     * Type 2 stores the account in logger, the type string in handler, protocol in authenticator
     * and the default sign-in settings in basePage.
     */
    public TransactionController(Account account, Set scope, String type, String protocol) {
        this.type=2;
        SignInSettings aDefaultTranscoder = SignInSettings.DEFAULT;

        Set safeScope;
        this.logger = account;
        // A null scope becomes an empty set. Otherwise kits holds an unmodifiable view, so later
        // changes to the caller's set show through kits but not through executor, which holds a
        // copy.
        if (scope == null) {
            safeScope = Collections.emptySet();
        } else {
            safeScope = Collections.unmodifiableSet(scope);
        }

        this.kits = safeScope;
        Map safeOptions = Collections.emptyMap();
        this.handler = type;
        this.authenticator = protocol;
        this.basePage = aDefaultTranscoder;
        Set allRequestedScopes = new HashSet(safeScope);
        Iterator iterator = safeOptions.values().iterator();
        if (iterator.hasNext()) {
            androidx.fragment.app.W_2.w(iterator.next());
            throw null;
        }
        this.executor = Collections.unmodifiableSet(allRequestedScopes);

    }

    /**
     * Throws ClassCastException when logger is not a Context, as with the Account of type 2 or the
     * AtomicBoolean of the no-argument form.
     */
    public static Context getContext(TransactionController kit) {
        return (Context) kit.logger;
    }

    /**
     * kits holds a ReportData only after a type 5 performRequest; for other types this cast fails
     * unless kits is null or set through setKitsDelegate.
     */
    public static ReportData getKitsDelegate(TransactionController kit) {
        return (ReportData) kit.kits;
    }

    public static void setKitsDelegate(TransactionController kit, ReportData kitsDelegate) {
        kit.kits = kitsDelegate;
    }
    /**
     * Fills each field that is still null with a default, then casts the fields to the types
     * KitManager expects. So logger must be a Context, kits null or a Kit array, executor a
     * PriorityExecutor, authenticator a KitLogger and listener an InitCallback, or a cast throws.
     */
    public KitManager build() {
        if (this.executor == null) {
            TimeUnit unit = TimeUnit.SECONDS;
            TaskQueue queue = new TaskQueue();
            WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
            int corePoolSize = PriorityExecutor.CORE_POOL_SIZE;
            int maxPoolSize = PriorityExecutor.MAX_POOL_SIZE;
            // The pool keeps idle threads beyond the core size for one second.
            // prestartAllCoreThreads starts the core threads now instead of on the first submitted
            // task.
            ThreadPoolExecutor threadPool = new PriorityExecutor(corePoolSize, maxPoolSize, 1L, unit, queue, threadFactory);
            threadPool.prestartAllCoreThreads();
            this.executor = threadPool;
        }

        if (this.handler == null) {
            Looper looper = Looper.getMainLooper();
            this.handler = new Handler(looper);
        }

        if (this.authenticator == null) {
            this.authenticator = new KitLogger(false);
        }
        Context context = (Context) this.logger;
        if (this.basePage == null) {
            // Without an explicit value, the package name becomes the string IdManager receives.
            this.basePage = context.getPackageName();
        }
        if (this.listener == null) {
            this.listener = DefaultCallbacks.NONE;
        }

        Kit[] userProvidedKits = (Kit[]) this.kits;
        HashMap kitMap;
        // No kits set gives an empty map, so the manager is built with no kits.
        if (userProvidedKits == null) {
            kitMap = new HashMap<>();
        } else {
            Collection kitList = Arrays.asList(userProvidedKits);
            kitMap = new HashMap<>(kitList.size());
            KitManager.addKits(kitMap, kitList);
        }
        // The manager and IdManager get the application context. The original context is passed on
        // as an Activity only when it is one, and as null otherwise.
        Context lastApplicationContext = context.getApplicationContext();
        Object lock = IdManager.LOCK;
        IdManager idManager = new IdManager(lastApplicationContext, (String) this.basePage, kitMap.values());
        Activity activity = context instanceof Activity ? (Activity) context : null;
        return new KitManager(lastApplicationContext, kitMap, (PriorityExecutor) this.executor, (KitLogger) this.authenticator, (InitCallback) this.listener, idManager, activity);
    }

    /**
     * Can succeed once per controller. A second call, or a call after a constructor that filled
     * kits, throws IllegalStateException.
     */
    public void setKits(Kit... kits) {
        if (this.kits != null) {
            throw new IllegalStateException("Kits already set.");
        } else {
            // When data collection is disabled, only kits whose identifier is one of the two
            // listed strings are kept. The warning is logged once, at the first kit that is
            // dropped. For example, kits answers, X, Y keep only answers and log one warning. When
            // collection is enabled, the array is stored as given.
            if (!DataCollectionChecker.forContext((Context) this.logger).isEnabled()) {
                ArrayList validatedKits = new ArrayList();

                boolean firebaseAnswerLogged = false;
                for(Kit kit : kits) {
                    String identifier = kit.getIdentifier();
                    if (!identifier.equals("com.crashlytics.sdk.android:answers") && !identifier.equals("com.crashlytics.sdk.android:crashlytics")) {
                        if (!firebaseAnswerLogged) {
                            KitManager.getLogger().warn("Fabric", "Fabric will not initialize any kits when Firebase automatic data collection is disabled; to use Third-party kits with automatic data collection disabled, initialize these kits via non-Fabric means.", null);
                            firebaseAnswerLogged = true;
                        }
                    } else {
                        validatedKits.add(kit);
                    }
                }
                // Rebuilds the array from the kept kits; it can be empty if none matched.
                kits = (Kit[]) validatedKits.toArray(new Kit[0]);
            }

            this.kits = kits;
        }
    }

    /** The home screen starts the request under this name. */
    public void execute() {
        performRequest();
    }

    /**
     * Each branch builds its XML body, stores the SOAP envelope in a static field, and queues the
     * request to the service.asmx endpoint under a tag. Errors while building or queuing are
     * printed and recorded, and the method returns without rethrowing.
     */
    public void performRequest() {
        switch (type) {
            case 3: {
                this.commandName = "GetLastRecharge";
                this.basePage = new BasePage();
                (this.memberList = new ArrayList<>()).clear();

                // Types 3 and 5 and the status branch show a loading indicator before sending;
                // type 4 does not. No branch here dismisses it, including when the request throws.
                BasePage.showLoading((Context)(this.logger));

                // The literal opens MOBILENO, and each suffix closes the previous tag and opens
                // the next one, so the values must be appended in this order.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>LASTRECH</REQTYPE><MOBILENO>");
                XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
                String str = XmlBuilder.appendAndBuild(AppConfig.smsPassword, "</SMSPWD></MRREQ>", builder);
                // The envelope goes into a static field instead of being passed to SoapRequest, so
                // a later request of the same kind overwrites it.
                this.lastRechargeValue = BasePage.buildSoapEnvelope(str, this.commandName);


                // Tag used to cancel the request
                String tag_string_req = "OnlineDetail_Req";

                try {
                    String URL = ServerConfig.baseUrl + "service.asmx";

                    // Response kind 24 and settlement mode 21 both receive this controller and
                    // read its context, as the field comments above describe.
                    NetworkRequest stringRequest = new SoapRequest(1, URL, new ResponseHandler(24, this), new SettlementCallback(21, this), 5);
                    stringRequest.retryPolicy = new TimeoutPolicy(0);
                    AppController.getInstance().addToRequestQueue(stringRequest, tag_string_req);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ErrorLogger.record(e);
                }
                return;
            }
            case 4: {
                this.memberListCommand = "GetMemberList";
                // Type 4 rebinds basePage to a DatabaseHelper, authenticator to a BasePage and
                // executor to a list, so the fields no longer hold what build expects.
                this.basePage = new DatabaseHelper((Context)(this.logger));
                this.authenticator = new BasePage();
                this.executor = new ArrayList<>();

                ((DatabaseHelper) this.basePage).clearTable("ChildUserInfo");

                // Same body layout as the last-recharge request, with request type GML.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GML</REQTYPE><MOBILENO>");
                XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
                String str = XmlBuilder.appendAndBuild(AppConfig.smsPassword, "</SMSPWD></MRREQ>", builder);
                this.memberListResponse = BasePage.buildSoapEnvelope(str, this.memberListCommand);

                // Tag used to cancel the request
                String tag_string_req1 = "MList_Req";

                try {
                    String URL = ServerConfig.baseUrl + "service.asmx";

                    NetworkRequest stringRequest = new SoapRequest(1, URL, new ResponseHandler(26, this), new SettlementCallback(23, this), 7);
                    stringRequest.retryPolicy = new TimeoutPolicy(0);
                    AppController.getInstance().addToRequestQueue(stringRequest,tag_string_req1);

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.record(e);
                }
                return;
            }
            case 5: {
                this.transactionCommand = "GetTransactionReport";
                this.basePage = new BasePage();
                // Each report call starts with a fresh ReportData and transaction list. Because
                // transactionList is static, rows from an earlier report are dropped for every
                // controller.
                this.kits = new ReportData(0);
                this.transactionList = new ArrayList<>();
                BasePage.showLoading((Context) this.logger);

                // transactionCommand was set just above, so the GetTransactionReport case runs and
                // builds TRNREP with reportOption as its last argument.
                switch (this.transactionCommand) {
                    case "GetTransactionReport":
                        this.transactionRequest = AppConfig.buildSerSmsRequest("TRNREP",
                                this.reportFromDate, this.reportToDate, this.reportStatusFilter,
                                this.reportServiceFilter, this.reportOption);
                        break;
                    case "UB_TransactionReport":
                        this.transactionRequest = AppConfig.buildSerSmsRequest("UBTRNREP",
                                this.reportFromDate, this.reportToDate, this.reportStatusFilter,
                                this.reportServiceFilter, "");
                        break;
                }

                this.transactionResponse = BasePage.buildSoapEnvelope(this.transactionRequest, this.transactionCommand);

                // Tag used to cancel the request
                String tag_string_req2 = "TrnReport_Req";

                try {
                    String URL = ServerConfig.baseUrl + "service.asmx";

                    NetworkRequest stringRequest = new SoapRequest(1, URL, new app.recharge2.ResponseHandler(6, this), new TaggedListener(3, this), 16);

                    stringRequest.retryPolicy = new TimeoutPolicy(0);
                    AppController.getInstance().addToRequestQueue(stringRequest,tag_string_req2);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.record(e);
                }
                return;
            }
            default: {
                // Reached for every type other than 3, 4 and 5.
                this.statusCommand = "GetTransactionStatus";
                this.authenticator = new BasePage();
                (this.serviceIdKey = new ArrayList<>()).clear();

                BasePage.showLoading((Context) this.logger);

                // The transaction number and customer number come from the static fields
                // trnStatusText and cnoValue. No constructor here sets them, so they must be
                // assigned before this call.
                String trnNo = this.trnStatusText;
                String customerNo = this.cnoValue;
                // The status body uses UID and PWD tags for the same mobile number and password,
                // then adds TRNNO and CNO.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>TRNST</REQTYPE><UID>");
                XmlBuilder.appendPair(AppConfig.mobileNumber, "</UID><PWD>", builder);
                XmlBuilder.appendAll(AppConfig.smsPassword, "</PWD><TRNNO>", trnNo, "</TRNNO><CNO>", builder);
                String str = XmlBuilder.appendAndBuild(customerNo, "</CNO></MRREQ>", builder);
                this.statusValue = BasePage.buildSoapEnvelope(str, this.statusCommand);

                // Tag used to cancel the request
                String tag_string_req3 = "TrnStatus_Req";

                try {
                    String URL = ServerConfig.baseUrl + "service.asmx";

                    // Response kind 7 and TaggedListener 4 receive this controller, as the report
                    // branch does with kinds 6 and 3.
                    NetworkRequest stringRequest3 = new SoapRequest(1, URL, new app.recharge2.ResponseHandler(7, this), new TaggedListener(4, this), 17);

                    stringRequest3.retryPolicy = new TimeoutPolicy(0);
                    AppController.getInstance().addToRequestQueue(stringRequest3, tag_string_req3);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.record(e);
                }
                return;
            }
        }

    }
}
