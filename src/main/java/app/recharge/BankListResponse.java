/*
 * Parses the JSON reply to either the member's own bank accounts request (type 0) or the bank list
 * request (any other type), and fills SelfBankMaster with the result. Both paths cut the JSON out
 * of the raw text, read MRRESP, store STCODE in AppConfig and treat "0" as success. On success
 * STMSG may be an array, a single object or a string. The first two become BankAccount2 items, and
 * a string goes to AppConfig.statusMessage. The filled list is then bound to a RecyclerView for
 * accounts, or to the bank spinner for the bank list.
 */
package app.recharge;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.SelfBankMaster;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.OptionListAdapter;
import app.adapters.RecyclerListAdapter;
import app.util.AppConfig;
import logging.ErrorLogger;
import app.logging.formatLog;
import app.model.BankAccount2;

public final class BankListResponse implements g1.k_2 {
    public final int type;
    public final SelfBankMaster bankMaster;

    public BankListResponse(SelfBankMaster selfBankMaster, int type) {
        this.type = type;
        this.bankMaster = selfBankMaster;
    }

    @Override
    public final void q(String response) {
        switch (this.type) {
            case 0: {
                // Member's own bank accounts
                SelfBankMaster selfBankMaster = this.bankMaster;
                formatLog.logResponse("GetMemberSelfBank", response, "getMemberSelfBank");
                try {
                    // Keeps only the text from the first '{' through the last '}', so text around
                    // the JSON body is dropped. With no '{' the index is -1, substring throws, and
                    // the generic catch below shows the fallback message.
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    Log.d("jsonObject", json + "");
                    JSONObject result = json.getJSONObject("MRRESP");
                    String statusCode = result.getString("STCODE");
                    // Stored globally before the status check, so later code sees the status code
                    // even when this reply failed.
                    AppConfig.statusCode = statusCode;
                    if (statusCode.equals("0")) {
                        // A fresh list is made on each success, so a repeated request replaces the
                        // earlier accounts rather than appending to them.
                        selfBankMaster.bankAccounts = new ArrayList();
                        Object message = result.get("STMSG");
                        // Several entries arrive as an array and one entry as a bare object, so
                        // both shapes are handled, with a plain value as the last case.
                        if (message instanceof JSONArray) {
                            JSONArray items = result.getJSONArray("STMSG");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                BankAccount2 account = new BankAccount2();
                                // getString throws JSONException when a key is missing, which
                                // abandons the rest of the parse. Accounts added before that stay
                                // in the list, but no adapter is set.
                                account.bankName = item.getString("BNM");
                                account.branchName = item.getString("BRNM");
                                account.accountNo = item.getString("ACNO");
                                account.accountName = item.getString("ACNM");
                                account.ifsc = item.getString("IFSC");
                                account.accountType = item.getString("ACTY");
                                selfBankMaster.bankAccounts.add(account);
                                // This runs inside the loop; an empty array is covered by the
                                // close after the branches below.
                                BasePage.closeProgressDialog();
                            }
                        } else if (message instanceof JSONObject) {
                            JSONObject item = result.getJSONObject("STMSG");
                            BankAccount2 account = new BankAccount2();
                            account.bankName = item.getString("BNM");
                            account.branchName = item.getString("BRNM");
                            account.accountName = item.getString("ACNM");
                            account.accountNo = item.getString("ACNO");
                            account.ifsc = item.getString("IFSC");
                            account.accountType = item.getString("ACTY");
                            selfBankMaster.bankAccounts.add(account);
                        } else {
                            // A plain string here carries a message instead of accounts, so the
                            // list stays empty; the adapter is still built below, and the screen
                            // shows no rows.
                            AppConfig.statusMessage = result.getString("STMSG");
                        }
                        BasePage.closeProgressDialog();
                        ArrayList accounts = selfBankMaster.bankAccounts;
                        if (accounts != null) {
                            // The adapter holds the same list object as bankAccounts, and each row
                            // uses the cardview_bankaccounts layout.
                            RecyclerListAdapter recyclerListAdapter = new RecyclerListAdapter(1);
                            recyclerListAdapter.items = accounts;
                            recyclerListAdapter.layoutRes = R.layout.cardview_bankaccounts;
                            selfBankMaster.bankAccountAdapter = recyclerListAdapter;
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(selfBankMaster, 1, false);
                            selfBankMaster.bankAccountList.setLayoutManager(linearLayoutManager);
                            selfBankMaster.bankAccountList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                            selfBankMaster.bankAccountList.setAdapter(selfBankMaster.bankAccountAdapter);
                        }
                    } else {
                        // With a non-zero STCODE, STMSG holds the server's error text, which is
                        // both shown and kept in AppConfig.statusMessage.
                        String errorMessage = result.getString("STMSG");
                        AppConfig.statusMessage = errorMessage;
                        BasePage.showMessage(selfBankMaster, R.drawable.error, errorMessage);
                        BasePage.closeProgressDialog();
                    }
                } catch (JSONException e) {
                    BasePage.closeProgressDialog();
                    e.printStackTrace();
                    BasePage.showMessage(selfBankMaster, R.drawable.error, "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later");
                    ErrorLogger.report(e);
                } catch (Exception e) {
                    BasePage.closeProgressDialog();
                    e.printStackTrace();
                    ErrorLogger.report(e);
                    BasePage.showMessage(selfBankMaster, R.drawable.error, "GetMemberSelfBank  Sorry for the inconvenience. \n Please Try Later");
                }
                return;
            }
            default: {
                // List of banks to choose from
                SelfBankMaster selfBankMaster = this.bankMaster;
                formatLog.logResponse("GetBankList", response, "GetBankList");
                try {
                    // Same trimming as the accounts path: the text from the first '{' to the last
                    // '}'.
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    Log.d("jsonObject", json + "");
                    JSONObject result = json.getJSONObject("MRRESP");
                    String statusCode = result.getString("STCODE");
                    AppConfig.statusCode = statusCode;
                    if (statusCode.equals("0")) {
                        // Replaced on each successful reply, like bankAccounts above.
                        selfBankMaster.bankList = new ArrayList();
                        Object message = result.get("STMSG");
                        if (message instanceof JSONArray) {
                            JSONArray items = result.getJSONArray("STMSG");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                BankAccount2 bank = new BankAccount2();
                                // BANKID is read as a long, so a non-numeric value throws
                                // JSONException and ends in the catch below.
                                bank.bankId = item.getLong("BANKID");
                                bank.bankName = item.getString("BANKNAME");
                                selfBankMaster.bankList.add(bank);
                                BasePage.closeProgressDialog();
                            }
                        } else {
                            if (message instanceof JSONObject) {
                                JSONObject item = result.getJSONObject("STMSG");
                                BankAccount2 bank = new BankAccount2();
                                bank.bankId = item.getLong("BANKID");
                                bank.bankName = item.getString("BANKNAME");
                                selfBankMaster.bankList.add(bank);
                            } else {
                                AppConfig.statusMessage = result.getString("STMSG");
                            }
                            BasePage.closeProgressDialog();
                        }
                        BasePage.closeProgressDialog();
                        if (selfBankMaster.bankList != null) {
                            OptionListAdapter optionListAdapter = new OptionListAdapter(selfBankMaster, selfBankMaster.bankList, 0);
                            // The adapter is also kept in the static SelfBankMaster.instance, so
                            // code holding no reference to this screen can reach it.
                            SelfBankMaster.instance = optionListAdapter;
                            selfBankMaster.bankSpinner.setAdapter(optionListAdapter);
                            BasePage.closeProgressDialog();
                        }
                    } else {
                        String errorMessage = result.getString("STMSG");
                        AppConfig.statusMessage = errorMessage;
                        BasePage.showMessage(selfBankMaster, R.drawable.error, errorMessage);
                        BasePage.closeProgressDialog();
                    }
                    // Reached after both success and a server error, so the dialog is closed even
                    // if a branch above skipped it.
                    BasePage.closeProgressDialog();
                    return;
                } catch (JSONException e) {
                    BasePage.closeProgressDialog();
                    e.printStackTrace();
                    BasePage.showMessage(selfBankMaster, R.drawable.error, "GetBankList  Sorry for the inconvenience. \n Please Try Later");
                    ErrorLogger.report(e);
                    return;
                } catch (Exception e) {
                    BasePage.closeProgressDialog();
                    e.printStackTrace();
                    ErrorLogger.report(e);
                    BasePage.showMessage(selfBankMaster, R.drawable.error, "GetBankList  Sorry for the inconvenience. \n Please Try Later");
                    return;
                }
            }
        }
    }
}
