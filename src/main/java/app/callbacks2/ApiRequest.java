package app.callbacks2;

import android.content.Context;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.callbacks3.SettlementCallback;
import app.recharge.DialogClickHandler;
import app.recharge2.SoapRequest;
import app.util.AppConfig;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import callbacks.BankListCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.ServerConfig;

import database.PendingRequest;

import java.util.HashMap;

import logging.ErrorLogger;
import retry.RetryPolicy;

/**
 * A request of the screens that only needs the status of its answer: the screen gives the SOAP
 * method and the values, the answer's STCODE and STMSG go to AppConfig and the status code to the
 * callback (ResponseHandler kind 21). The values are sent as the tags that {@link #TAGS} gives
 * the method, or P1, P2 ... for a method without a list.
 *
 * <p>The other constructors are the holders that the first build merged into this class: the
 * logo answer (kind 15), the SMS pin inputs (kind 11), the confirm of a wallet OTP (kind 13), the
 * push token request (kind 17), and library holders that only library branches create.
 */
public final class ApiRequest implements BankListCallback, OnCompleteListener<String>, g1.k_2, Runnable {
    /** The SOAP body of the request being sent, read by SoapRequest's default type. */
    public static String requestBody;
    /** The last answer text and its STCODE. */
    public static String rawTaskResponse;
    public static String statusCode;

    // Values of EditMyProfile, set by the screen before send().
    public static String profileFirmName;
    public static String profileFirstName;
    public static String profileLastName;
    public static String profileAddress;
    public static String profileEmail;
    public static String profileAltMobile;
    public static String profileArea;
    public static String profileStateId;
    public static String profilePincode;
    public static String profilePan;

    /** The tags of each method's values, in the order the screens pass them. */
    public static final HashMap<String, String[]> TAGS = new HashMap<>();

    static {
        TAGS.put("ChangeMobileNo", new String[]{"OLDMOBILENO", "NEWMOBILENO"});
        TAGS.put("ChangePassword", new String[]{"OLDPWD", "NEWPWD"});
        TAGS.put("ChangeSMSPin", new String[]{"OLDPIN", "NEWPIN"});
        TAGS.put("DA_TransactionRequest", new String[]{"OPID", "PLANID", "PACKNAME", "AMT", "CHPACK", "CONTYPE", "FNAME", "LNAME",
                "ADD", "CITY", "PIN", "STATEID", "CMOBNO", "EMAIL"});
        TAGS.put("EditMyProfile", new String[]{"FIRM", "FNAME", "LNAME", "ADD", "EMAIL", "ALTMOB", "AREA", "STATEID", "PIN", "PAN"});
        TAGS.put("DeleteVoucherEntry", new String[]{"VOUCHERNO", "REMARKS"});
        TAGS.put("ComplaintRegister", new String[]{"CTYPE", "DESCRIPTION"});
        TAGS.put("OfflineBillPay", new String[]{"PIN", "CNO", "CNAME", "EXTRA", "CMOBNO", "EMAIL", "AMT"});
        TAGS.put("MemberRegistration", new String[]{"FNAME", "FIRM", "LNAME", "MOBILE", "EMAIL", "CIRCLE", "OPCODE", "SCHEME",
                "CITY", "PC"});
        TAGS.put("TopupRequestAction", new String[]{"TRID", "TITLE", "ACTION", "REFNO", "REMARKS"});
        TAGS.put("GetTopupRequestReceipt", new String[]{"TRID"});
        TAGS.put("UpdateToken", new String[]{"TOKEN"});
        TAGS.put("TopupRequest", new String[]{"WT", "AMT", "BANKID", "REFNO", "PMODE", "REQTO", "REMARKS", "FILENAME", "FILETYPE",
                "FILEDATA"});
    }

    public final int kind;
    public Context context;
    public BasePage page;
    /** Told the answer's status code; a BankListCallback. */
    public Object callback;
    public Object activity;
    public Object listener;
    /**
     * Empty by default, so a request built without values sends only the REQTYPE, MOBILENO and
     * SMSPWD tags.
     */
    public String[] values = new String[0];

    // Kind 15: the image name and service id of a service logo.
    public String imageName;
    public String serviceId;
    // Kind 11: the old and new SMS pin inputs; kind 13: the wallet screen, OTP and reference.
    public Object primaryView;
    public Object secondaryView;
    public Object owner;
    public Object intent;
    // Library holders: the animator that runs, the chain of a text builder.
    public Object runningAnimator;
    public Object tail;
    public Object first;
    public Object second;
    public Object third;

    /** A request of a screen: its context, the callback told the status, and the values. */
    public ApiRequest(Context context, Object callback, String... values) {
        this.kind = 21;
        this.context = context;
        this.callback = callback;
        this.values = values;
        this.page = new BasePage();
    }

    /** A request whose values the screen sets on the statics before send (EditMyProfile). */
    public ApiRequest(int kind, boolean unused) {
        // Values stay empty here; send fills them from the profile statics only when the kind is
        // 16.
        this.kind = kind;
        this.page = new BasePage();
    }

    /** Kind 15 (a service logo: owner page, image name, service id) and kind 11 (pin inputs). */
    public ApiRequest(Object owner, Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        // Kind 15 reads first and second as the logo's image name and service id; every other kind
        // keeps them as the two views.
        if (kind == 15) {
            this.imageName = (String) first;
            this.serviceId = (String) second;
        } else {
            this.primaryView = first;
            this.secondaryView = second;
        }
    }

    /** Kind 13 (wallet screen, OTP, reference) and the library holder of kind 7. */
    public ApiRequest(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Kind 17: the push token request of a broadcast receiver. */
    public ApiRequest(Object receiver, Context context, android.content.Intent intent) {
        this.kind = 17;
        this.owner = receiver;
        this.context = context;
        this.intent = intent;
    }

    /** The library holder of a type pair. */
    public ApiRequest(Object rawType, Object type) {
        this.kind = 18;
        this.first = rawType;
        this.second = type;
    }

    /** The library holder of a text builder named after a class. */
    public ApiRequest(String name) {
        this.kind = 19;
        this.first = name;
    }

    /**
     * Builds the MRREQ body, stores its SOAP envelope in requestBody and queues it; an exception
     * on the way is logged, not thrown to the caller.
     */
    public final void send(String method) {
        if (kind == 16) {
            // Kind 16 takes its values from the statics at send time, in the order of the
            // EditMyProfile tags, so the screen must set them before calling send.
            values = new String[]{profileFirmName, profileFirstName, profileLastName, profileAddress, profileEmail, profileAltMobile,
                    profileArea, profileStateId, profilePincode, profilePan};
            // The holder may carry its screen and answer target in activity and listener instead;
            // these are used only where context and callback are still null.
            if (context == null && activity instanceof Context) {
                context = (Context) activity;
            }
            if (callback == null) {
                callback = listener;
            }
        }
        try {
            BasePage.showProgress(context);
            StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>").append(text(method)).append("</REQTYPE><MOBILENO>")
                    .append(text(AppConfig.mobileNumber)).append("</MOBILENO><SMSPWD>").append(text(AppConfig.smsPassword.trim()))
                    .append("</SMSPWD>");
            String[] tags = TAGS.get(method);
            for (int i = 0; i < values.length; i++) {
                // Values beyond the method's tag list, or of a method not in TAGS, get positional
                // tags: ChangePassword with a, b, c gives
                // <OLDPWD>a</OLDPWD><NEWPWD>b</NEWPWD><P3>c</P3>.
                String tag = tags != null && i < tags.length ? tags[i] : "P" + (i + 1);
                xml.append('<').append(tag).append('>').append(text(values[i])).append("</").append(tag).append('>');
            }
            xml.append("</MRREQ>");
            // The envelope goes to the static requestBody, not to the request object, so a later
            // send replaces it.
            requestBody = BasePage.buildSoapEnvelope(xml.toString(), method);
            String url = ServerConfig.baseUrl + "service.asmx";
            SoapRequest request = new SoapRequest(1, url, new app.callbacks3.ResponseHandler(21, this), new SettlementCallback(18, this), 20);
            request.retryPolicy = new RetryPolicy(60000);
            AppController.getInstance().addToRequestQueue(request, "TaskCmn_Req");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Another name for send, for the screens that call execute.
     */
    public final void execute(String method) {
        send(method);
    }

    /**
     * Kind 11, the answer of ChangeSMSPin: on success the new pin becomes the SMS password and the
     * message is shown with an OK that clears both inputs; otherwise the message is shown.
     */
    @Override
    public void onMessage(String status) {
        // Kind 11 needs primaryView to be a View and secondaryView the EditText holding the new
        // pin; the dialogs use the first view's context.
        Context screen = ((View) primaryView).getContext();
        if ("0".equals(status)) {
            // The new pin becomes the SMSPWD of every later request, which reads
            // AppConfig.smsPassword when its body is built.
            AppConfig.smsPassword = ((EditText) secondaryView).getText().toString();
            new AlertDialog.Builder(screen).setMessage(AppConfig.statusMessage).setCancelable(false)
                    .setPositiveButton("OK", new DialogClickHandler(4, this)).show();
        } else {
            BasePage.showMessage(screen, 2131230943, AppConfig.statusMessage);
        }
    }

    /**
     * Kind 13, the confirmation of the wallet's OTP dialog: sends the load of the wallet (first)
     * with the OTP (second) and the reference of the OTP request (third).
     */
    @Override
    public void run() {
        // Only kind 13 acts; run on any other kind does nothing.
        if (kind == 13) {
            ((com.nornenix.NPWallet) first).confirmTransfer((String) second, (String) third);
        }
    }

    /**
     * Kind 17: keeps the push messaging token that the receiver asked for and sends it to the
     * server (UpdateToken) from the receiver's screen; a good answer marks it sent for the member.
     */
    @Override
    public void onComplete(Task<String> task) {
        // A failed task or a null token stores and sends nothing.
        if (task.isSuccessful() && task.getResult() != null) {
            PendingRequest store = new PendingRequest(context);
            // Stored before the send, so the token is kept even when the server call fails.
            store.saveToken(task.getResult());
            BankListCallback sent = status -> {
                // Only status 0 marks the token sent and records the login it was sent for; any
                // other answer leaves the flag as it was.
                if ("0".equals(status)) {
                    store.preferences.edit().putBoolean(PendingRequest.sentKey, true).putString(PendingRequest.tokenUserKey, AppConfig.loginUser).apply();
                }
            };
            // Sent as an ordinary kind 21 request from the receiver's activity, with the token as
            // the TOKEN tag of UpdateToken.
            new ApiRequest(((app.recharge.MenuActionReceiver) owner).activity, sent, task.getResult()).send("UpdateToken");
        }
    }

    // Encodes a value as XML character data; null is sent empty.
    private static String text(String value) {
        if (value == null) {
            return "";
        }
        // & is replaced first, so the ampersands of the entities added after it are not escaped
        // again: a<b & c becomes a&lt;b &amp; c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Kind 15, the answer of GetServiceLogo: the Base64 logo in STMSG's LOGO is stored as
     * "&lt;image name&gt;.jpg" in the app's folder, where the lists look for it.
     */
    @Override
    public void q(String response) {
        // Answers reaching another kind, or a logo holder whose owner is not a BasePage, are
        // ignored.
        if (kind != 15 || !(owner instanceof BasePage)) {
            return;
        }
        try {
            // The JSON is cut from the first { to the last }, dropping the envelope around it; an
            // answer without braces throws and is only logged.
            org.json.JSONObject reply = new org.json.JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // Only STCODE 0 writes the file; any other code writes nothing.
            if (reply.getInt("STCODE") == 0) {
                ((BasePage) owner).saveBase64Image(reply.getJSONObject("STMSG").getString("LOGO"), imageName + ".jpg", ".jpg");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }
}
