/*
 * Builds and queues one of two SOAP requests for DTH data, chosen by the mode fixed at
 * construction. execute resets the matching static result lists and shows a progress dialog. It
 * then assembles the request XML from the stored mobile number, SMS password and sid (plus btid
 * and ctid for offers), wraps it in a SOAP envelope in requestBody, and calls sendRequest.
 * sendRequest queues the request with a response handler and a callback of kinds chosen by mode,
 * each handed this instance so they can read and fill its fields.
 */
package app.recharge2;

import app.billing.SoapRequest;
import app.callbacks3.ResponseHandler;
import app.callbacks3.SettlementCallback;

import androidx.fragment.app.W_2;

import android.content.Context;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.AppConfig;
import registerReceiver.XmlBuilder;
import config.ServerConfig;
import network.NetworkRequest;
import retry.RetryPolicy;
import logging.ErrorLogger;

public final class DthRequest {
    /**
     * These lists are static, so every instance shares them. execute assigns fresh empty lists
     * before each request, so code still holding an earlier list keeps the old object and does not
     * see the new reply's contents.
     */
    public static ArrayList bclList = null;
    public static ArrayList bclCategoryList = null;
    public static ArrayList bclAreaList = null;
    public static ArrayList offerList = null;

    /**
     * No constructor sets context, sid, btid or ctid; the caller assigns them before execute,
     * which reads them only while building the XML and showing the dialog.
     */
    public Context context;
    public String sid;
    public String mobileNo;
    public String requestName;
    public String requestBody;
    public BasePage page;
    public JSONObject requestJson;
    public JSONObject responseJson;

    public Object extra;
    public Object extraData;
    public Object btid;
    public Object ctid;
    public Object extraValue;
    /**
     * Read by ResponseHandler kinds 16/17: extraB is the callback run once the reply is parsed
     * (mode 0 a TaggedHolder, mode 1 an ActionHandler); extraA and extraC hold the reply's lists
     * while they are read.
     */
    public Object extraA;
    public Object extraB;
    public Object extraC;

    /**
     * execute and sendRequest both switch on this value, so 0 takes the BCL path in both and any
     * other value, such as 1 or -1, takes the offer path.
     */
    public final int mode;

    public DthRequest(int mode) {
        this.mode = mode;
    }

    // Mode 0 loads the BCL lists, any other mode loads the offer list.
    public final void execute() {
        switch (mode) {
            case 0: {
                requestName = "DA_GetBCLList";
                page = new BasePage();
                bclList = new ArrayList();
                bclCategoryList = new ArrayList();
                bclAreaList = new ArrayList();

                BasePage.showProgressDialog(context);

                // Each tag opened here is closed by the suffix string passed to the next helper
                // call, ending with </MRREQ>.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DAGBCL</REQTYPE><MOBILENO>");
                XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
                XmlBuilder.appendPair(AppConfig.smsPassword, "</SMSPWD><SID>", builder);
                String xml = W_2.m(this.sid, "</SID></MRREQ>", builder);

                requestBody = BasePage.buildSoapEnvelope(xml, requestName);

                // sendRequest catches its own exceptions, so this catch only prints anything that
                // escapes it, and nothing reaches the caller.
                try {
                    sendRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                requestName = "DA_GetOfferList";
                page = new BasePage();
                offerList = new ArrayList();

                BasePage.showProgressDialog(context);

                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DAGOL</REQTYPE><MOBILENO>");
                XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", builder);
                XmlBuilder.appendPair(AppConfig.smsPassword, "</SMSPWD><SID>", builder);
                builder.append(this.sid);
                builder.append("</SID><BTID>");
                // btid and ctid are cast to String, so a value of another type throws
                // ClassCastException here, outside the try, and leaves execute after the dialog is
                // already shown.
                XmlBuilder.appendPair((String) btid, "</BTID><CTID>", builder);
                String xml = XmlBuilder.appendAndBuild((String) ctid, "</CTID></MRREQ>", builder);

                requestBody = BasePage.buildSoapEnvelope(xml, requestName);

                try {
                    sendRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public final void sendRequest() {
        switch (mode) {
            case 0:
                try {
                    String url = ServerConfig.baseUrl + "service.asmx";

                    // Mode 0 pairs handler kind 16 with callback kind 13; the offer path pairs 17
                    // with 14. The handler reads extraB and the list fields of this instance.
                    NetworkRequest request = new SoapRequest(
                            this,
                            url,
                            new ResponseHandler(16, this),
                            new SettlementCallback(13, this),
                            2
                    );

                    request.retryPolicy = new RetryPolicy(0);

                    AppController.getInstance().addToRequestQueue(request, "DTHActivation_Req");

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.report(e);
                }
                break;

            default:
                try {
                    String url = ServerConfig.baseUrl + "service.asmx";

                    NetworkRequest request = new SoapRequest(
                            this,
                            url,
                            new ResponseHandler(17, this),
                            new SettlementCallback(14, this),
                            3
                    );

                    request.retryPolicy = new RetryPolicy(0);

                    AppController.getInstance().addToRequestQueue(request, "DTHOffer_Req");

                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.report(e);
                }
                break;
        }
    }
}
