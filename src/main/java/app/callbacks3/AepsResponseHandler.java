/*
 * Takes server replies for the AEPS screen and turns each one into a receipt, a dialog or a
 * message on the NPAeps activity. A JSON object reply is read by its status code and either fills
 * the receipt template through loadReceiptHtml or shows the status text. A raw string reply closes
 * the progress indicator, is parsed as JSON only when it starts with "{", and is sorted by its
 * Success and Error keys. Each string branch clears captureData and agtCaptureData and restores
 * the capture button's background, so the next transaction needs a fresh capture. Network errors
 * close the progress indicator and show the error detail.
 */
package app.callbacks3;

import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.DialogStyle;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

import app.callbacks2.ReceiptDialogListener;
import androidx.core.content.ContextCompat;
import app.dialog.AlertDialogBuilder;
import errors.NetworkError;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.DialogClickListener;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AepsResponseHandler implements listeners.JsonResponseListener, app.requests.ResponseListener {
    /**
     * Activity whose fields and views each callback reads and resets.
     */
    public final NPAeps activity;

    public AepsResponseHandler(NPAeps aeps) {
        this.activity = aeps;
    }

    @Override
    public void onResponse(JSONObject response) {
        NPAeps aeps = this.activity;
        try {
            String message;
            // STCODE 0 with an object STMSG is a success receipt; STCODE 0 with a string STMSG, or
            // any other code, just shows that string.
            if (response.getInt("STCODE") == 0) {
                if (response.get("STMSG") instanceof JSONObject) {
                    JSONObject stmsg = response.getJSONObject("STMSG");
                    // The total comes from the raw AMT and CCF strings as doubles: "500" and "10"
                    // give 510.0, passed on as "510.0"; a non-numeric value throws into the catch
                    // below and nothing is shown.
                    double total = Double.parseDouble(stmsg.getString("AMT")) + Double.parseDouble(stmsg.getString("CCF"));
                    // Each field is trimmed; a missing key throws JSONException, and no receipt is
                    // rendered.
                    String name = StringsKt.trim(stmsg.getString("FRNM")).toString();
                    String txnId = StringsKt.trim(stmsg.getString("TRNID")).toString();
                    // Joins the transaction id and ARNO with " | ", so "T1" and "A9" give "T1 |
                    // A9".
                    String txnRef = txnId + " | " + StringsKt.trim(stmsg.getString("ARNO")).toString();
                    String txnType = StringsKt.trim(stmsg.getString("TRNTYP")).toString();
                    String txnDate = StringsKt.trim(stmsg.getString("TRNDATE")).toString();
                    String bankName = StringsKt.trim(stmsg.getString("BKNM")).toString();
                    String mobile = StringsKt.trim(stmsg.getString("CMOBNO")).toString();
                    String uid = StringsKt.trim(stmsg.getString("UIDVID")).toString();
                    String bankRef = StringsKt.trim(stmsg.getString("BRNO")).toString();
                    String status = StringsKt.trim(stmsg.getString("STATUS")).toString();
                    String amount = StringsKt.trim(stmsg.getString("AMT")).toString();
                    String charge = StringsKt.trim(stmsg.getString("CCF")).toString();
                    String totalText = String.valueOf(total);
                    String balance = StringsKt.trim(stmsg.getString("ABL")).toString();
                    aeps.loadReceiptHtml(name, txnRef, txnType, txnDate, bankName, mobile, uid, bankRef, status, amount, charge, totalText, balance);
                    return;
                }
                message = response.getString("STMSG");
            } else {
                message = response.getString("STMSG");
            }
            MainActivity.showMessage(aeps, 2131231581, message);
        } catch (Exception e) {
            // A missing STCODE or STMSG, or a non-numeric amount, is only logged and never reaches
            // the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(NetworkError networkError) {
        NPAeps aeps = this.activity;
        // Closes the progress indicator first, then shows the detail after a fixed prefix.
        aeps.dismissProgress();
        MainActivity.showMessage(aeps, 2131231581, "Anerror" + networkError.detail);
    }

    @Override
    public void onResponse(String response) {
        try {
            // Only the first character decides, so a reply with whitespace before "{" takes the
            // plain-text branch.
            boolean isJson = response.startsWith("{");
            NPAeps aeps = this.activity;
            // Progress closes before parsing, so it is gone even if parsing then throws.
            aeps.dismissProgress();
            AlertDialogBuilder mDialog;
            DialogClickListener clickListener;
            if (isJson) {
                JSONObject json = new JSONObject(response);
                if (json.has("Success")) {
                    // HTML rendering needs lastTxnId "4"; any other value, or a Success that does
                    // not start with "<", falls through to the Success dialog below.
                    if (aeps.lastTxnId.equals("4")) {
                        String success = json.getString("Success");
                        // An HTML receipt is rendered off screen and the form is reset.
                        if (success.startsWith("<")) {
                            String receiptHtml = json.getString("Success");
                            WebView webView = new WebView(aeps);
                            webView.setWebViewClient(new AepsWebClient(aeps, 0));
                            // Wraps the fragment in a full document with inline styles and loads
                            // it with a null base URL; an AepsWebClient built with 0 receives the
                            // page events.
                            webView.loadDataWithBaseURL(null,
                                    "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n"
                                    + receiptHtml + "</body>\n</html>", "text/HTML", "UTF-8", null);
                            // Same reset as action 10 of AepsButtonClickListener, except the
                            // consent boxes are left as they are.
                            aeps.lastTxnId = "2";
                            aeps.getAmountField().setText("");
                            ((Spinner) aeps.findCachedView(2131297427)).setSelection(0);
                            ((Button) aeps.findCachedView(2131297073)).setVisibility(0);
                            ((Button) aeps.findCachedView(2131296516)).setVisibility(8);
                            ((NPCustomEditText) aeps.findCachedView(2131297093)).setText("");
                            ((NPCustomEditText) aeps.findCachedView(2131297092)).setText("");
                            ((AutoCompleteTextView) aeps.findCachedView(2131296415)).setText("");
                            aeps.lastResponse = "";
                            aeps.configId = 0L;
                            aeps.retryCount = 0;
                            aeps.captureData = "";
                            aeps.agtCaptureData = "";
                            ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                            ((NPCustomEditText) aeps.findCachedView(2131297092)).setText("");
                            ((Spinner) aeps.findCachedView(2131297116)).setSelection(0);
                            ((LinearLayout) aeps.findCachedView(2131296942)).setVisibility(8);
                            ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                            aeps.captureData = "";
                            aeps.agtCaptureData = "";
                            ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                            return;
                        }
                    }
                    AlertDialogBuilder resultDialog;
                    // getString returns "null" for a JSON null as well as for that literal text,
                    // so both skip the Success dialog.
                    if (!Intrinsics.areEqual(json.getString("Success"), "null")) {
                        resultDialog = new AlertDialogBuilder(aeps);
                        resultDialog.setStyle(DialogStyle.DEFAULT);
                        resultDialog.setMessage(json.getString("Success") + "\n DO you want receipt ?");
                        resultDialog.setHeaderColor(2131099771);
                        resultDialog.setIcon(2131231676);
                        resultDialog.dialog.setCancelable(true);
                        resultDialog.setPositiveText(aeps.getString(2131886282));
                        resultDialog.setNegativeText(aeps.getString(2131886280));
                        resultDialog.styleNegativeButton();
                        resultDialog.setPositiveColor(2131099768);
                        resultDialog.showPositiveButton();
                        resultDialog.showNegativeButton();
                        // Yes passes the parsed reply to ReceiptDialogListener with 8 and the
                        // activity; No, like the error dialog's button, uses DialogClickListener
                        // with 13.
                        resultDialog.setPositiveListener(new ReceiptDialogListener(json, 8, aeps));
                        resultDialog.setNegativeListener(new DialogClickListener(13));
                        resultDialog.show();
                    } else if (json.has("Error") && !Intrinsics.areEqual(json.getString("Error"), "null")) {
                        // Reached when Success is "null": an Error other than "null" gets the
                        // error dialog, and otherwise no dialog appears.
                        resultDialog = new AlertDialogBuilder(aeps);
                        resultDialog.setStyle(DialogStyle.DEFAULT);
                        resultDialog.setMessage(json.getString("Error"));
                        resultDialog.setHeaderColor(2131099767);
                        resultDialog.setIcon(2131230978);
                        resultDialog.dialog.setCancelable(true);
                        resultDialog.setPositiveText(aeps.getString(2131886281));
                        resultDialog.setPositiveColor(2131099767);
                        resultDialog.showPositiveButton();
                        resultDialog.setPositiveListener(new DialogClickListener(13));
                        resultDialog.show();
                    }
                    // Capture state is cleared after either dialog is built, so even a successful
                    // reply needs a fresh capture next time.
                    aeps.captureData = "";
                    aeps.agtCaptureData = "";
                    ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                    return;
                }
                // An Error-only reply clears capture state first; an Error of "null" ends with no
                // dialog.
                if (json.has("Error")) {
                    aeps.captureData = "";
                    aeps.agtCaptureData = "";
                    ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                    if (!Intrinsics.areEqual(json.getString("Error"), "null")) {
                        AlertDialogBuilder errorDialog = new AlertDialogBuilder(aeps);
                        errorDialog.setStyle(DialogStyle.DEFAULT);
                        errorDialog.setMessage(json.getString("Error"));
                        errorDialog.setHeaderColor(2131099767);
                        errorDialog.setIcon(2131230978);
                        errorDialog.dialog.setCancelable(true);
                        errorDialog.setPositiveText(aeps.getString(2131886281));
                        errorDialog.setPositiveColor(2131099767);
                        errorDialog.showPositiveButton();
                        errorDialog.setPositiveListener(new DialogClickListener(13));
                        errorDialog.show();
                    }
                    return;
                }
                aeps.captureData = "";
                aeps.agtCaptureData = "";
                ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                // With neither key present, every brace is stripped and the rest is shown, so
                // {"a":"b"} becomes "a":"b".
                String plainText = StringsKt.replace(StringsKt.replace(response, "{", "", false), "}", "", false);
                mDialog = new AlertDialogBuilder(aeps);
                mDialog.setStyle(DialogStyle.DEFAULT);
                mDialog.setMessage(plainText);
                mDialog.setHeaderColor(2131099768);
                mDialog.setIcon(2131230979);
                mDialog.dialog.setCancelable(true);
                mDialog.setPositiveText(aeps.getString(2131886281));
                mDialog.setPositiveColor(2131099768);
                mDialog.showPositiveButton();
                clickListener = new DialogClickListener(13);
            } else {
                // Non-JSON replies are shown word for word after capture state is cleared.
                aeps.captureData = "";
                aeps.agtCaptureData = "";
                ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                mDialog = new AlertDialogBuilder(aeps);
                mDialog.setStyle(DialogStyle.DEFAULT);
                mDialog.setMessage(response);
                mDialog.setHeaderColor(2131099768);
                mDialog.setIcon(2131230979);
                mDialog.dialog.setCancelable(true);
                mDialog.setPositiveText(aeps.getString(2131886281));
                mDialog.setPositiveColor(2131099768);
                mDialog.showPositiveButton();
                clickListener = new DialogClickListener(13);
            }
            // Shared ending for the two plain-text branches, since every other branch has already
            // returned.
            mDialog.setPositiveListener(clickListener);
            mDialog.show();
        } catch (Throwable thrown) {
            // Any failure, such as a JSONException from a reply that starts with "{" but is not
            // valid JSON, is passed to the caller unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
