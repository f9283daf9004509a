package app.recharge2;

import app.billing.SoapRequest;
import app.callbacks3.SettlementCallback;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import java.util.ArrayList;

import org.json.JSONObject;

import app.database.DatabaseHelper;
import listeners.ListCallback;
import app.util.AppConfig;
import registerReceiver.XmlBuilder;
import config.ServerConfig;
import network.NetworkRequest;
import retry.RetryPolicy;
import logging.ErrorLogger;

/**
 * Requests the payment-mode list; the result list is static and shared by all instances.
 */
public final class PaymentModeTask {
    public BasePage page;
    public final Context context;
    public final ListCallback listener;
    public final Boolean showProgress;
    public String pin;
    public String sessionId;
    public String requestName;
    public JSONObject requestJson;
    public JSONObject responseJson;
    public Object extra;
    public DatabaseHelper dbHelper;
    public static ArrayList paymentModes;
    public String requestBody;
    public String requestXml;
    public String statusText = "";
    /** The last answer text, and the id and name of the mode being read from it. */
    public String rawResponse;
    public String modeId;
    public String modeName;

    // ResponseHandler keeps the answer text under the short name h.
    public String getH() {
        return rawResponse;
    }

    public void setH(String response) {
        rawResponse = response;
    }

    /** For list callbacks of the other names (the same onResult). */
    public PaymentModeTask(Context context, callbacks.ErrorCallback listener, Boolean showProgress) {
        this(context, (ListCallback) listener::onResult, showProgress);
    }

    public PaymentModeTask(Context context, ListCallback listener, Boolean showProgress) {
        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;
    }

    public final void fetchPaymentModes() {
        requestName = "GetPaymentMode";
        page = new BasePage();
        dbHelper = new DatabaseHelper(context);
        // paymentModes is replaced before the call, so earlier results are dropped even if this
        // request fails.
        paymentModes = new ArrayList();

        // showProgress is a Boolean and is unboxed here; a null value throws NullPointerException.
        if (showProgress) {
            BasePage.showProgressDialog(context);
        }

        // requestName was just set to this value, so this branch always runs and requestXml is
        // always built.
        if (requestName.equals("GetPaymentMode")) {
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GPM</REQTYPE><MOBILENO>");
            XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
            requestXml = XmlBuilder.appendAndBuild(AppConfig.smsPassword, "</SMSPWD></MRREQ>", builder);
        }

        requestBody = BasePage.buildSoapEnvelope(requestXml, requestName);

        try {
            String url = ServerConfig.baseUrl + "service.asmx";
            // Body type 5 makes the request read this task's requestBody, so that field must
            // hold the body by the time the queue sends it.
            NetworkRequest request = new SoapRequest(this, url, new ResponseHandler(1, this), new SettlementCallback(28, this), 5);
            // Zero retries: a failed call is reported once and not repeated.
            request.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(request, "PMode_Req");
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.report(ex);
        }
    }
}
