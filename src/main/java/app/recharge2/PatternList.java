/*
 * Requests the pattern list for an SDDP id from the SOAP service. loadPatterns records the id and
 * creates a fresh patterns list. It builds the XML from the stored mobile number and trimmed SMS
 * password, stores the envelope in the static requestBody, and calls sendRequest. sendRequest
 * queues a type 11 SoapRequest that copies that body when it is built. The constructor stores the
 * listener and sets the static key names PATTERNID and PATTERNNAME.
 */
package app.recharge2;

import app.callbacks3.SettlementCallback;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import java.util.ArrayList;

import org.json.JSONObject;

import app.database.DatabaseHelper;
import listeners.ResultCallback;
import app.util.AppConfig;
import registerReceiver.XmlBuilder;
import config.ServerConfig;
import network.NetworkRequest;
import retry.RetryPolicy;
import logging.ErrorLogger;

public final class PatternList {

    public ArrayList patterns = null;
    /**
     * requestName and requestBody are static; the type 11 request takes the body when it is built,
     * so a second load does not change the first one's request.
     */
    public static String requestName;
    public static String requestBody;
    /**
     * Static, so each new instance rewrites these keys, always with the same two values.
     */
    public static String patternIdKey;
    public static String patternNameKey;
    public static String extraKey;
    public BasePage page;
    public DatabaseHelper dbHelper;
    public final Context context;
    public final ResultCallback listener;
    public JSONObject requestJson;
    public JSONObject responseJson;
    public Object extra;
    public static String emptyMessage = "";
    public int sddpId = 0;

    /** For list callbacks of the other names (the same onResult). */
    public PatternList(Context context, callbacks.ErrorCallback listener) {
        this(context, (ResultCallback) listener::onResult);
    }

    public PatternList(Context context, ResultCallback listener) {
        this.context = context;
        this.listener = listener;
        PatternList.patternIdKey = "PATTERNID";
        PatternList.patternNameKey = "PATTERNNAME";
    }

    public final void loadPatterns(int sddpId) {
        PatternList.requestName = "GetPatternList";
        dbHelper = new DatabaseHelper(context);
        page = new BasePage();
        // Kept on the instance so the XML below reads this.sddpId.
        this.sddpId = sddpId;

        patterns = new ArrayList();
        patterns.clear();

        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>GPL</REQTYPE><MOBILENO>");
        XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
        // Only the password is trimmed here; a null smsPassword throws NullPointerException
        // outside the try, so it leaves loadPatterns. The id is appended in decimal, so sddpId 7
        // yields <SDDP>7</SDDP>.
        String xml = builder.append(AppConfig.smsPassword.trim()).append("</SMSPWD><SDDP>").append(this.sddpId)
                .append("</SDDP></MRREQ>").toString();

        PatternList.requestBody = BasePage.buildSoapEnvelope(xml, PatternList.requestName);

        try {
            sendRequest();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public final void sendRequest() {
        try {
            // String concatenation means a null baseUrl gives "nullservice.asmx" instead of
            // throwing.
            String requestUrl = "" + ServerConfig.baseUrl + "service.asmx";
            // Type 11 makes SoapRequest take PatternList.requestBody, which loadPatterns has just
            // set.
            NetworkRequest request = new SoapRequest(1, requestUrl, new ResponseHandler(0, this),
                    new SettlementCallback(27, this), 11);
            request.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(request, "Pattern_Req");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.report(e);
        }
    }
}
