package app.recharge2;

import android.content.Context;

import app.util.AppConfig;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import config.ServerConfig;

import logging.ErrorLogger;

import org.json.JSONObject;

import retry.RetryPolicy;

/**
 * The payment requests of the screens: recharges (MobileRecharge, DTHRecharge, PostPaidBillPay),
 * TopupTransfer, RedeemDiscount, MemberDebit and GetBalance. The answer goes to ResponseHandler
 * kind 9, which keeps the balances of a successful answer in AppConfig and hands the answer text
 * to the callback (a BankListCallback).
 */
public final class PaymentRequest {
    /** The SOAP body of the request being sent, read by SoapRequest type 19. */
    public static String requestBody;
    /** The SOAP method of the request being sent and the text of its answer. */
    public static String methodName;
    /**
     * Class-wide, like the fields above: each execute replaces methodName and requestBody, and the
     * queued request reads whatever the latest call set.
     */
    public static String rawResponse;
    /** The keys of the two balances of the answer and their last values, and the OS value. */
    public static String balanceKey = "BALANCE";
    public static String secondBalanceKey = "DISCOUNT";
    public static String balanceValue;
    public static String secondBalanceValue;
    public static String openingValue;

    public final Context context;
    public final Object callback;
    public final BasePage page = new BasePage();
    /** The number (mobile, customer id or member code), amount, wallet, operator or other code and pin. */
    public final String number;
    public final String amount;
    public final int walletIndex;
    public final String code;
    public final String pin;
    public final String[] values;
    public final boolean showProgress;
    /** The answer as read by the handler. */
    public JSONObject response;

    public PaymentRequest(Context context, Object callback, String number, double amount, int walletIndex, String code, String pin,
                          boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.number = number;
        // String.valueOf on a double always keeps a decimal part: 150 becomes "150.0", and from
        // 10,000,000 up the text is in E form, "1.0E7".
        this.amount = String.valueOf(amount);
        this.walletIndex = walletIndex;
        this.code = code;
        this.pin = pin;
        // Only the MemberDebit constructor fills values; here it stays null.
        this.values = null;
        this.showProgress = showProgress;
    }

    /**
     * MemberDebit (memberdebit's confirm): the chosen member's code (the screen's searchText) and
     * label, the session id, the remarks and one more text; the amount is the screen's typed one.
     */
    public PaymentRequest(Context context, Object callback, String memberCode, String label, String sessionId, String remarks,
                          String extra, boolean showProgress) {
        this.context = context;
        this.callback = callback;
        this.number = memberCode;
        // The amount is taken from the memberdebit screen when that is the context; any other
        // context sends an empty AMT.
        this.amount = context instanceof com.belvador.dashboard.memberdebit
                ? String.valueOf(((com.belvador.dashboard.memberdebit) context).amount) : "";
        this.walletIndex = 0;
        this.code = sessionId;
        this.pin = remarks;
        // Kept in argument order: member code, label, session id, remarks, extra.
        this.values = new String[]{memberCode, label, sessionId, remarks, extra};
        this.showProgress = showProgress;
    }

    /** The recharges and the bill payment come from BaseActivity.submitPayment, whose last
     * argument (pin here) is the picked operator code (BaseActivity.savedPassword); code holds the
     * screen's type flag. */
    public final void execute(String method) {
        methodName = method;
        // REQTYPE is left open here; head() closes it, so each case must append its type code
        // before head().
        StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>");
        switch (method) {
            case "MobileRecharge":
                // Mobile and DTH recharges send STV 1 and the bill payment STV 0; no other request
                // sends STV.
                xml.append("MRCH").append(head()).append(tag("OPCODE", pin)).append(tag("CMOBNO", number)).append(tag("AMT", amount))
                        .append("<STV>1</STV>").append(tag("WT", "" + walletIndex));
                break;
            case "DTHRecharge":
                xml.append("DRCH").append(head()).append(tag("OPCODE", pin)).append(tag("CID", number)).append(tag("AMT", amount))
                        .append("<STV>1</STV>").append(tag("WT", "" + walletIndex));
                break;
            case "PostPaidBillPay":
                xml.append("PPB").append(head()).append(tag("OPCODE", pin)).append(tag("CMOBNO", number)).append(tag("AMT", amount))
                        .append("<STV>0</STV>").append(tag("WT", "" + walletIndex));
                break;
            case "GetBalance":
                xml.append("BAL").append(head());
                break;
            case "TopupTransfer":
                xml.append("TOPUPTRF").append(head()).append(tag("MEMBERCODE", number)).append(tag("AMT", amount))
                        .append(tag("WT", "" + walletIndex)).append(tag("CONTROLID", code));
                break;
            case "RedeemDiscount":
                // Only the amount is sent; no wallet or number goes with a redeem.
                xml.append("REDEEM").append(head()).append(tag("AMT", amount));
                break;
            case "MemberDebit":
                xml.append("MDEBIT").append(head()).append(tag("MEMBERCODE", number)).append(tag("SESSIONID", code))
                        .append(tag("AMT", amount)).append(tag("REMARKS", pin));
                break;
            default:
                // Any other method name becomes the request type, escaped, and code rather than
                // pin goes as OPCODE.
                xml.append(text(method)).append(head()).append(tag("CMOBNO", number)).append(tag("AMT", amount))
                        .append(tag("WT", "" + walletIndex)).append(tag("OPCODE", code));
                break;
        }
        xml.append("</MRREQ>");
        try {
            if (showProgress) {
                BasePage.showProgress(context);
            }
            // The method name is also the SOAP method of the envelope.
            requestBody = BasePage.buildSoapEnvelope(xml.toString(), method);
            String url = ServerConfig.baseUrl + "service.asmx";
            // Answers go to ResponseHandler kind 9 and errors to TaggedListener kind 6; type 19
            // makes the request read requestBody above.
            SoapRequest request = new SoapRequest(1, url, new ResponseHandler(9, this), new TaggedListener(6, this), 19);
            request.retryPolicy = new RetryPolicy(60000);
            // Every method of this class is queued under the same tag.
            AppController.getInstance().addToRequestQueue(request, "Balance_Req");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * send and submit run execute unchanged.
     */
    public final void send(String method) {
        execute(method);
    }

    public final void submit(String method) {
        execute(method);
    }

    private static String head() {
        // Runs inside the switch, before the try, so a null smsPassword makes trim throw out to
        // the caller; every request carries MOBILENO and SMSPWD.
        return "</REQTYPE>" + tag("MOBILENO", AppConfig.mobileNumber) + tag("SMSPWD", AppConfig.smsPassword.trim());
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + text(value) + "</" + name + ">";
    }

    // Encodes a value as XML character data; null is sent empty.
    private static String text(String value) {
        if (value == null) {
            return "";
        }
        // & must be replaced first, or the & of the later entities would be escaped again: "a<b&c"
        // becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
