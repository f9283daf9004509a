/*
 * Handles network replies for two request kinds, chosen by type: 0 routes to the lookup path and
 * any other value to the verification path, for both onResponse and onError. The lookup path reads
 * MRRESP.STCODE. Depending on it, the path loads the sender's details and beneficiary list into
 * the DMRCMNBMTSend screen, shows a dialog, asks for a new OTP, or shows an error. The
 * verification path closes the confirm dialog and then opens either an OTP dialog or a titled
 * dialog, depending on the static lastResultCode that SpinnerItemListener sets when a bank is
 * picked. Both paths share the screen's stage field: network errors and parse failures reset it to
 * 0, lookup success sets it to 1 and lookup status 3 sets it to 2.
 */
package app.moneytransfer;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.W_2;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import app.recharge2.TaggedListener;
import dialogs.AlertBuilder;
import app.adapters.ActionClickListener2;
import app.util.AppConfig;
import dialogs.DialogBuilder;
import errors.NetworkError;
import app.handler.ActionHandler;
import listeners.ResponseListener;
import app.model.Beneficiary;
import state.AmountState;
import config.ServerConfig;
import app.callbacks.DelayedTask;

public final class BeneficiaryCallback implements ResponseListener {
    /**
     * Selects the handler: 0 for the lookup path, anything else for the verification path.
     */
    public final int type;
    public final DMRCMNBMTSend transfer;
    /**
     * Text supplied by the caller; it is the dialog text for lookup status 4 and is written to
     * amountText after a successful verification.
     */
    public final String message;

    public BeneficiaryCallback(int i, DMRCMNBMTSend dmrcmnbmtSend, String str) {
        this.type = i;
        this.transfer = dmrcmnbmtSend;
        this.message = str;
    }

    /**
     * Used for type 0 failures. When error.code is nonzero, the code, body and detail are each
     * passed to W_2 with the screen's tag; otherwise only the detail is. The submit button then
     * leaves its loading state, a generic string resource is shown, and stage returns to 0 so the
     * flow starts over.
     */
    private void handleCustomerError(NetworkError error) {
        if (error.code != 0) {
            W_2.t(new StringBuilder("onError errorCode : "), error.code, transfer.tag);
            W_2.s(error.body, transfer.tag, new StringBuilder("onError errorBody : "));
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        } else {
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        }
        transfer.submitButton.loadingFailed();
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
        transfer.stage = 0;
    }

    /**
     * An empty result is ignored. The JSON is cut from the first "{" to the last "}", so
     * surrounding text is dropped: for xx{"MRRESP":{...}}yy only the braced part is parsed. A
     * reply without braces makes substring or the JSONObject constructor throw, and the catch
     * below turns that into the generic error.
     */
    private void handleCustomerResponse(String result) {
        if (!result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                Log.d(transfer.tag, "" + json);
                JSONObject mr = json.getJSONObject("MRRESP");
                int status = mr.getInt("STCODE");
                if (status == 0) {
                    transfer.submitButton.loadingSuccessful();
                    // The DelayedTask built with code 23 and this callback runs on the button's
                    // view 2000 ms later, while the code below carries on at once.
                    DelayedTask task1 = new DelayedTask(23, this);
                    transfer.submitButton.postDelayed(task1, 2000L);
                    // Stage 1 marks the sender as loaded; if a later getString or getInt in this
                    // branch throws, the catch sets it back to 0.
                    transfer.stage = 1;
                    // The soft keyboard is hidden only when some view has focus, since the window
                    // token comes from that view.
                    View focus = transfer.getCurrentFocus();
                    if (focus != null) {
                        ((InputMethodManager) transfer.getSystemService("input_method"))
                                .hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    JSONObject obj = mr.getJSONObject("STMSG");

                    // Each getInt and getString throws if its key is missing or has the wrong
                    // type, which abandons the rest of this branch and lands in the catch.
                    transfer.prefs.saveSenderDetails(obj.getInt("CNO"), obj.getString("CMNO"), obj.getString("CNM"),
                            obj.getString("LIMIT"), obj.getString("RVC"), obj.getInt("IMPS"),
                            obj.getInt("NEFT"), obj.getInt("LOCATION"));

                    transfer.countText.setText(obj.getString("CNM"));
                    transfer.totalText.setText(obj.getString("CMNO"));
                    transfer.limitText.setText(obj.getString("LIMIT"));

                    // If RECP is absent, the beneficiary list and the empty view are left as they
                    // were.
                    if (obj.has("RECP")) {
                        // RECP is an array for several beneficiaries and a single object for one
                        Object recpObj = obj.get("RECP");
                        if (recpObj instanceof JSONArray) {
                            JSONArray arr = obj.getJSONArray("RECP");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject item = arr.getJSONObject(i);
                                Beneficiary benef = new Beneficiary();
                                benef.number = item.getString("RNO");
                                benef.id = item.getString("RID");
                                benef.name = item.getString("RNM");
                                benef.mobile = item.getString("RMNO");
                                benef.bankName = item.getString("RBNM");
                                benef.ifsc = item.getString("RIFSC");
                                benef.accountNo = item.getString("RACNO");
                                item.getInt("ASTATUS");
                                // Each entry is appended to the existing transfer.beneficiaries
                                // list.
                                transfer.beneficiaries.add(benef);
                            }
                        } else if (recpObj instanceof JSONObject) {
                            JSONObject item = obj.getJSONObject("RECP");
                            Beneficiary benef = new Beneficiary();
                            benef.number = item.getString("RNO");
                            benef.id = item.getString("RID");
                            benef.name = item.getString("RNM");
                            benef.mobile = item.getString("RMNO");
                            benef.bankName = item.getString("RBNM");
                            benef.ifsc = item.getString("RIFSC");
                            benef.accountNo = item.getString("RACNO");
                            item.getInt("ASTATUS");
                            transfer.beneficiaries.add(benef);
                        }

                        // An empty list shows the empty message and hides the refresh layout;
                        // otherwise showBeneficiaryList displays the entries.
                        if (transfer.beneficiaries == null || transfer.beneficiaries.size() == 0) {
                            transfer.emptyText.setVisibility(View.VISIBLE);
                            transfer.refreshLayout.setVisibility(View.GONE);
                        } else {
                            DMRCMNBMTSend.showBeneficiaryList(transfer);
                        }
                    }

                    // Shows the add-recipient menu entry now that a customer is loaded.
                    transfer.hideMenuItems = false;
                    // Rebuilding the options menu makes the flag above take effect right away.
                    transfer.invalidateOptionsMenu();

                    // Swaps the sections: the remitter form is hidden and the beneficiary section
                    // is shown.
                    transfer.remitterLayout.setVisibility(View.GONE);
                    transfer.beneficiaryLayout.setVisibility(View.VISIBLE);
                } else if (status == 2) {
                    transfer.submitButton.loadingFailed();
                    DialogBuilder dialog = new DialogBuilder(transfer, 0);
                    dialog.setStyle(ServerConfig.DIALOG_THEME);
                    dialog.setMessage(mr.getString("STMSG"));
                    dialog.setIcon(2131099767);
                    dialog.setImage(2131230978);
                    dialog.dialog.setCancelable(true);

                    String btnText = transfer.getString(2131886281);
                    Button okBtn = dialog.button;
                    if (okBtn != null) {
                        okBtn.setText(btnText);
                        okBtn.setVisibility(View.VISIBLE);
                    }

                    dialog.show();

                    String btnText2 = transfer.getString(2131886281);
                    Button okBtn2 = dialog.button;
                    if (okBtn2 != null) {
                        okBtn2.setText(btnText2);
                        okBtn2.setVisibility(View.VISIBLE);
                    }

                    // Clicks on that button go to an ActionClickListener2 holding the dialog and
                    // code 8, which wraps a TaggedListener built with code 16 and this callback.
                    TaggedListener inner = new TaggedListener(16, this);
                    ActionClickListener2 clickListener = new ActionClickListener2(dialog, 8, inner);
                    dialog.button.setOnClickListener(clickListener);
                    dialog.showDialog();
                } else if (status == 3) {
                    // Customer must be confirmed by OTP: show the OTP fields and request a new code
                    transfer.nameInput.setVisibility(View.VISIBLE);
                    transfer.submitButton.setVisibility(View.VISIBLE);
                    // Stage 2 marks the OTP step, distinct from 0 (start) and 1 (sender loaded).
                    transfer.stage = 2;
                    DMRCMNBasePage.showErrorDialog(transfer, mr.getString("STMSG"));

                    // The XML request is built by string concatenation. Only the number typed into
                    // mobileInput is escaped with htmlEncode (a&b becomes a&amp;b); the other
                    // values go in as stored. Latitude, longitude and accuracy come from AppConfig
                    // as set by TransferLocationCallback, and BNKPP is the static bankPp set when
                    // a bank is chosen in SpinnerItemListener.
                    String xml = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber +
                            "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" +
                            TextUtils.htmlEncode(transfer.mobileInput.getText().toString()) + "</CM><SPTP>" +
                            AmountState.serviceType + "</SPTP><LT>" + AppConfig.latitude +
                            "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy +
                            "</GAC><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";

                    String pAction = BasePage.buildRequest(xml, "DMRCMN_ResendCOTP");
                    // The same action name is passed to both buildRequest and sendRequest.
                    DMRCMNBMTSend.sendRequest(transfer, pAction, "DMRCMN_ResendCOTP");
                    transfer.submitButton.loadingFailed();
                } else if (status == 4) {
                    // Status 4 shows the caller-supplied message rather than STMSG.
                    transfer.submitButton.loadingFailed();
                    DMRCMNBMTSend.showTitledDialog(transfer, message);
                } else {
                    transfer.submitButton.loadingFailed();
                    DMRCMNBasePage.showErrorDialog(transfer, mr.getString("STMSG"));
                    transfer.remitterLayout.setVisibility(View.VISIBLE);
                    transfer.beneficiaryLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                transfer.submitButton.loadingFailed();
                e.printStackTrace();
                DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
                transfer.stage = 0;
            }
        }
    }

    /**
     * Picks the error handler by type. The lookup path resets the submit button, while the
     * verification path hides the progress dialog.
     */
    @Override
    public final void onError(NetworkError error) {
        switch (this.type) {
            case 0:
                handleCustomerError(error);
                return;
            default:
                handleVerifyError(error);
                return;
        }
    }

    /**
     * Used for nonzero types. It hides the progress dialog first, then logs as handleCustomerError
     * does, shows the generic error and resets stage to 0.
     */
    private void handleVerifyError(NetworkError error) {
        BasePage.hideProgressDialog();
        if (error.code != 0) {
            W_2.t(new StringBuilder("onError errorCode : "), error.code, transfer.tag);
            W_2.s(error.body, transfer.tag, new StringBuilder("onError errorBody : "));
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        } else {
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        }
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
        transfer.stage = 0;
    }

    /**
     * The progress dialog is hidden before the empty check, so even an empty reply clears it.
     */
    private void handleVerifyResponse(String result) {
        BasePage.hideProgressDialog();
        if (!result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                Log.d(transfer.tag, "" + json);
                JSONObject mr = json.getJSONObject("MRRESP");
                if (mr.getInt("STCODE") == 0) {
                    // The OTP dialog is dismissed only while its content view addView is on
                    // screen.
                    View dialogView = transfer.addView;
                    if (dialogView != null && dialogView.isShown()) {
                        transfer.otpDialog.dismissDialog();
                    }
                    View focus = transfer.getCurrentFocus();
                    if (focus != null) {
                        ((InputMethodManager) transfer.getSystemService("input_method"))
                                .hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    // Assumes confirmDialog is set; if it is null, this call throws and the reply
                    // ends in the generic error.
                    transfer.confirmDialog.dismiss();
                    transfer.amountText.setText(message);

                    // For bank types 1 and 3, a non-cancelable alert titled from a string resource
                    // shows addView. The new ActionHandler is stored in otpDialog, which the
                    // dismiss step above uses on a later reply. The return skips the titled dialog
                    // below.
                    if (DMRCMNBMTSend.lastResultCode == 1 || DMRCMNBMTSend.lastResultCode == 3) {
                        try {
                            AlertBuilder alert = new AlertBuilder(transfer);
                            alert.title = transfer.getResources().getString(2131886629);
                            alert.setStyle(ServerConfig.ALERT_THEME);
                            alert.cancelable = false;
                            alert.customView = transfer.addView;
                            (transfer.otpDialog = new ActionHandler(alert)).requestFocus();
                            return;
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                            String fallback = transfer.getString(2131886317);
                            DMRCMNBasePage.showErrorDialog(transfer, fallback);
                            return;
                        }
                    }

                    // Other bank types show a titled dialog using titleText's current text.
                    String typeStr = transfer.titleText.getText().toString();
                    DMRCMNBMTSend.showTitledDialog(transfer, typeStr);
                } else {
                    String message2 = mr.getString("STMSG");
                    DMRCMNBasePage.showErrorDialog(transfer, message2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
                transfer.stage = 0;
            }
        }
    }

    /**
     * Uses the same type split as onError.
     */
    @Override
    public final void onResponse(String response) {
        switch (this.type) {
            case 0:
                handleCustomerResponse(response);
                return;
            default:
                handleVerifyResponse(response);
                return;
        }
    }
}
