/*
 * Handles two buttons on the AEPS settlement screen, chosen by the mode given at construction.
 * Mode 0 opens SelfBankMaster with a pagetype extra of aepssettlement and a left slide animation.
 * Any other mode validates the settlement form and sends a settlement request. That path reads the
 * available amount, settlement amount and account fields and checks them in a fixed order,
 * stopping at the first failure with a field error or alert. Only then does it build a SOAP body
 * and queue a background request whose reply goes to AepsSettlementConfirm.
 */
package app.recharge;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import app.util.AppConfig;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlement;
import com.belvador.dashboard.R;
import com.belvador.dashboard.SelfBankMaster;

public final class AepsSettlementClickListener implements View.OnClickListener {
    /**
     * The screen whose fields are read and whose selectedBankId (set by SpinnerSelectionListener
     * case 0) is sent; it is also the Context for the intent, alerts and progress.
     */
    public final AEPSSettlement settlement;
    /**
     * 0 selects the navigation branch; any other value selects the submit branch.
     */
    public final int mode;

    public AepsSettlementClickListener(AEPSSettlement settlement, int mode) {
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                AEPSSettlement s = settlement;
                Intent intent = new Intent(s, SelfBankMaster.class);
                intent.putExtra("pagetype", "aepssettlement");
                s.startActivity(intent);
                s.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                return;
            default:
                AEPSSettlement s2 = settlement;
                // All fields are read as text first; the checks below run in order, and the first
                // failure sets an error on its field and focuses it, so only one message shows at
                // a time.
                String avail = s2.availableAmount.getText().toString();
                String amtStr = s2.settlementAmount.getText().toString();
                String acc = s2.accountEdit.getText().toString();
                s2.remarkEdit.getText().toString();
                if (avail.isEmpty()) {
                    s2.availableAmount.setError("Current Available Amount Not Found");
                    s2.availableAmount.requestFocus();
                } else if (amtStr.isEmpty()) {
                    s2.settlementAmount.setError("Please Enter Settlement Amount");
                    s2.settlementAmount.requestFocus();
                } else {
                    // parseDouble throws NumberFormatException on non-numeric text; such input is
                    // reported as an invalid settlement amount.
                    double d;
                    double amount;
                    try {
                        d = Double.parseDouble(amtStr);
                        // Both values are parsed in the same try, so unparseable text in the
                        // available amount field also ends in the invalid settlement amount
                        // message.
                        amount = Double.parseDouble(avail);
                    } catch (NumberFormatException e) {
                        s2.settlementAmount.setError("Please Enter Valid Settlement Amount");
                        s2.settlementAmount.requestFocus();
                        return;
                    }
                    // Amounts below 1 are refused, e.g. 0.5 fails here; with 500 available, a
                    // request of 600 fails the next check, while 500 passes because equality is
                    // allowed.
                    if (d < 1) {
                        s2.settlementAmount.setError("Please Enter Valid Settlement Amount");
                        s2.settlementAmount.requestFocus();
                    } else if (amount < d) {
                        s2.settlementAmount.setError("Insufficient Available Amount for Settlement");
                        s2.settlementAmount.requestFocus();
                    } else {
                        // Bank and account are only required while selfSwitch is off; with it on,
                        // the request carries whatever selectedBankId and account text the screen
                        // already holds.
                        if (!(s2.selfSwitch.isChecked()) && s2.bankSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showAlert(s2, 2131230943, "Please Select Bank");
                            s2.bankSpinner.requestFocus();
                        } else if (!(s2.selfSwitch.isChecked()) && s2.bankSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showAlert(s2, 2131230943, "Please Select Bank");
                            s2.bankSpinner.requestFocus();
                        } else if (!(s2.selfSwitch.isChecked()) && acc.isEmpty()) {
                            BasePage.showAlert(s2, 2131230943, "Please Enter Account No");
                            s2.bankSpinner.requestFocus();
                        } else {
                            try {
                                if (BasePage.isNetworkAvailable(s2)) {
                                    // STYPE is 1 when selfSwitch is checked and 2 otherwise.
                                    int stype = s2.selfSwitch.isChecked() ? 1 : 2;
                                    // The amount is appended as a double, so an entry of 250 goes
                                    // out as 250.0; the account text is HTML-escaped, and the
                                    // credentials come from AppConfig, trimmed.
                                    String xml = BasePage.wrapSoapRequest("<MRREQ><REQTYPE>ASR</REQTYPE><MOBILENO>" +
                                            AppConfig.mobileNumber.trim() +
                                            "</MOBILENO><SMSPWD>" +
                                            AppConfig.smsPassword.trim() +
                                            "</SMSPWD><STYPE>" + stype + "</STYPE><SAMOUNT>" + d +
                                            "</SAMOUNT><BID>" + s2.selectedBankId + "</BID><ACNO>" +
                                            TextUtils.htmlEncode(acc) + "</ACNO></MRREQ>", "AEPSSettlementRequest");

                                    BasePage.showProgress(s2);

                                    app.tasks.ConfigBuilder builder = AppConfig.newRequest("https://www.rechargeservice.example/mRechargewsa/OtherService.asmx");
                                    builder.localeTag = "application/soap+xml";
                                    builder.data = xml.getBytes();
                                    builder.value = "AEPSSettlementRequest";
                                    builder.flags = 3;
                                    // AepsSettlementConfirm receives the screen together with the
                                    // validated amount and account text.
                                    builder.build().execute(new AepsSettlementConfirm(s2, d, acc));
                                } else {
                                    // Without a network, an alert with a string resource is shown
                                    // and no request is built.
                                    Resources rs = s2.getResources();
                                    BasePage.showAlert(s2, 2131230943, rs.getString(2131886214));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return;
                        }
                    }
                }
                return;
        }
    }
}
