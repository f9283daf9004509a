/*
 * Receives the results of Aadhaar payment network calls and turns them into receipts or dialogs on
 * the shared NPAdharpay screen. onResponse reads a JSON reply whose STCODE decides between
 * building a receipt from the STMSG object and showing STMSG as text. f handles a network failure,
 * and r handles a raw string reply, picking a dialog by whether the text is a JSON object carrying
 * Success or Error keys. Every dialog's buttons are wired to AdharpayTask or ReceiptDialogListener
 * instances whose kind numbers select what happens after the tap.
 */
package app.callbacks3;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.R;

import app.callbacks2.ReceiptDialogListener;
import listeners.JsonResponseListener;

import org.json.JSONObject;

/**
 * Implements two callback interfaces so the same handler can serve both a JSON-object reply and a
 * raw-string reply with its error callback.
 */
public final class AdharpayResponseHandler implements JsonResponseListener, n1.a_2 {

    public final NPAdharpay adharpay;

    public AdharpayResponseHandler(NPAdharpay npAdharpay) {
        this.adharpay = npAdharpay;
    }

    @Override // app.network.JsonResponseListener
    public void onResponse(JSONObject response) {
        int i = NPAdharpay.DEFAULT_MODE;
        var npAdharpay = adharpay;
        npAdharpay.getClass();
        try {
            // STCODE 0 means success. Any other code shows STMSG as an error text, and a missing
            // STCODE throws and is caught below.
            if (response.getInt("STCODE") == 0) {
                // On success STMSG is either an object holding the receipt fields or a plain
                // message, and only the object form produces a receipt.
                if (response.get("STMSG") instanceof JSONObject) {
                    JSONObject stmsg = response.getJSONObject("STMSG");
                    String str = stmsg.getString("AMT");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "stmsg.getString(\"AMT\")");
                    // AMT is parsed as a double despite the variable name, so decimal amounts are
                    // accepted. A non-numeric AMT or CCF throws NumberFormatException, which is
                    // caught below, and no receipt is shown.
                    double parseInt = Double.parseDouble(str);
                    String str2 = stmsg.getString("CCF");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "stmsg.getString(\"CCF\")");

                    double rSum = parseInt + Double.parseDouble(str2);
                    String rFRNM = stmsg.getString("FRNM");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rFRNM, "stmsg.getString(\"FRNM\")");
                    // Every field is read with getString, which throws if the key is absent, and
                    // then trimmed. One missing key drops the whole receipt.
                    String sanitizeFRNM = kotlin.text.StringsKt.trim(rFRNM).toString();
                    String rTrnID = stmsg.getString("TRNID");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rTrnID, "stmsg.getString(\"TRNID\")");
                    String sanitizedTrnID = kotlin.text.StringsKt.trim(rTrnID).toString();
                    String rARNO = stmsg.getString("ARNO");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rARNO, "stmsg.getString(\"ARNO\")");
                    String sanitizeARNO = kotlin.text.StringsKt.trim(rARNO).toString();
                    // Joins the two identifiers into one display value, for example TRNID "T1" and
                    // ARNO "A9" give "T1 | A9".
                    String trans_id = sanitizedTrnID + " | " + sanitizeARNO;
                    String rTRNTYP = stmsg.getString("TRNTYP");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rTRNTYP, "stmsg.getString(\"TRNTYP\")");
                    String txtnType = kotlin.text.StringsKt.trim(rTRNTYP).toString();
                    String rTRNDATE = stmsg.getString("TRNDATE");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rTRNDATE, "stmsg.getString(\"TRNDATE\")");
                    String trans_date = kotlin.text.StringsKt.trim(rTRNDATE).toString();
                    String rBKNM = stmsg.getString("BKNM");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rBKNM, "stmsg.getString(\"BKNM\")");
                    String sanitizedBKNM = kotlin.text.StringsKt.trim(rBKNM).toString();
                    String rCMOBNO = stmsg.getString("CMOBNO");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rCMOBNO, "stmsg.getString(\"CMOBNO\")");
                    String sanitizedCMOBNO = kotlin.text.StringsKt.trim(rCMOBNO).toString();
                    String rUIDVID = stmsg.getString("UIDVID");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rUIDVID, "stmsg.getString(\"UIDVID\")");
                    String sanitizedUDIVID = kotlin.text.StringsKt.trim(rUIDVID).toString();
                    String rBRNO = stmsg.getString("BRNO");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rBRNO, "stmsg.getString(\"BRNO\")");
                    String btnNO = kotlin.text.StringsKt.trim(rBRNO).toString();
                    String rSTATUS = stmsg.getString("STATUS");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rSTATUS, "stmsg.getString(\"STATUS\")");
                    String status = kotlin.text.StringsKt.trim(rSTATUS).toString();
                    String rAMT = stmsg.getString("AMT");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rAMT, "stmsg.getString(\"AMT\")");
                    String sanitizedAMT = kotlin.text.StringsKt.trim(rAMT).toString();
                    String rCCF = stmsg.getString("CCF");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rCCF, "stmsg.getString(\"CCF\")");
                    String cmF = kotlin.text.StringsKt.trim(rCCF).toString();
                    // The sum is formatted by String.valueOf(double), so whole numbers gain ".0":
                    // AMT "500" and CCF "10" give "510.0". AMT and CCF themselves are passed on as
                    // their trimmed original strings.
                    String bLock = String.valueOf(rSum);
                    String rABL = stmsg.getString("ABL");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rABL, "stmsg.getString(\"ABL\")");
                    String sanitizedABL = kotlin.text.StringsKt.trim(rABL).toString();
                    // Arguments are positional strings, so their order must match the parameter
                    // order of showReceipt exactly.
                    npAdharpay.showReceipt(
                            sanitizeFRNM,
                            trans_id,
                            txtnType,
                            trans_date,
                            sanitizedBKNM,
                            sanitizedCMOBNO,
                            sanitizedUDIVID,
                            btnNO,
                            status,
                            sanitizedAMT,
                            cmF,
                            bLock,
                            sanitizedABL
                    );
                } else {
                    MainActivity.showMessage(npAdharpay, R.drawable.ic_close, response.getString("STMSG"));
                }
            } else {
                MainActivity.showMessage(npAdharpay, R.drawable.ic_close, response.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void f(l1.a_2 networkError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkError, "error");
        NPAdharpay npAdharpay = this.adharpay;
        npAdharpay.dismissProgress();
        MainActivity.showMessage(npAdharpay, R.drawable.ic_close, "Anerror" + networkError.u);
    }

    @Override
    public void r(String str) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "sRresponse");
            var npAdharpay = adharpay;
            npAdharpay.dismissProgress();
            // Only a leading "{" selects JSON parsing, so a reply with leading whitespace falls
            // through to the plain-text dialog.
            if (str.startsWith("{")) {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("Success")) {
                    // A Success value of the literal string "null" counts as no success. Then
                    // Error is shown unless it is absent or also "null", in which case the method
                    // returns with no dialog at all.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                        if (!jSONObject.has("Error") || kotlin.jvm.internal.Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                            return;
                        }
                        P1.l_2 alertB4 = new P1.l_2(npAdharpay);
                        alertB4.A(G1_2.appName);
                        alertB4.o(jSONObject.getString("Error"));
                        alertB4.m(R.color.red);
                        alertB4.n(2131230978);
                        ((androidx.appcompat.app.AlertDialog) alertB4.t).setCancelable(true);
                        alertB4.w(npAdharpay.getString(R.string.close));
                        alertB4.y(R.color.red);
                        alertB4.x();
                        alertB4.v(new AdharpayTask(npAdharpay, 3));
                        alertB4.B();
                    } else {
                        // A real Success value opens a yes/no dialog. Yes hands the parsed object
                        // to ReceiptDialogListener with kind 7; No runs AdharpayTask with kind 2.
                        P1.l_2 alertDialogBuilderR = new P1.l_2(npAdharpay);
                        alertDialogBuilderR.A(G1_2.appName);
                        alertDialogBuilderR.o(jSONObject.getString("Success") + "\n DO you want receipt ?");
                        alertDialogBuilderR.m(2131099771);
                        alertDialogBuilderR.n(2131231676);
                        ((androidx.appcompat.app.AlertDialog) alertDialogBuilderR.t).setCancelable(true);
                        alertDialogBuilderR.w(npAdharpay.getString(R.string.yes));
                        alertDialogBuilderR.q(npAdharpay.getString(R.string.no));
                        alertDialogBuilderR.s();
                        alertDialogBuilderR.y(R.color.green);
                        alertDialogBuilderR.x();
                        alertDialogBuilderR.r();
                        alertDialogBuilderR.v(new ReceiptDialogListener(jSONObject, 7, npAdharpay));
                        alertDialogBuilderR.p(new AdharpayTask(npAdharpay, 2));
                        alertDialogBuilderR.B();
                    }
                } else {
                    // With no Success key, an Error value is shown with a close button tied to
                    // AdharpayTask kind 4. An Error of "null" shows nothing.
                    if (jSONObject.has("Error")) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                            return;
                        }
                        P1.l_2 alertB3 = new P1.l_2(npAdharpay);
                        alertB3.A(G1_2.appName);
                        alertB3.o(jSONObject.getString("Error"));
                        alertB3.m(R.color.red);
                        alertB3.n(2131230978);
                        ((androidx.appcompat.app.AlertDialog) alertB3.t).setCancelable(true);
                        alertB3.w(npAdharpay.getString(R.string.close));
                        alertB3.y(R.color.red);
                        alertB3.x();
                        alertB3.v(new AdharpayTask(npAdharpay, 4));
                        alertB3.B();
                        return;
                    }
                    // With neither key present, all braces are removed and the rest is shown as a
                    // success text. For example {"a":"b"} becomes "a":"b"; the quotes are kept.
                    String replace = kotlin.text.StringsKt.replace(str, "{", "", false);

                    String replacePswd = kotlin.text.StringsKt.replace(replace, "}", "", false);

                    P1.l_2 alertR2 = new P1.l_2(npAdharpay);
                    alertR2.A(G1_2.appName);
                    alertR2.o(replacePswd);
                    alertR2.m(R.color.green);
                    alertR2.n(R.drawable.ic_check_box);
                    ((androidx.appcompat.app.AlertDialog) alertR2.t).setCancelable(true);
                    alertR2.w(npAdharpay.getString(R.string.close));
                    alertR2.y(R.color.green);
                    alertR2.x();
                    alertR2.v(new AdharpayTask(npAdharpay, 5));
                    alertR2.B();
                }
                return;
            }
            // Non-JSON replies are shown as they are, with a close button tied to AdharpayTask
            // kind 6.
            P1.l_2 alertR = new P1.l_2(adharpay);
            alertR.A(G1_2.appName);
            alertR.o(str);
            alertR.m(R.color.green);
            alertR.n(R.drawable.ic_check_box);
            ((androidx.appcompat.app.AlertDialog) alertR.t).setCancelable(true);
            alertR.w(adharpay.getString(R.string.close));
            alertR.y(R.color.green);
            alertR.x();
            alertR.v(new AdharpayTask(adharpay, 6));
            alertR.B();
        } catch (Throwable th) {
            // Any failure, including a JSONException on malformed text, is rethrown unchecked to
            // the caller rather than being swallowed as in onResponse.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
