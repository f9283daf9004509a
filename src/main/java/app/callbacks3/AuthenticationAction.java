/*
 * Submit actions for NPAepsFAAuthentication, with the behaviour chosen by kind. Kinds 0 and 1 send
 * the same request. It holds the session and access keys, authMethod, the UID and mobile numbers,
 * fixed bank and amount values, mode "31", location, the trimmed pidData and the selected KYC type
 * id. The screen Base64-encodes it and posts it with a Method query string. Kind 2 depends on the
 * screen's authMethod. If authMethod is not "11", it sets it to "11" and posts a request without a
 * KYC type. Otherwise it opens the page named by the "nextpagenm" extra. Kinds 3 and above only
 * check the reference.
 */
package app.callbacks3;

import android.content.Intent;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import listeners.SubmitAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AuthenticationAction implements SubmitAction {
    /**
     * Chooses the onClick branch; 0 and 1 behave the same, 2 is the two-stage method-"11" flow,
     * and anything else does nothing.
     */
    public final int kind;
    public final NPAepsFAAuthentication authentication;

    public AuthenticationAction(NPAepsFAAuthentication npAepsFAAuthentication, int i) {
        this.kind = i;
        this.authentication = npAepsFAAuthentication;
    }

    @Override // listeners.SubmitAction
    public final void onClick() {
        NPAepsFAAuthentication npAepsFAAuthentication = this.authentication;
        switch (this.kind) {
            case 0:
                int i = NPAepsFAAuthentication.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("SSNID", G1_2.sessionKey);
                    jSONObject.put("ASKEY", G1_2.accessKey);
                    jSONObject.put("Method", npAepsFAAuthentication.authMethod);
                    jSONObject.put("UID", npAepsFAAuthentication.aadhaarNo);
                    jSONObject.put("CNO", npAepsFAAuthentication.mobileNo);
                    // Bank id, bank name and amount are always sent as 0, an empty string and 0 in
                    // this request.
                    jSONObject.put("BIN", 0);
                    jSONObject.put("BNM", "");
                    jSONObject.put("AMT", 0);
                    jSONObject.put("TMD", "31");
                    jSONObject.put("LAT", G1_2.latitude);
                    jSONObject.put("LNG", G1_2.longitude);
                    jSONObject.put("RDCI", StringsKt.trim(npAepsFAAuthentication.pidData).toString());
                    // The KYC type id is the kycTypeIds entry at the KYC spinner's selected
                    // position, so that list and the spinner items must be in the same order.
                    jSONObject.put("KYCTYP", npAepsFAAuthentication.kycTypeIds.get(npAepsFAAuthentication.getKycSpinner().getSelectedItemPosition()));
                } catch (Exception e) {
                    MainActivity.showMessage(npAepsFAAuthentication, 2131231581, "Failed to parse JSON data :" + e.getMessage());
                    e.printStackTrace();
                    return;
                }
                String jSONObject2 = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonRequestDataObj.toString()");
                String encodeBase64 = npAepsFAAuthentication.encodeBase64(jSONObject2);
                Intrinsics.checkNotNull(encodeBase64);
                // The query part is "&Method=" plus authMethod, for example "&Method=11"; the
                // encoded JSON is passed as the separate body argument.
                npAepsFAAuthentication.postAepsRequest("&" + ("Method=" + npAepsFAAuthentication.authMethod), encodeBase64);
                return;
            case 1:
                int i2 = NPAepsFAAuthentication.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.put("SSNID", G1_2.sessionKey);
                    jSONObject3.put("ASKEY", G1_2.accessKey);
                    jSONObject3.put("Method", npAepsFAAuthentication.authMethod);
                    jSONObject3.put("UID", npAepsFAAuthentication.aadhaarNo);
                    jSONObject3.put("CNO", npAepsFAAuthentication.mobileNo);
                    jSONObject3.put("BIN", 0);
                    jSONObject3.put("BNM", "");
                    jSONObject3.put("AMT", 0);
                    jSONObject3.put("TMD", "31");
                    jSONObject3.put("LAT", G1_2.latitude);
                    jSONObject3.put("LNG", G1_2.longitude);
                    jSONObject3.put("RDCI", StringsKt.trim(npAepsFAAuthentication.pidData).toString());
                    jSONObject3.put("KYCTYP", npAepsFAAuthentication.kycTypeIds.get(npAepsFAAuthentication.getKycSpinner().getSelectedItemPosition()));
                } catch (Exception e2) {
                    MainActivity.showMessage(npAepsFAAuthentication, 2131231581, "Failed to parse JSON data :" + e2.getMessage());
                    e2.printStackTrace();
                    return;
                }
                String jSONObject4 = jSONObject3.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject4, "jsonRequestDataObj.toString()");
                String encodeBase642 = npAepsFAAuthentication.encodeBase64(jSONObject4);
                Intrinsics.checkNotNull(encodeBase642);
                npAepsFAAuthentication.postAepsRequest("&" + ("Method=" + npAepsFAAuthentication.authMethod), encodeBase642);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                // authMethod persists on the screen, so the first press sets it to "11" and posts
                // the request; a later press, with authMethod already "11", navigates instead.
                if (!Intrinsics.areEqual(npAepsFAAuthentication.authMethod, "11")) {
                    npAepsFAAuthentication.authMethod = "11";
                    // Unlike kinds 0 and 1, this request has no KYCTYP entry.
                    JSONObject jSONObject5 = new JSONObject();
                    try {
                        jSONObject5.put("SSNID", G1_2.sessionKey);
                        jSONObject5.put("ASKEY", G1_2.accessKey);
                        jSONObject5.put("Method", npAepsFAAuthentication.authMethod);
                        jSONObject5.put("UID", npAepsFAAuthentication.aadhaarNo);
                        jSONObject5.put("CNO", npAepsFAAuthentication.mobileNo);
                        jSONObject5.put("BIN", 0);
                        jSONObject5.put("BNM", "");
                        jSONObject5.put("AMT", 0);
                        jSONObject5.put("TMD", "31");
                        jSONObject5.put("LAT", G1_2.latitude);
                        jSONObject5.put("LNG", G1_2.longitude);
                        jSONObject5.put("RDCI", StringsKt.trim(npAepsFAAuthentication.pidData).toString());
                    } catch (Exception e3) {
                        // Here a failure is only logged, and the object is still encoded and
                        // posted with whatever fields were already put.
                        e3.printStackTrace();
                    }
                    String jSONObject6 = jSONObject5.toString();
                    Intrinsics.checkNotNullExpressionValue(jSONObject6, "jsonRequestDataObj.toString()");
                    String encodeBase643 = npAepsFAAuthentication.encodeBase64(jSONObject6);
                    Intrinsics.checkNotNull(encodeBase643);
                    npAepsFAAuthentication.postAepsRequest("&" + ("Method=" + npAepsFAAuthentication.authMethod), encodeBase643);
                    return;
                }
                String stringExtra = npAepsFAAuthentication.getIntent().getStringExtra("nextpagenm");
                Intrinsics.checkNotNull(stringExtra);
                Intent intent;
                // "nextpagenm" is compared with two resource strings; the first opens NPAeps, the
                // second NPAdharpay.
                if (stringExtra.equals(npAepsFAAuthentication.getResources().getString(2131886138))) {
                    intent = new Intent(npAepsFAAuthentication, NPAeps.class);
                } else {
                    String stringExtra2 = npAepsFAAuthentication.getIntent().getStringExtra("nextpagenm");
                    Intrinsics.checkNotNull(stringExtra2);
                    if (!stringExtra2.equals(npAepsFAAuthentication.getResources().getString(2131886095))) {
                        // If the extra matches neither string, the method returns without opening
                        // any page or closing this one.
                        return;
                    } else {
                        intent = new Intent(npAepsFAAuthentication, NPAdharpay.class);
                    }
                }
                intent.putExtra("pagenm", "Home");
                npAepsFAAuthentication.startActivity(intent);
                // The slide transition is set right after startActivity, and finish then removes
                // this screen so Back does not return to it.
                npAepsFAAuthentication.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                npAepsFAAuthentication.finish();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                return;
            default:
                Intrinsics.checkNotNullParameter(npAepsFAAuthentication, "this$0");
                return;
        }
    }
}
