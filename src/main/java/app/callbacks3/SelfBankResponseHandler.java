/*
 * Handles both outcomes of a request made for an NPSelfBank screen, in one of two modes fixed at
 * construction: f reports a failure and r processes a text reply. In mode 0, r fills the options
 * of the screen's bankInput from a JSON array and then sends the NPWA_GetAgentBankList request. In
 * any other mode, r reads a JSON object for Success or Error text, clearing three form fields and
 * resending that request on success.
 */
package app.callbacks3;

import android.widget.AutoCompleteTextView;

import com.nornenix.MainActivity;
import com.nornenix.NPSelfBank;
import com.nornenix.R;
import com.nornenix.customEditTextView.NPCustomEditText;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters.OptionListAdapter;
import app.model.BankAccountInfo;

public final class SelfBankResponseHandler implements n1.a_2 {

    /**
     * 0 selects the bank-array handling and any other value selects the Success/Error handling, in
     * both f and r.
     */
    public final int mode;
    public final NPSelfBank bank;
    public SelfBankResponseHandler(NPSelfBank bank, int mode) {

        this.bank = bank;
        this.mode=mode;

    }


    @Override
    public final void f(l1.a_2 nE) {
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nE, "error");

                bank.dismissProgress();

                MainActivity.showAlertDialog(bank, R.drawable.error_red_icon, nE.toString());


                break;

            default:

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nE, "error");

                bank.dismissProgress();

                // The parts are joined with no spaces, so the message starts "Anerror" and runs
                // straight into nE.u.
                MainActivity.showAlertDialog(bank, R.drawable.error_red_icon, "An"+"error"+nE.u);


                break;
        }

    }

    @Override
    public final void r(String response) {
        try {
            switch (mode) {
                case 0:

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
                    // Only a reply beginning with "[" is parsed as a bank array; anything else is
                    // shown verbatim as the error text.
                    if (response.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0, len2 = jsonArray.length(); i < len2; i++) {
                            JSONObject jSONObject = jsonArray.getJSONObject(i);
                            BankAccountInfo bankAccountInfo = new BankAccountInfo();
                            bankAccountInfo.bankId = jSONObject.getLong("BankID");
                            bankAccountInfo.bankName = jSONObject.getString("BankName");
                            // Entries are appended to whatever bankItems already holds. A missing
                            // BankID or BankName makes getLong or getString throw JSONException
                            // before the progress is dismissed.
                            bank.bankItems.add(bankAccountInfo);
                        }
                        if (bank.bankItems.size() > 0) {
                            bank.adapter = new OptionListAdapter(bank, bank.bankItems, 1);
                            AutoCompleteTextView autoCompleteTextView = bank.bankInput;
                            // The adapter is attached only when the screen's bankInput exists.
                            if (autoCompleteTextView != null) {
                                autoCompleteTextView.setAdapter(bank.adapter);

                            }
                        }


                    } else {
                        MainActivity.showAlertDialog(bank, R.drawable.error_red_icon, response);
                    }

                    bank.dismissProgress();

                    // This second request goes out whether or not the reply held a bank array; a
                    // failure to send it is printed and not shown to the user.
                    try {

                        bank.callSoapService("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", bank, new SelfBankCallback(bank, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");


                    // A reply that is not a JSON object is shown to the user as an error message.
                    if (!response.startsWith("{")) {
                        bank.dismissProgress();
                        MainActivity.showAlertDialog(bank, R.drawable.error_red_icon, response);
                        break;
                    }

                    // From here the reply must parse as a JSON object; a parse failure leaves
                    // through sneakyThrow after the progress is already dismissed.
                    bank.dismissProgress();
                    JSONObject jSONObject2 = new JSONObject(response);

                    if (jSONObject2.has("Success")) {
                        // Success is acted on only while transactionType is "7" and its text is
                        // not the literal string "null"; otherwise the Error value is checked.
                        if (bank.transactionType.equals("7") && !kotlin.jvm.internal.Intrinsics.areEqual(jSONObject2.getString("Success"), "null")) {
                            bank.transactionType = "7";
                            ((NPCustomEditText) bank.findCachedView(R.id.save_account_ac_holder)).setText("");
                            ((NPCustomEditText) bank.findCachedView(R.id.save_acc_no)).setText("");
                            ((AutoCompleteTextView) bank.findCachedView(R.id.select_acc_bank_id)).setText("");
                            try {
                                // A send failure is printed, and the success alert below still
                                // appears.
                                bank.callSoapService("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", bank, new SelfBankCallback(bank, 1));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MainActivity.showAlertDialog(bank, R.drawable.green_tick_icon, jSONObject2.getString("Success"));

                        } else {

                            // A missing Error key, or one holding "null", ends the call silently;
                            // a reply without a Success key shows nothing at all.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(jSONObject2.optString("Error", "null"), "null")) return;

                            MainActivity.showAlertDialog(bank, R.drawable.error_red_icon, jSONObject2.getString("Error"));
                        }
                    }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // passes checked JSON exceptions on unchanged through a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
