package dialog;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.billing.SoapRequest;
import app.callbacks.BillInfoCallback;
import app.callbacks3.ResponseHandler;
import app.database.DatabaseHelper;
import app.model.TransactionItem;
import app.models.TransactionGroup;
import app.recharge2.TaggedListener;
import app.tasks.ConfigBuilder;
import app.util.AppConfig;
import config.ServerConfig;
import retry.RetryPolicy;

/**
 * Several things under one name, each built its own way:
 * <ul>
 * <li>built with a context alone, the app's styled message dialog ({@link app.dialog.AlertDialogBuilder});</li>
 * <li>built with a context, a callback and a progress flag, the operator list download
 * ({@link #execute()}, also started as {@link #show()} and {@link #load()}): the operators are
 * stored in the OperatorList table and the callback (a {@link callbacks.ErrorCallback}) gets the
 * list; the answer is read by ResponseHandler (its default kind) and a failure by TaggedListener
 * kind 2;</li>
 * <li>built with a context and a callback, the top-up request list download ({@link #start()}):
 * the requests, grouped by member, go to {@link #requestList} and the callback (a
 * {@link BillInfoCallback}) is told.</li>
 * </ul>
 * The request fields are Object-typed because the answer readers keep parsed parts in them.
 */
public final class AlertDialogBuilder extends app.dialog.AlertDialogBuilder implements n1.a_2 {
    /** JSON keys of an operator in the operator list answer, as ResponseHandler stores them:
     *  labelKey the service name, codeKey the SMS code, typeKey the service type, iconKey the
     *  operator id, nameKey the service id. */
    public static String labelKey = "SERNAME";
    public static String codeKey = "SMSCODE";
    public static String typeKey = "SERTYPE";
    public static String iconKey = "OPRID";
    public static String nameKey = "SERID";
    /** The operator being read from the answer. */
    public static String operatorRaw;
    public static String operatorName;
    public static String operatorCode;
    public static String operatorType;
    public static String operatorIcon;
    public static String operatorLabel;
    public static String serviceMode;
    public static String operatorLink;
    /** The top-up requests of the last download: TransactionGroups, one per member. */
    public static ArrayList requestList = new ArrayList();

    // the downloads
    public Object page;
    public Object errorContext;
    public Object root;
    public Object helper;
    public Object value;
    public Object response;
    public Object operatorList;
    public Object operatorInfo;
    /** The SOAP body of the request being sent, read by SoapRequest kind 4. */
    public Object body;
    /**
     * Null only in the styled-dialog form; show() uses this to decide what it does.
     */
    private final Object callback;
    private final boolean showProgress;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.callback = null;
        this.showProgress = false;
    }

    public AlertDialogBuilder(Context context, Object callback, Boolean showProgress) {
        // The download forms set the inherited context themselves; progress, the database and the
        // error texts all read it.
        this.context = context;
        this.errorContext = context;
        this.page = new BasePage();
        this.callback = callback;
        // A null showProgress counts as false.
        this.showProgress = showProgress != null && showProgress;
    }

    public AlertDialogBuilder(Context context, Object callback) {
        // The two-argument form always shows progress.
        this(context, callback, Boolean.TRUE);
    }

    private static String soapHead(String requestType) {
        // AppConfig.mobileNumber and smsPassword must be non-null, or trim throws before any
        // request is built.
        return "<MRREQ><REQTYPE>" + requestType + "</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim()
                + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD></MRREQ>";
    }

    // region operator list

    /** Downloads the operator list (GetOperatorList). */
    public void execute() {
        if (showProgress) {
            BasePage.showProgress(context);
        }
        // The answer reader finds the callback through root.
        root = callback;
        helper = new DatabaseHelper(context);
        operatorList = new ArrayList();
        // Set before the request is made, because SoapRequest kind 4 reads the body from this
        // object.
        body = BasePage.buildSoapEnvelope(soapHead("GOL"), "GetOperatorList");
        try {
            SoapRequest request = new SoapRequest(this, ServerConfig.baseUrl + "service.asmx",
                    new ResponseHandler(29, this), new TaggedListener(2, this), 4);
            // 60000 ms, so the operator list may take up to 60 seconds before it fails.
            request.retryPolicy = new RetryPolicy(60000);
            AppController.getInstance().addToRequestQueue(request, "OperatorList_Req");
        } catch (Exception e) {
            Log.e("OperatorList", "request not sent", e);
        }
    }

    public void load() {
        execute();
    }

    /** A download shows nothing itself: it starts; the styled dialog form is shown. */
    @Override
    public app.dialog.AlertDialogBuilder show() {
        // The callback decides the form: with one, show() downloads and returns without showing a
        // dialog.
        if (callback != null) {
            execute();
            return this;
        }
        return super.show();
    }

    // endregion

    // region top-up request list

    /** Downloads the top-up requests made to this member (GetTopupRequestList). */
    public void start() {
        // Always shown in this form; r and f both dismiss it.
        BasePage.showProgress(context);
        ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "service.asmx");
        builder.localeTag = "application/soap+xml";
        builder.data = BasePage.buildSoapEnvelope(soapHead("GTRL"), "GetTopupRequestList").getBytes();
        builder.value = "GetTopupRequestList";
        builder.flags = 3;
        builder.build().execute(this);
    }

    @Override
    public void r(String answer) {
        // Dismissed first so the progress closes even when the answer cannot be read.
        BasePage.dismissProgress();
        try {
            // Same trimming as the logo answer; text before the first "{" or after the last "}" is
            // dropped.
            JSONObject reply = new JSONObject(answer.substring(answer.indexOf("{"), answer.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            AppConfig.statusCode = reply.getString("STCODE");
            // Replaced before the status check, so a failed answer leaves an empty list and no
            // rows from an earlier download.
            requestList = new ArrayList();
            if (AppConfig.statusCode.equals("0")) {
                Object rows = reply.get("STMSG");
                // STMSG can be one object or an array; a single object is wrapped so both are read
                // alike.
                JSONArray items = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray().put(rows);
                // A LinkedHashMap keeps groups in the order each FIRMNAME first appears, and rows
                // of one firm join the same group even when not adjacent.
                LinkedHashMap<String, TransactionGroup> groups = new LinkedHashMap<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject row = items.getJSONObject(i);
                    String member = row.getString("FIRMNAME");
                    TransactionGroup group = groups.get(member);
                    if (group == null) {
                        group = new TransactionGroup();
                        group.groupName = member;
                        group.groupTotal = "0";
                        group.children = new ArrayList();
                        groups.put(member, group);
                    }
                    TransactionItem item = new TransactionItem();
                    item.title = row.getString("MEMBERCODE");
                    item.subtitle = row.getString("REQID");
                    item.code = row.getString("MOBILENO");
                    item.detail = row.getString("BANK");
                    item.channel = row.getString("PAYMODE");
                    item.amount = row.getString("AMOUNT");
                    item.date = row.getString("REQDATE");
                    item.status = row.getString("STATUS");
                    // REMARKS and RECEIPT are optional ("" and 0); every other field is required,
                    // and a missing one throws and discards the whole answer.
                    item.remarks = row.optString("REMARKS", "");
                    item.percent = "0";
                    item.receiptFlag = row.optInt("RECEIPT", 0);
                    group.children.add(item);
                    // The total is summed as a double and stored as text: "0" + "100" + "50.5"
                    // gives "150.5", and whole sums read like "150.0"; an AMOUNT that is not a
                    // number throws.
                    group.groupTotal = String.valueOf(Double.parseDouble(group.groupTotal) + Double.parseDouble(item.amount));
                }
                // Groups are added only after every row is read, so a failure part way leaves
                // requestList empty.
                requestList.addAll(groups.values());
            } else {
                AppConfig.statusMessage = reply.getString("STMSG");
            }
        } catch (Exception e) {
            Log.e("TopupRequestList", "answer not read", e);
            // Code "1" tells the callback, which is still called below, that the list failed.
            AppConfig.statusCode = "1";
            AppConfig.statusMessage = context.getResources().getString(2131886317);
        }
        ((BillInfoCallback) callback).onCompleted();
    }

    @Override
    public void f(l1.a_2 error) {
        // On a failed request the callback is not called; only the alert is shown.
        BasePage.dismissProgress();
        Log.e("TopupRequestList", "request failed: " + error.u);
        BasePage.showAlert(context, 2131230943, context.getResources().getString(2131886227));
    }

    // endregion
}
