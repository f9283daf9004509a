/*
 * Handles the bank list reply for a TopupRequest screen and a message step that reads the stored
 * status. q takes the raw response text, calls a with the tag BankList_Req on the AppController
 * request queue, and parses the MRRESP object. On status 0 it rebuilds the screen's bankList from
 * STMSG and sets it on the bank spinner; otherwise it shows STMSG. onMessage reads
 * AppConfig.statusCode and statusMessage, which q writes. It shows an alert dialog with an OK
 * button or a plain message.
 */
package app.recharge;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.TopupRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.MultiTypeAdapter;
import callbacks.BankListCallback;
import app.util.AppConfig;
import logging.ErrorLogger;
import app.model.BankAccount;

public final class TopupResponseHandler implements g1.k_2, BankListCallback {
    public final TopupRequest activity;

    public TopupResponseHandler(TopupRequest topupRequest) {
        this.activity = topupRequest;
    }

    @Override // callbacks.BankListCallback
    public void onMessage(String message) {
        // Status "0" shows an alert whose OK button is handled by DialogClickHandler mode 20. Any
        // other status shows the stored message. selectedWalletIndex is reset to 1 in both cases.
        if (AppConfig.statusCode.equals("0")) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
            builder.setTitle(2131886153);
            builder.setMessage(AppConfig.statusMessage);
            builder.setPositiveButton("OK", new DialogClickHandler(20, this));
            builder.show();
        } else {
            BasePage.showMessage(this.activity, 2131230943, AppConfig.statusMessage);
        }
        BaseActivity.selectedWalletIndex = 1;
    }

    @Override // g1.k_2
    public void q(String response) {
        JSONObject mrResponse_Json;
        JSONArray stmsg_Array;
        BankAccount mrresponse_Object;
        TopupRequest topupRequest = this.activity;
        Log.d("TopupRequest", response);
        BasePage.hideProgress();
        AppController.getInstance().getRequestQueue().a("BankList_Req");
        try {
            // Only the text from the first { to the last } is parsed, so text around the JSON is
            // dropped; for example "OK{...}\n" keeps just "{...}". With no { at all, indexOf gives
            // -1 and substring throws, which the general catch handles.
            JSONObject data_Wrapper = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            Log.d("jsonObject", "" + data_Wrapper);
            JSONObject mrresp_Check = data_Wrapper.getJSONObject("MRRESP");
            // STCODE is stored in AppConfig before branching, so onMessage later sees this reply's
            // status.
            AppConfig.statusCode = mrresp_Check.getString("STCODE");
            if (AppConfig.statusCode.equals("0")) {
                // The old list is cleared and then replaced by a new one, so an adapter still
                // holding the old list sees it empty.
                topupRequest.bankList.clear();
                topupRequest.bankList = new ArrayList<>();
                Object mrresp_Value = mrresp_Check.get("STMSG");
                // STMSG may be an array of banks, a single bank object or plain text. Each bank
                // needs BANKID, BANKNAME and ACNO, or getString throws JSONException.
                if (mrresp_Value instanceof JSONArray) {
                    stmsg_Array = mrresp_Check.getJSONArray("STMSG");
                    for (int i = 0; i < stmsg_Array.length(); i++) {
                        mrResponse_Json = stmsg_Array.getJSONObject(i);
                        mrresponse_Object = new BankAccount();
                        mrresponse_Object.bankId = mrResponse_Json.getString("BANKID");
                        mrresponse_Object.bankName = mrResponse_Json.getString("BANKNAME");
                        mrresponse_Object.accountNumber = mrResponse_Json.getString("ACNO");
                        topupRequest.bankList.add(mrresponse_Object);
                    }
                } else if (mrresp_Value instanceof JSONObject) {
                    mrResponse_Json = mrresp_Check.getJSONObject("STMSG");
                    mrresponse_Object = new BankAccount();
                    mrresponse_Object.bankId = mrResponse_Json.getString("BANKID");
                    mrresponse_Object.bankName = mrResponse_Json.getString("BANKNAME");
                    mrresponse_Object.accountNumber = mrResponse_Json.getString("ACNO");
                    topupRequest.bankList.add(mrresponse_Object);
                } else {
                    // A text STMSG on success leaves bankList empty and only keeps the text as
                    // statusMessage.
                    AppConfig.statusMessage = mrresp_Check.getString("STMSG");
                }
                if (topupRequest.bankList != null) {
                    MultiTypeAdapter adapter_1 = new MultiTypeAdapter(topupRequest, topupRequest.bankList, 5);
                    String field_String = TopupRequest.fileName;
                    // The spinner gets a new adapter even when the list is empty.
                    topupRequest.bankSpinner.setAdapter(adapter_1);
                }
                BasePage.hideProgress();
            } else {
                AppConfig.statusMessage = mrresp_Check.getString("STMSG");
                BasePage.hideProgress();
                BasePage.showMessage(topupRequest, 2131230943, AppConfig.statusMessage);
            }
        } catch (JSONException on_respond) {
            BasePage.hideProgress();
            on_respond.printStackTrace();
            BasePage.showMessage(topupRequest, 2131230943, "TopupRequest  Sorry for the inconvenience. \n Please Try Later");
            ErrorLogger.log(on_respond);
        } catch (Exception e) {
            BasePage.hideProgress();
            e.printStackTrace();
            ErrorLogger.log(e);
            BasePage.showMessage(topupRequest, 2131230943, "TopupRequest  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
