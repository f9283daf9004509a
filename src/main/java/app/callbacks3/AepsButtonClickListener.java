/*
 * Handles clicks on the AEPS screen by switching on the action number fixed at construction,
 * reading and changing the NPAeps activity's cached views and fields. Actions 1 to 5 and the
 * default case fill the amount field with a preset. Action 6 checks the two customer fields and
 * opens the transaction panel. Action 8 starts a fingerprint or face capture app and waits for its
 * result. Action 9 checks the whole form and the captured data, then asks for confirmation. Action
 * 9 will not go on until lastResponse, configId and captureData hold values, and action 10 clears
 * them along with the rest of the form.
 */
package app.callbacks3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.internal.measurement.DialogStyle;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

import app.callbacks2.CallbackHandler;
import androidx.core.content.ContextCompat;
import app.dialog.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;

// Click handler shared by several buttons of the AEPS screen; the action selects the button.
public final class AepsButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 10 each have a case and any other value falls to the
     * default preset.
     */
    public final int action;
    /**
     * Activity whose views and fields every action reads or changes.
     */
    public final NPAeps activity;

    public AepsButtonClickListener(NPAeps aeps, int action) {
        this.action = action;
        this.activity = aeps;
    }

    @Override
    public final void onClick(View view) {
        // Only action 9 fills this, as the confirmation text; it stays empty if building it throws
        // before the first append.
        String string = "";
        NPAeps aeps = this.activity;
        switch (action) {
            // Actions 0 and 7 both open the consent dialog and differ only in the string resource
            // passed.
            case 0:
                String agentConsent = aeps.getString(2131886577);
                aeps.showConsentDialog(agentConsent);
                return;
            // Each preset overwrites the field, so repeated taps replace the amount rather than
            // add to it.
            case 1:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886085));
                return;
            case 2:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886084));
                return;
            case 3:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886086));
                return;
            case 4:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886087));
                return;
            case 5:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886089));
                return;
            case 6:
                // Checks run in order and stop at the first failure with a message; the second
                // field must be exactly 10 characters, so empty, 9- or 11-character input is
                // refused.
                if (String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297093)).getText()).length() == 0) {
                    MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886662));
                    ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                    return;
                } else if (String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297092)).getText()).length() == 0 || String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297092)).getText()).length() != 10) {
                    MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886691));
                    ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                    return;
                } else if (aeps.pendingItems.size() == 0) {
                    // Reached when pendingItems is empty; the panel stays hidden and focus goes to
                    // the spinner.
                    MainActivity.showMessage(aeps, 2131231581, "Bank List is Not Found Please Try After Some time");
                    ((Spinner) aeps.findCachedView(2131297116)).requestFocus();
                    return;
                } else {
                    try {
                        // Acts only while the panel is hidden (8 is View.GONE), so a tap with the
                        // panel already shown does nothing.
                        if (((LinearLayout) aeps.findCachedView(2131296942)).getVisibility() == 8 && aeps.pendingItems.size() > 0) {
                            ((Button) aeps.findCachedView(2131297073)).setVisibility(8);
                            ((Button) aeps.findCachedView(2131296516)).setVisibility(0);
                            ((Spinner) aeps.findCachedView(2131297427)).setVisibility(0);
                            ((LinearLayout) aeps.findCachedView(2131296942)).setVisibility(0);
                            ((Spinner) aeps.findCachedView(2131297427)).setSelection(0);
                            // The setSelection(0) above makes this true whenever the spinner has
                            // an item; with an empty adapter the position is -1 and the panel
                            // opens without the withdrawal fields.
                            if (((Spinner) aeps.findCachedView(2131297427)).getSelectedItemPosition() == 0) {
                                ((TextView) aeps.findCachedView(2131297649)).setText("Cash Withdraw");
                                aeps.getAmountField().setVisibility(0);
                                ((LinearLayout) aeps.findCachedView(2131296947)).setVisibility(0);
                                ((LinearLayout) aeps.findCachedView(2131296948)).setVisibility(0);
                                // Same value action 10 restores; the response handler renders an
                                // HTML receipt only when lastTxnId is "4", which this is not.
                                aeps.lastTxnId = "2";
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // A null view or a cast to the wrong view type ends here with a logged
                        // trace and no message to the user.
                        e.printStackTrace();
                        return;
                    }
                }
            // Same consent flow as action 0 with the customer string resource.
            case 7:
                String customerConsent = aeps.getString(2131886590);
                aeps.showConsentDialog(customerConsent);
                return;
            case 8:
                // The capture button's background changes before capture starts; action 10 and the
                // response handler set it back to another drawable.
                try {
                    ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231575));
                    AdapterView<?> spinner = aeps.kycTypeSpinner;
                    // The first KYC type captures a fingerprint through the selected RD service, the others use face capture.
                    if (spinner.getSelectedItemPosition() == 0) {
                        // Position 0 of the device spinner counts as no device chosen.
                        if (((Spinner) aeps.findCachedView(2131297116)).getSelectedItemPosition() == 0) {
                            MainActivity.showMessage(aeps, 2131231581, "Please Select Device Type");
                            ((Spinner) aeps.findCachedView(2131297116)).requestFocus();
                            return;
                        }
                        // Sends an RD service info request to the chosen package through a
                        // chooser; the result returns through the activity-result callback with
                        // request code fingerprintDiscoveryRequest.
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage(aeps.fingerprintPackage);
                        Intent createChooser = Intent.createChooser(intent, "Select app for fingerprint capture");
                        aeps.startActivityForResult(createChooser, aeps.fingerprintDiscoveryRequest);
                        return;
                    }
                    Intent faceIntent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                    faceIntent.setPackage("in.gov.uidai.facerd");
                    SecureRandom random = new SecureRandom();
                    // Yields an eight-digit id: nextInt(90000000) gives 0 to 89999999, and adding
                    // 10000000 gives 10000000 to 99999999.
                    String txnId = String.valueOf(random.nextInt(90000000) + 10000000);
                    // Gets the same id that is spliced into the request XML below, so both carry
                    // one value.
                    aeps.buildPidOptions(txnId);
                    // The PidOptions XML is written inline, and only the txnId parameter changes
                    // between calls.
                    faceIntent.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                    Intent faceChooser = Intent.createChooser(faceIntent, "Select app for fingerprint capture");
                    // The result comes back through the activity-result callback with request code
                    // faceCaptureRequest.
                    aeps.startActivityForResult(faceChooser, aeps.faceCaptureRequest);
                    return;
                } catch (Exception e) {
                    // Failures are only logged, and the user sees no message.
                    e.printStackTrace();
                    return;
                }
            case 9:
                // An empty field skips parsing, so retryCount keeps its earlier value; the
                // empty-amount check further down stops that case before the value is used.
                if (aeps.getAmountField().getText().toString().length() > 0) {
                    // Reads the amount before validation; a non-numeric entry counts as 0, which
                    // the amount check below refuses.
                    try {
                        // Values too large for an int, such as "99999999999", also throw and
                        // become 0.
                        aeps.retryCount = Integer.parseInt(aeps.getAmountField().getText().toString());
                    } catch (NumberFormatException e) {
                        aeps.retryCount = 0;
                    }
                }
                // The same two customer-field checks as action 6, followed by the action spinner
                // and both consent boxes; each failure shows a message and returns.
                if (String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297093)).getText()).length() == 0) {
                    MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886662));
                    ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                    return;
                } else if (String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297092)).getText()).length() == 0 || String.valueOf(((NPCustomEditText) aeps.findCachedView(2131297092)).getText()).length() != 10) {
                    MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886691));
                    ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                    return;
                } else if (((Spinner) aeps.findCachedView(2131297427)).getSelectedItemPosition() < 0) {
                    // Reached only for position -1, which the spinner reports when nothing is
                    // selected, as with an empty adapter.
                    MainActivity.showMessage(aeps, 2131231581, "Please Select Action");
                    return;
                } else if (!((AppCompatCheckBox) aeps.findCachedView(2131296567)).isChecked()) {
                    MainActivity.showMessage(aeps, 2131231581, "Please Accept Agent Consent.");
                    return;
                } else if (!((AppCompatCheckBox) aeps.findCachedView(2131296568)).isChecked()) {
                    MainActivity.showMessage(aeps, 2131231581, "Please Accept Customer Consent.");
                    return;
                } else if (((Spinner) aeps.findCachedView(2131297427)).getSelectedItemPosition() == 0) {
                    // Position 0, labelled Cash Withdraw by action 6, is the only one that needs
                    // the amount, bank and config checks; other positions go to the else branch
                    // below.
                    if (aeps.getAmountField().getText().toString().length() == 0) {
                        MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886613));
                        aeps.getAmountField().requestFocus();
                        return;
                    } else if (aeps.retryCount <= 0) {
                        // Reached for zero or negative amounts: "-50" parses to -50 and stops
                        // here, and a non-numeric entry parsed to 0 stops here too.
                        MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886616));
                        aeps.getAmountField().requestFocus();
                        return;
                    } else if (Intrinsics.areEqual(aeps.lastResponse, "") || aeps.configId == 0) {
                        // Reached when the bank text is empty or configId is 0; both must be set
                        // to pass.
                        MainActivity.showMessage(aeps, 2131231581, "Please Select Bank");
                        ((AutoCompleteTextView) aeps.findCachedView(2131296415)).requestFocus();
                        return;
                    } else if (Intrinsics.areEqual(aeps.captureData, "")) {
                        MainActivity.showMessage(aeps, 2131231581, "Invalid Captured Data, Please Try Again");
                        ((AutoCompleteTextView) aeps.findCachedView(2131296415)).requestFocus();
                        return;
                    } else {
                        try {
                            // Lists the type label and bank text, plus the amount from retryCount
                            // only for position 0; the spaces after each newline become part of
                            // the dialog text.
                            string = string + "Please Confirm Transaction \n                Type : " + ((TextView) aeps.findCachedView(2131297649)).getText() + "\n                Bank : " + aeps.lastResponse + "\n                 ";
                            if (((Spinner) aeps.findCachedView(2131297427)).getSelectedItemPosition() == 0) {
                                string = string + "Amount : " + aeps.retryCount;
                            }
                        } catch (NullPointerException e) {
                            // A missing view shows this message, but the confirmation dialog below
                            // still opens with whatever text was built.
                            e.printStackTrace();
                            MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886596));
                        }
                        // The dialog can be cancelled; only the positive button triggers
                        // CallbackHandler, built with 10 and the activity, and cancelling leaves
                        // the form as it is.
                        AlertDialogBuilder mDialog = new AlertDialogBuilder(aeps);
                        mDialog.setStyle(DialogStyle.DEFAULT);
                        mDialog.setMessage(string);
                        mDialog.setHeaderColor(2131099768);
                        mDialog.setIcon(2131230979);
                        mDialog.dialog.setCancelable(true);
                        mDialog.setPositiveText(aeps.getString(2131886281));
                        mDialog.setPositiveColor(2131099768);
                        mDialog.showPositiveButton();
                        mDialog.setPositiveListener(new CallbackHandler(10, aeps));
                        mDialog.show();
                        return;
                    }
                } else {
                    // Other positions skip the amount and bank checks and need only captured data;
                    // the rest mirrors the position-0 branch.
                    if (Intrinsics.areEqual(aeps.captureData, "")) {
                        MainActivity.showMessage(aeps, 2131231581, "Invalid Captured Data, Please Try Again");
                        ((AutoCompleteTextView) aeps.findCachedView(2131296415)).requestFocus();
                        return;
                    } else {
                        try {
                            string = string + "Please Confirm Transaction \n                Type : " + ((TextView) aeps.findCachedView(2131297649)).getText() + "\n                Bank : " + aeps.lastResponse + "\n                 ";
                            if (((Spinner) aeps.findCachedView(2131297427)).getSelectedItemPosition() == 0) {
                                string = string + "Amount : " + aeps.retryCount;
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            MainActivity.showMessage(aeps, 2131231581, aeps.getResources().getString(2131886596));
                        }
                        AlertDialogBuilder mDialog = new AlertDialogBuilder(aeps);
                        mDialog.setStyle(DialogStyle.DEFAULT);
                        mDialog.setMessage(string);
                        mDialog.setHeaderColor(2131099768);
                        mDialog.setIcon(2131230979);
                        mDialog.dialog.setCancelable(true);
                        mDialog.setPositiveText(aeps.getString(2131886281));
                        mDialog.setPositiveColor(2131099768);
                        mDialog.showPositiveButton();
                        mDialog.setPositiveListener(new CallbackHandler(10, aeps));
                        mDialog.show();
                        return;
                    }
                }
            // Resets the form: hides the panel, swaps the buttons back, clears the inputs and
            // shared fields, and ticks both consent boxes again so they start checked.
            case 10:
                aeps.lastTxnId = "2";
                aeps.getAmountField().setText("");
                ((Spinner) aeps.findCachedView(2131297427)).setSelection(0);
                ((Button) aeps.findCachedView(2131297073)).setVisibility(0);
                ((Button) aeps.findCachedView(2131296516)).setVisibility(8);
                ((NPCustomEditText) aeps.findCachedView(2131297093)).setText("");
                ((AutoCompleteTextView) aeps.findCachedView(2131296415)).setText("");
                aeps.lastResponse = "";
                aeps.configId = 0L;
                aeps.retryCount = 0;
                aeps.captureData = "";
                aeps.agtCaptureData = "";
                ((TextView) aeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(aeps, 2131231573));
                ((AppCompatCheckBox) aeps.findCachedView(2131296567)).setChecked(true);
                ((AppCompatCheckBox) aeps.findCachedView(2131296568)).setChecked(true);
                ((NPCustomEditText) aeps.findCachedView(2131297092)).setText("");
                ((Spinner) aeps.findCachedView(2131297116)).setSelection(0);
                ((LinearLayout) aeps.findCachedView(2131296942)).setVisibility(8);
                ((NPCustomEditText) aeps.findCachedView(2131297093)).requestFocus();
                return;
            default:
                aeps.getAmountField().setText(aeps.getResources().getString(2131886088));
                return;
        }
    }
}
