package app.callbacks2;

import android.content.Context;

import app.callbacks3.SettlementCallback;
import app.recharge2.SoapRequest;
import app.recharge2.TaggedListener;
import app.util.AppConfig;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import config.ServerConfig;

import java.util.ArrayList;

import logging.ErrorLogger;
import retry.RetryPolicy;

/**
 * The report requests of the report screens, one kind each: 2 the offline services report, 3 the
 * complaint status, 4 the scheme list, 5 the topup list and 6 the voucher report (which
 * VoucherReportsInput sends itself). A screen sets the static parameters of its kind, the context
 * and the callback, then sends; the answer handler of the kind fills the static results and calls
 * the callback.
 */
public final class ComplaintRequest {
    public final int kind;
    public Context context;
    /** Told when the answer is read; its type depends on the kind. */
    public Object callback;
    public Object page;
    // The answer while it is read: the whole answer, its MRRESP object (or, for kind 4, the list
    // being filled) and its STMSG value.
    public Object mrResponse;
    public Object response;
    public Object currentItem;
    public Object stmsg;

    // SOAP bodies, one per kind, read by SoapRequest (types 1, 3, 12, 13 and 18).
    public static String requestXml;
    public static String requestBody;
    public static String soapBody;
    public static String soapXml;
    public static String requestEnvelope;
    public static String methodName;

    // Parameters of kinds 2, 5 and 6.
    public static String fromDate;
    public static String toDate;
    public static String operatorCode;
    public static String typeCode;
    public static String memberFilter;
    public static String memberCode;

    // Kind 2: the offline services transactions.
    public static String rawOfflineReport;
    public static ArrayList offlineTransactions = new ArrayList();

    // Kind 3: the complaint asked for, the reply keys, the last row read and all rows.
    public static String complaintId;
    public static String complaintDate;
    public static String keyId;
    public static String keyType;
    public static String keyRemark;
    public static String keyDetail;
    public static String keySource;
    public static String complaintType;
    public static String complaintRemark;
    public static String complaintDetail;
    public static String complaintSource;
    public static String rawCmpStatus;
    public static ArrayList complaintList = new ArrayList();

    // Kind 4: the keys of the scheme id and name, and the last id read.
    public static String idField;
    public static String nameField;
    public static String rawSchemeList;
    public static String schemeId;

    // Kind 5: the reply keys, the last row read, the total (shown as the title) and all rows.
    public static String firmNameKey;
    public static String memberCodeKey;
    public static String orderDateKey;
    public static String orderAmountKey;
    public static String paymentModeKey;
    public static String topupDateKey;
    public static String topupAmountKey;
    public static String topupFirm;
    public static String topupMember;
    public static String topupOrderDate;
    public static String topupOrderAmount;
    public static String topupPayMode;
    public static String topupDate;
    public static String rawTopupList;
    public static String title;
    public static ArrayList complaints = new ArrayList();

    // Kind 6: the reply tags, the last row read and all rows.
    public static String voucherNoTag;
    public static String memberCodeTag;
    public static String firmNameTag;
    public static String voucherDateTag;
    public static String refNoTag;
    public static String amountTag;
    public static String remarksTag;
    public static String voucherNo;
    public static String voucherFirm;
    public static String voucherDate;
    public static String voucherRef;
    public static String voucherRemarks;
    public static String rawVoucherReport;
    public static ArrayList resultRows = new ArrayList();

    /**
     * The kind picks the request execute sends; the statics that kind reads must be set before
     * execute.
     */
    public ComplaintRequest(int kind) {
        this.kind = kind;
    }

    /** Builds the request of this kind and queues it. */
    public final void execute() {
        String url = ServerConfig.baseUrl + "service.asmx";
        String xml;
        SoapRequest request;
        String tag;
        try {
            // one progress dialog: a screen that already shows one (registration) keeps it
            if (state.AmountState.progressDialog == null || !state.AmountState.progressDialog.isShowing()) {
                BasePage.showProgress(context);
            }
            switch (kind) {
                case 2:
                    // A new list rather than a cleared one, so a screen still holding the previous
                    // list keeps its old rows.
                    offlineTransactions = new ArrayList();
                    xml = head("OFFTRNREP") + "<FDT>" + text(fromDate) + "</FDT><TDT>" + text(toDate) + "</TDT><OPCODE>"
                            + text(operatorCode) + "</OPCODE><TYPE>" + text(typeCode) + "</TYPE></MRREQ>";
                    // Each kind has its own static body field, paired with the SoapRequest type in
                    // the last argument (requestXml with 1, requestBody with 3, soapBody with 12,
                    // soapXml with 13); changing one means changing the other.
                    requestXml = BasePage.buildSoapEnvelope(xml, "GetOfflineReport");
                    request = new SoapRequest(1, url, new app.callbacks3.ResponseHandler(19, this), new SettlementCallback(16, this), 1);
                    tag = "oofflineReport_Req";
                    break;
                case 3:
                    complaintList = new ArrayList();
                    xml = head("CMPST") + "<COMPLAINTID>" + text(complaintId) + "</COMPLAINTID><CDATE>" + text(complaintDate)
                            + "</CDATE></MRREQ>";
                    requestBody = BasePage.buildSoapEnvelope(xml, "GetComplaintStatus");
                    request = new SoapRequest(1, url, new app.callbacks3.ResponseHandler(22, this), new SettlementCallback(19, this), 3);
                    tag = "CmpStatus_Req";
                    break;
                case 4:
                    // Kind 4 fills currentItem, not a static list, so the scheme rows belong to
                    // this request.
                    currentItem = new ArrayList();
                    // The scheme list needs only the caller's mobile number and pin.
                    xml = head("GSCM") + "</MRREQ>";
                    soapBody = BasePage.buildSoapEnvelope(xml, "GetSchemeList");
                    request = new SoapRequest(1, url, new app.recharge2.ResponseHandler(2, this), new SettlementCallback(29, this), 12);
                    tag = "Scheme_Req";
                    break;
                // Every kind other than 2, 3 and 4 comes here and sends the topup list.
                default:
                    complaints = new ArrayList();
                    xml = head("TPLIST") + "<MEMBERCODE>" + text(memberFilter) + "</MEMBERCODE><FDT>" + text(fromDate) + "</FDT><TDT>"
                            + text(toDate) + "</TDT></MRREQ>";
                    soapXml = BasePage.buildSoapEnvelope(xml, "GetTopupList");
                    request = new SoapRequest(1, url, new app.recharge2.ResponseHandler(3, this), new TaggedListener(0, this), 13);
                    tag = "TopupList_Req";
                    break;
            }
            request.retryPolicy = new RetryPolicy(0);
            AppController.getInstance().addToRequestQueue(request, tag);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * send and sendRequest are other names for execute.
     */
    public final void send() {
        execute();
    }

    public final void sendRequest() {
        execute();
    }

    /**
     * The request type is put in unescaped; only the fixed types above are passed.
     */
    private static String head(String type) {
        return "<MRREQ><REQTYPE>" + type + "</REQTYPE><MOBILENO>" + text(AppConfig.mobileNumber) + "</MOBILENO><SMSPWD>"
                + text(AppConfig.smsPassword.trim()) + "</SMSPWD>";
    }

    // Encodes a value as XML character data; null is sent empty.
    private static String text(String value) {
        if (value == null) {
            return "";
        }
        // & is replaced first, so the entities added after it are not escaped again.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
