/*
 * Second step of fund settlement, run as the confirmation dialog's positive action. onClick
 * switches the screen's defaultPaymentMode to "9". It builds a request from the session and access
 * keys and the screen's settlement fields, then Base64-encodes it. The encoded text goes both into
 * the query string and to the request body, and the request is posted with a new callback for the
 * same screen. In mode "9", a reply with a non-"null" Success sets the mode back to "8" and clears
 * the form. The mode is shared with BankListCallback, which opens its confirmation dialog only in
 * mode "8".
 */
package app.callbacks3;

import android.net.Uri;
import android.util.Base64;
import android.widget.Spinner;

import app.tasks.ConfigBuilder;
import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.customEditTextView.NPCustomEditText;
import errors.NetworkError;
import interfaces.ResponseListener;
import listeners.SubmitAction;
import app.util.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class FundSettlementCallback implements ResponseListener, SubmitAction {
    public final NPAepsFundsettlemnt settlement;

    public FundSettlementCallback(NPAepsFundsettlemnt npAepsFundsettlemnt) {
        this.settlement = npAepsFundsettlemnt;
    }

    @Override
    public void onClick() {
        NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
        npAepsFundsettlemnt.getClass();
        // Set before sending so that onResponse sees "9" and treats the reply as the submit
        // result.
        npAepsFundsettlemnt.defaultPaymentMode = "9";
        String str = npAepsFundsettlemnt.settlementRef;
        // Intrinsics.checkNotNull throws a NullPointerException if either value is null, before
        // any request is built.
        Intrinsics.checkNotNull(str);
        String str2 = npAepsFundsettlemnt.settlementBankName;
        Intrinsics.checkNotNull(str2);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("SSNID", G1_2.sessionKey);
            jSONObject.put("ASKEY", G1_2.accessKey);
            jSONObject.put("Method", npAepsFundsettlemnt.defaultPaymentMode);
            // Keys are filled from the screen as written: BKID from settlementAmount, SAMT from
            // settlementRef, TRMD from settlementBankName.
            jSONObject.put("BKID", npAepsFundsettlemnt.settlementAmount);
            jSONObject.put("SAMT", str);
            jSONObject.put("TRMD", str2);
        } catch (Exception e) {
            // A failure is only logged; the request is still sent with whatever fields were
            // already put.
            e.printStackTrace();
        }
        String jSONObject2 = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonRequestDataObj.toString()");
        byte[] bytes = jSONObject2.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Base64 flag 0 is DEFAULT, which adds line breaks to long output; that same text is
        // percent-encoded before it goes in the CData query parameter.
        String encodeToString2 = Base64.encodeToString(bytes, 0);
        StringBuilder sb = new StringBuilder("&");
        // The query becomes "&Method=9&CData=" followed by the percent-encoded Base64 text.
        sb.append("Method=" + npAepsFundsettlemnt.defaultPaymentMode);
        sb.append("&CData=" + Uri.encode(encodeToString2));
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(encodeToString2);
        // The progress dialog opened here is closed in onResponse or onError.
        npAepsFundsettlemnt.showProgress(npAepsFundsettlemnt);
        ConfigBuilder newRequest = AppConfig.newRequest("https://api.recharge.example/service/AEPS1Service.ashx?" + sb2);
        newRequest.flags = 2;
        newRequest.localeTag = "application/text";
        // The same Base64 text from the query string is also handed to the request body.
        newRequest.mergeJson(encodeToString2);
        // A new callback bound to the same screen handles the reply, so its onResponse and onError
        // act on this screen.
        newRequest.build().send(new FundSettlementCallback(npAepsFundsettlemnt));
    }

    @Override
    public void onError(NetworkError networkError) {
        Intrinsics.checkNotNullParameter(networkError, "error");
        NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
        npAepsFundsettlemnt.dismissProgress();
        MainActivity.showError(npAepsFundsettlemnt, 2131231581, "Anerror" + networkError.detail);
    }

    @Override
    public void onResponse(String str) {
        Intrinsics.checkNotNullParameter(str, "sRresponse");
        try {
            // Bodies that don't start with "{" close the progress dialog and are shown as an error.
            if (str.startsWith("{")) {
                NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
                npAepsFundsettlemnt.dismissProgress();
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("Success")) {
                    // After a successful submit the mode goes back to "8", two text fields are
                    // emptied and the spinner returns to its first item, so the next reply can
                    // open the confirmation dialog again.
                    if (npAepsFundsettlemnt.defaultPaymentMode.equals("9") && !Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                        npAepsFundsettlemnt.defaultPaymentMode = "8";
                        ((NPCustomEditText) npAepsFundsettlemnt.findCachedView(2131296715)).setText("");
                        ((NPCustomEditText) npAepsFundsettlemnt.findCachedView(2131296711)).setText("");
                        ((Spinner) npAepsFundsettlemnt.findCachedView(2131297426)).setSelection(0);
                        return;
                    }
                    // optString defaults to "null", so only a real Error value is shown.
                    if (!Intrinsics.areEqual(jSONObject.optString("Error", "null"), "null")) {
                        MainActivity.showError(npAepsFundsettlemnt, 2131231581, jSONObject.getString("Error"));
                        return;
                    }
                    return;
                }
                // A reply without "Success" only closes the progress dialog.
                return;
            }
            this.settlement.dismissProgress();
            MainActivity.showError(this.settlement, 2131231581, str);
        } catch (Throwable th) {
            // JSON parse errors escape unchecked from here.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
