/*
 * Handles the bank-list reply for the AEPS settlement screen and refreshes its balance header.
 * onResponse takes the MRRESP object out of the raw reply. It turns each STMSG entry into a
 * BankAccount, appends it to the screen's bankList and binds that list to bankSpinner. It hides
 * the progress indicator on every path. onMessage is the header callback and copies the balance
 * text after the first '|' into both header views.
 */
package app.recharge;

import android.util.Log;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.MultiTypeAdapter;
import callbacks.JsonCallback;
import app.util.AppConfig;
import listeners.HeaderInfoListener;
import logging.ErrorLogger;
import app.model.BankAccount;
import registerReceiver.XmlBuilder;

public final class BankListCallback implements HeaderInfoListener, JsonCallback {
    /**
     * Screen whose views and bankList both callbacks read and write.
     */
    public final AEPSSettlement activity;

    public BankListCallback(AEPSSettlement settlement) {
        this.activity = settlement;
    }

    @Override
    public final void onMessage(String str) {
        AEPSSettlement settlement = this.activity;
        BasePage.updateHeader(settlement);
        // Takes everything after the first '|'. For "A|1500.00" indexOf gives 1, so the text is
        // "1500.00". With no '|', indexOf is -1 and the whole string is shown.
        settlement.headerText.setText(AppConfig.balance.substring(AppConfig.balance.indexOf("|") + 1));
        settlement.subHeaderText.setText(AppConfig.balance.substring(AppConfig.balance.indexOf("|") + 1));
    }

    @Override
    public final void onResponse(String str) {
        AEPSSettlement settlement = this.activity;
        XmlBuilder.logResponse("AEPSSettlement", str, "BankList_Req");
        try {
            // Keeps only the span from the first '{' to the last '}', so text around the JSON is
            // dropped. A reply with no '{' makes substring throw, and the generic catch below
            // handles it.
            JSONObject json = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            Log.d("jsonObject", "" + json);
            JSONObject response = json.getJSONObject("MRRESP");
            AppConfig.statusCode = response.getString("STCODE");
            // STCODE "0" is the success case; the code is also kept globally in
            // AppConfig.statusCode.
            if (AppConfig.statusCode.equals("0")) {
                // STMSG can take three shapes: an array of banks, a single bank object, or
                // anything else, which is read as a message string and stored without being shown.
                if (response.get("STMSG") instanceof JSONArray) {
                    JSONArray banks = response.getJSONArray("STMSG");
                    for (int i = 0; i < banks.length(); i++) {
                        JSONObject bankJson = banks.getJSONObject(i);
                        BankAccount bankAccount = new BankAccount();
                        bankAccount.bankId = bankJson.getString("BANKID");
                        bankAccount.bankName = bankJson.getString("BANKNAME");
                        bankAccount.accountNumber = bankJson.getString("ACNO");
                        settlement.bankList.add(bankAccount);
                    }
                } else if (response.get("STMSG") instanceof JSONObject) {
                    JSONObject bankJson = response.getJSONObject("STMSG");
                    BankAccount bankAccount = new BankAccount();
                    bankAccount.bankId = bankJson.getString("BANKID");
                    bankAccount.bankName = bankJson.getString("BANKNAME");
                    bankAccount.accountNumber = bankJson.getString("ACNO");
                    settlement.bankList.add(bankAccount);
                } else {
                    AppConfig.statusMessage = response.getString("STMSG");
                }
                // Rebuilds the spinner adapter over the whole list each time a reply succeeds.
                if (settlement.bankList != null) {
                    settlement.bankSpinner.setAdapter(new MultiTypeAdapter(settlement, settlement.bankList, 5));
                }
                BasePage.hideProgress();
                return;
            }
            // Any STCODE other than "0" reads STMSG as the error text and shows it to the user.
            AppConfig.statusMessage = response.getString("STMSG");
            BasePage.hideProgress();
            BasePage.showMessage(settlement, 2131230943, AppConfig.statusMessage);
        } catch (JSONException e) {
            BasePage.hideProgress();
            e.printStackTrace();
            BasePage.showMessage(settlement, 2131230943, "AEPSSettlement  Sorry for the inconvenience. \n Please Try Later");
            ErrorLogger.log(e);
        } catch (Exception e) {
            BasePage.hideProgress();
            e.printStackTrace();
            ErrorLogger.log(e);
            BasePage.showMessage(settlement, 2131230943, "AEPSSettlement  Sorry for the inconvenience. \n Please Try Later");
        }
    }
}
