package app.recharge2;

import android.content.Context;

import app.util.AppConfig;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import config.ServerConfig;

import java.util.ArrayList;

import logging.ErrorLogger;

import retry.RetryPolicy;

/**
 * The request of the received topups report (TopupReceiveList). The screen sets the dates, the
 * reply keys, the status and the callback, then sends; ResponseHandler kind 4 fills
 * {@link #reportList}, which TopupReceiveListReport shows.
 */
public final class ReportRequest {
    /** The SOAP body of the request being sent, read by SoapRequest type 14. */
    public static String requestBody;
    /**
     * Statics shared by every request: the screen sets dates and keys before send, and the request
     * reads the latest values.
     */
    public static String fromDate;
    public static String toDate;
    // The reply keys, the values of the last row read and all rows.
    public static String orderDateKey;
    public static String orderAmountKey;
    public static String paymentModeKey;
    public static String topupDateKey;
    public static String topupAmountKey;
    public static String statusKey;
    public static String topupByKey;
    public static String orderDate;
    public static String orderAmount;
    public static String paymentMode;
    public static String topupDate;
    public static String topupAmount;
    public static String statusText;
    public static String rawResponse;
    public static ArrayList reportList = new ArrayList();

    public final int kind;
    public Context context;
    public Object page = new BasePage();
    /** Told when the answer is read (a Runnable-like refresh task). */
    public Object callback;
    public int status;
    // The answer while it is read: the whole answer, its MRRESP, its STMSG and the row last made.
    public Object mrResponse;
    public Object currentItem;
    public Object stmsg;
    public Object record;

    public ReportRequest(int kind) {
        this.kind = kind;
    }

    public final void send() {
        // A new list on each send, so a reference taken earlier keeps the old rows; read
        // reportList again after the answer.
        reportList = new ArrayList();
        // status goes in as a bare number; dates and credentials are escaped and null dates sent
        // empty; smsPassword is trimmed outside the try, so a null one throws to the caller.
        String xml = "<MRREQ><REQTYPE>TPRECV</REQTYPE><MOBILENO>" + text(AppConfig.mobileNumber) + "</MOBILENO><SMSPWD>"
                + text(AppConfig.smsPassword.trim()) + "</SMSPWD><FDT>" + text(fromDate) + "</FDT><TDT>" + text(toDate) + "</TDT><STATUS>"
                + status + "</STATUS></MRREQ>";
        try {
            // Progress is always shown here, unlike PaymentRequest, where it is optional.
            BasePage.showProgress(context);
            requestBody = BasePage.buildSoapEnvelope(xml, "GetTopupReceiveList");
            String url = ServerConfig.baseUrl + "service.asmx";
            // ResponseHandler kind 4 fills reportList and TaggedListener kind 1 takes errors; type
            // 14 makes the request read requestBody above.
            SoapRequest request = new SoapRequest(1, url, new ResponseHandler(4, this), new TaggedListener(1, this), 14);
            request.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(request, "TRecv_Req");
        } catch (Exception e) {
            // A failure here is only logged; the callback is not called from this path.
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    // Encodes a value as XML character data; null is sent empty.
    private static String text(String value) {
        if (value == null) {
            return "";
        }
        // Same encoding as PaymentRequest.text: & goes first so the later entities are not escaped
        // twice.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
