package app.callbacks3;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.R;

import app.callbacks2.ReceiptDialogListener;
import app.network.JsonResponseListener;

import org.json.JSONObject;

/**
 * Handles NPAdharpay server replies: onResult parses a transaction into a receipt, f reports
 * network errors, and r shows string replies as dialogs.
 */
public final class AdharpayResponseHandler implements JsonResponseListener, n1.a_2 {

    public final NPAdharpay adharpay;

    public AdharpayResponseHandler(NPAdharpay npAdharpay) {
        this.adharpay = npAdharpay;
    }

    @Override // app.network.JsonResponseListener
    public void onResult(JSONObject response) {
        int i = NPAdharpay.DEFAULT_MODE;
        var npAdharpay = adharpay;
        npAdharpay.getClass();
        try {
            // STCODE 0 with an object STMSG means success with details. Any other code, or a
            // string STMSG, shows STMSG as an error. A missing key throws and is only logged.
            if (response.getInt("STCODE") == 0) {
                if (response.get("STMSG") instanceof JSONObject) {
                    JSONObject stmsg = response.getJSONObject("STMSG");
                    String str = stmsg.getString("AMT");
                    Q4.g.d("stmsg.getString(\"AMT\")", str);
                    double parseInt = Double.parseDouble(str);
                    String str2 = stmsg.getString("CCF");
                    Q4.g.d("stmsg.getString(\"CCF\")", str2);

                    // The displayed total is amount plus fee as doubles: AMT "100" and CCF "2.5"
                    // give "102.5", while "100" and "0" give "100.0".
                    double rSum = parseInt + Double.parseDouble(str2);
                    String rFRNM = stmsg.getString("FRNM");
                    Q4.g.d("stmsg.getString(\"FRNM\")", rFRNM);
                    String sanitizeFRNM = Y4.k_2.p0(rFRNM).toString();
                    String rTrnID = stmsg.getString("TRNID");
                    Q4.g.d("stmsg.getString(\"TRNID\")", rTrnID);
                    String sanitizedTrnID = Y4.k_2.p0(rTrnID).toString();
                    String rARNO = stmsg.getString("ARNO");
                    Q4.g.d("stmsg.getString(\"ARNO\")", rARNO);
                    String sanitizeARNO = Y4.k_2.p0(rARNO).toString();
                    // Transaction and ARNO ids are shown together as one field, e.g. "T123 |
                    // A456".
                    String trans_id = sanitizedTrnID + " | " + sanitizeARNO;
                    String rTRNTYP = stmsg.getString("TRNTYP");
                    Q4.g.d("stmsg.getString(\"TRNTYP\")", rTRNTYP);
                    String txtnType = Y4.k_2.p0(rTRNTYP).toString();
                    String rTRNDATE = stmsg.getString("TRNDATE");
                    Q4.g.d("stmsg.getString(\"TRNDATE\")", rTRNDATE);
                    String trans_date = Y4.k_2.p0(rTRNDATE).toString();
                    String rBKNM = stmsg.getString("BKNM");
                    Q4.g.d("stmsg.getString(\"BKNM\")", rBKNM);
                    String sanitizedBKNM = Y4.k_2.p0(rBKNM).toString();
                    String rCMOBNO = stmsg.getString("CMOBNO");
                    Q4.g.d("stmsg.getString(\"CMOBNO\")", rCMOBNO);
                    String sanitizedCMOBNO = Y4.k_2.p0(rCMOBNO).toString();
                    String rUIDVID = stmsg.getString("UIDVID");
                    Q4.g.d("stmsg.getString(\"UIDVID\")", rUIDVID);
                    String sanitizedUDIVID = Y4.k_2.p0(rUIDVID).toString();
                    String rBRNO = stmsg.getString("BRNO");
                    Q4.g.d("stmsg.getString(\"BRNO\")", rBRNO);
                    String btnNO = Y4.k_2.p0(rBRNO).toString();
                    String rSTATUS = stmsg.getString("STATUS");
                    Q4.g.d("stmsg.getString(\"STATUS\")", rSTATUS);
                    String status = Y4.k_2.p0(rSTATUS).toString();
                    String rAMT = stmsg.getString("AMT");
                    Q4.g.d("stmsg.getString(\"AMT\")", rAMT);
                    String sanitizedAMT = Y4.k_2.p0(rAMT).toString();
                    String rCCF = stmsg.getString("CCF");
                    Q4.g.d("stmsg.getString(\"CCF\")", rCCF);
                    String cmF = Y4.k_2.p0(rCCF).toString();
                    String bLock = String.valueOf(rSum);
                    String rABL = stmsg.getString("ABL");
                    Q4.g.d("stmsg.getString(\"ABL\")", rABL);
                    String sanitizedABL = Y4.k_2.p0(rABL).toString();
                    // The argument order must match showReceipt's parameter order; every value
                    // passes through the same Y4.k_2.p0 step.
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
        Q4.g.e("error", networkError);
        NPAdharpay npAdharpay = this.adharpay;
        npAdharpay.dismissProgress();
        // The network error's u field is appended directly after the prefix text with no space.
        MainActivity.showMessage(npAdharpay, R.drawable.ic_close, "Anerror" + networkError.u);
    }

    @Override
    public void r(String str) {
        try {
            Q4.g.e("sRresponse", str);
            var npAdharpay = adharpay;
            npAdharpay.dismissProgress();
            // A reply not starting with "{" is shown as plain text in a success-styled dialog.
            if (str.startsWith("{")) {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("Success")) {
                    // A Success value of the text "null" counts as absent, so Error is checked
                    // next. Nothing shows when Error is also missing or "null".
                    if (Q4.g.a(jSONObject.getString("Success"), "null")) {
                        if (!jSONObject.has("Error") || Q4.g.a(jSONObject.getString("Error"), "null")) {
                            return;
                        }
                        P1.l_2 alertB4 = new P1.l_2(npAdharpay);
                        alertB4.A(G1_2.j);
                        alertB4.o(jSONObject.getString("Error"));
                        alertB4.m(R.color.red);
                        alertB4.n(2131230978);
                        ((f.f_2) alertB4.t).setCancelable(true);
                        alertB4.w(npAdharpay.getString(R.string.close));
                        alertB4.y(R.color.red);
                        alertB4.x();
                        alertB4.v(new AdharpayTask(npAdharpay, 3));
                        alertB4.B();
                    } else {
                        P1.l_2 alertDialogBuilderR = new P1.l_2(npAdharpay);
                        alertDialogBuilderR.A(G1_2.j);
                        // A real Success message asks whether to show a receipt. Yes hands the
                        // full JSON to ReceiptDialogListener with kind 7; No runs AdharpayTask
                        // kind 2.
                        alertDialogBuilderR.o(jSONObject.getString("Success") + "\n DO you want receipt ?");
                        alertDialogBuilderR.m(2131099771);
                        alertDialogBuilderR.n(2131231676);
                        ((f.f_2) alertDialogBuilderR.t).setCancelable(true);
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
                    if (jSONObject.has("Error")) {
                        if (Q4.g.a(jSONObject.getString("Error"), "null")) {
                            return;
                        }
                        P1.l_2 alertB3 = new P1.l_2(npAdharpay);
                        alertB3.A(G1_2.j);
                        alertB3.o(jSONObject.getString("Error"));
                        alertB3.m(R.color.red);
                        alertB3.n(2131230978);
                        ((f.f_2) alertB3.t).setCancelable(true);
                        alertB3.w(npAdharpay.getString(R.string.close));
                        alertB3.y(R.color.red);
                        alertB3.x();
                        alertB3.v(new AdharpayTask(npAdharpay, 4));
                        alertB3.B();
                        return;
                    }
                    // With neither key, the braces are stripped and the rest is shown as the
                    // message, e.g. {"a":"b"} becomes "a":"b".
                    String replace = Y4.k_2.l0(str, "{", "");

                    String replacePswd = Y4.k_2.l0(replace, "}", "");

                    P1.l_2 alertR2 = new P1.l_2(npAdharpay);
                    alertR2.A(G1_2.j);
                    alertR2.o(replacePswd);
                    alertR2.m(R.color.green);
                    alertR2.n(R.drawable.ic_check_box);
                    ((f.f_2) alertR2.t).setCancelable(true);
                    alertR2.w(npAdharpay.getString(R.string.close));
                    alertR2.y(R.color.green);
                    alertR2.x();
                    alertR2.v(new AdharpayTask(npAdharpay, 5));
                    alertR2.B();
                }
                return;
            }
            P1.l_2 alertR = new P1.l_2(adharpay);
            alertR.A(G1_2.j);
            alertR.o(str);
            alertR.m(R.color.green);
            alertR.n(R.drawable.ic_check_box);
            ((f.f_2) alertR.t).setCancelable(true);
            alertR.w(adharpay.getString(R.string.close));
            alertR.y(R.color.green);
            alertR.x();
            alertR.v(new AdharpayTask(adharpay, 6));
            alertR.B();
        } catch (Throwable th) {
            // Rethrows anything, including JSON parse errors, unchecked, so it reaches the caller
            // instead of being swallowed.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
