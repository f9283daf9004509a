/*
 * Handles taps for the Aadhaar payment screen, with one listener class whose integer kind chooses
 * the behaviour of onClick. Kind 0 reads the amount field, checks the form and then starts an
 * external fingerprint or face capture app for a result. Kinds 1 to 6 only fill the amount field
 * with a preset string resource. Any other kind runs the same two field checks and then reveals
 * the bank selection section. Every branch reads and writes state held on the shared NPAdharpay
 * screen, such as pendingCount, pendingItems and its cached views.
 */
package app.callbacks3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.R;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.Random;

/**
 * A single class serves several buttons; each instance is bound to one behaviour by the kind
 * passed to its constructor.
 */
public final class AdharpayClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 submits for capture, 1 to 6 set preset amounts, and any other
     * value runs the bank-list step.
     */
    public final int kind;
    /**
     * The screen whose views and fields every branch reads and writes; no state is kept on the
     * listener itself.
     */
    public final NPAdharpay adharpay;

    public AdharpayClickListener(NPAdharpay npAdharpay, int kind) {
        this.kind = kind;
        this.adharpay = npAdharpay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                var npAdharpay = this.adharpay;
                int i = NPAdharpay.DEFAULT_MODE;
                // Fails fast with an exception if the listener was built with a null screen,
                // before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay, "this$0");
                // An empty amount field leaves pendingCount unchanged. A non-numeric entry counts
                // as 0.
                if (npAdharpay.getWalletAmountEdit().getText().toString().length() > 0) {
                    try {
                        npAdharpay.pendingCount = Integer.parseInt(npAdharpay.getWalletAmountEdit().getText().toString());
                    } catch (NumberFormatException e) {
                        npAdharpay.pendingCount = 0;
                    }
                }
                // The checks run in a fixed order: Aadhaar field empty, mobile field not exactly
                // 10 characters, agent consent unchecked, customer consent unchecked. The first
                // failure shows its message and returns, so later checks never run. For example, a
                // mobile entry of "98765" has length 5 and stops here even if both boxes are
                // ticked.
                if (String.valueOf(((NPCustomEditText) npAdharpay.findCachedView(R.id.edtncAadharNo_rdapi)).getText()).length() == 0) {
                    MainActivity.showMessage(npAdharpay, R.drawable.ic_close, npAdharpay.getResources().getString(R.string.aadhaar_number_validation_error));
                    ((NPCustomEditText) npAdharpay.findCachedView(R.id.edtncAadharNo_rdapi)).requestFocus();
                    return;
                } else if (String.valueOf(((NPCustomEditText) npAdharpay.findCachedView(R.id.edtncMobNo_rdapi)).getText()).length() == 0 || String.valueOf(((NPCustomEditText) npAdharpay.findCachedView(R.id.edtncMobNo_rdapi)).getText()).length() != 10) {
                    MainActivity.showMessage(npAdharpay, R.drawable.ic_close, npAdharpay.getResources().getString(R.string.mobile_number_validation_error));
                    ((NPCustomEditText) npAdharpay.findCachedView(R.id.edtncAadharNo_rdapi)).requestFocus();
                    return;
                } else if (!((AppCompatCheckBox) npAdharpay.findCachedView(R.id.agentConsentCheckBoxAdharpay)).isChecked()) {
                    MainActivity.showMessage(npAdharpay, R.drawable.ic_close, "Please Accept Agent Consent.");
                    return;
                } else if (!((AppCompatCheckBox) npAdharpay.findCachedView(R.id.customerConsentCheckBoxAdharpay)).isChecked()) {
                    MainActivity.showMessage(npAdharpay, R.drawable.ic_close, "Please Accept Customer Consent.");
                    return;
                } else {
                    // Any exception while building or launching the capture intent is only
                    // printed; the user sees no message and nothing is started.
                    try {
                        ((TextView) npAdharpay.findCachedView(R.id.fingerDetailsTextView)).setBackground(androidx.core.content.ContextCompat.getDrawable(npAdharpay, R.drawable.rounded_corner_horizontal));
                        AdapterView captureTypeSpinner = npAdharpay.kycTypeSpinner;
                        // Throws if kycTypeSpinner was never assigned; that exception is caught by
                        // the surrounding catch and only printed.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(captureTypeSpinner);
                        Intent createChooser;
                        int requestCode;
                        // First entry selects fingerprint capture, any other entry face capture
                        if (captureTypeSpinner.getSelectedItemPosition() == 0) {
                            // Position 0 of the device type spinner counts as no device chosen, so
                            // fingerprint capture needs a later entry.
                            if (((Spinner) npAdharpay.findCachedView(R.id.diviceTypeSpinner)).getSelectedItemPosition() == 0) {
                                MainActivity.showMessage(npAdharpay, R.drawable.ic_close, "Please Select Device Type");
                                ((Spinner) npAdharpay.findCachedView(R.id.diviceTypeSpinner)).requestFocus();
                                return;
                            }
                            Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            // Limits the intent to the package stored in rdServicePackage, so the
                            // chooser offers only that app.
                            captureIntent.setPackage(npAdharpay.rdServicePackage);
                            createChooser = Intent.createChooser(captureIntent, "Select app for fingerprint capture");
                            // Each branch uses its own request code, so the result that comes back
                            // tells fingerprint capture and face capture apart.
                            requestCode = npAdharpay.rdServiceRequestCode;
                        } else {
                            Intent captureIntent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                            captureIntent.setPackage("in.gov.uidai.facerd");
                            // A random 8-digit value from 10000000 to 99999999 is passed to
                            // buildPidOptions and carried as the txnId of the request extra below.
                            String txnId = String.valueOf(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
                            npAdharpay.buildPidOptions(txnId);
                            // The request XML leaves every Opts attribute empty except pidVer and
                            // fixes purpose to auth and language to en. Only the txnId value
                            // changes between calls, and it is the same value that was given to
                            // buildPidOptions.
                            captureIntent.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                            createChooser = Intent.createChooser(captureIntent, "Select app for face capture");
                            requestCode = npAdharpay.captureRequestCode;
                        }
                        // Launched for a result. The screen is expected to read the capture output
                        // when the chosen app returns.
                        npAdharpay.startActivityForResult(createChooser, requestCode);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            case 1:
                NPAdharpay npAdharpay2 = ((NPAdharpay) this.adharpay);
                int i2 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay2, "this$0");
                // Cases 1 to 6 differ only in which amount resource they write. They leave
                // pendingCount untouched; case 0 parses the field only when the form is submitted.
                npAdharpay2.getWalletAmountEdit().setText(npAdharpay2.getResources().getString(R.string.amt_500));
                return;
            case 2:
                NPAdharpay npAdharpay3 = ((NPAdharpay) this.adharpay);
                int i3 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay3, "this$0");
                npAdharpay3.getWalletAmountEdit().setText(npAdharpay3.getResources().getString(R.string.amt_1000));
                return;
            case 3:
                NPAdharpay npAdharpay4 = ((NPAdharpay) this.adharpay);
                int i4 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay4, "this$0");
                npAdharpay4.getWalletAmountEdit().setText(npAdharpay4.getResources().getString(R.string.amt_2000));
                return;
            case 4:
                NPAdharpay npAdharpay5 = ((NPAdharpay) this.adharpay);
                int i5 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay5, "this$0");
                npAdharpay5.getWalletAmountEdit().setText(npAdharpay5.getResources().getString(R.string.amt_3000));
                return;
            case 5:
                NPAdharpay npAdharpay6 = ((NPAdharpay) this.adharpay);
                int i6 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay6, "this$0");
                npAdharpay6.getWalletAmountEdit().setText(npAdharpay6.getResources().getString(R.string.amt_500Register));
                return;
            case 6:
                NPAdharpay npAdharpay7 = ((NPAdharpay) this.adharpay);
                int i7 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay7, "this$0");
                npAdharpay7.getWalletAmountEdit().setText(npAdharpay7.getResources().getString(R.string.amt_5000));
                return;
            default:
                NPAdharpay npAdharpay8 = ((NPAdharpay) this.adharpay);
                int i8 = NPAdharpay.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay8, "this$0");
                // The default branch repeats the Aadhaar and mobile checks from case 0 but skips
                // the consent boxes. Instead it needs a non-empty pendingItems, the bank list
                // loaded elsewhere into the same screen.
                if (String.valueOf(((NPCustomEditText) npAdharpay8.findCachedView(R.id.edtncAadharNo_rdapi)).getText()).length() == 0) {
                    MainActivity.showMessage(npAdharpay8, R.drawable.ic_close, npAdharpay8.getResources().getString(R.string.aadhaar_number_validation_error));
                    ((NPCustomEditText) npAdharpay8.findCachedView(R.id.edtncAadharNo_rdapi)).requestFocus();
                    return;
                } else if (String.valueOf(((NPCustomEditText) npAdharpay8.findCachedView(R.id.edtncMobNo_rdapi)).getText()).length() == 0 || String.valueOf(((NPCustomEditText) npAdharpay8.findCachedView(R.id.edtncMobNo_rdapi)).getText()).length() != 10) {
                    MainActivity.showMessage(npAdharpay8, R.drawable.ic_close, npAdharpay8.getResources().getString(R.string.mobile_number_validation_error));
                    ((NPCustomEditText) npAdharpay8.findCachedView(R.id.edtncAadharNo_rdapi)).requestFocus();
                    return;
                } else if (npAdharpay8.pendingItems.size() == 0) {
                    MainActivity.showMessage(npAdharpay8, R.drawable.ic_close, "Bank List is Not Found Please Try After Some time");
                    ((Spinner) npAdharpay8.findCachedView(R.id.diviceTypeSpinner)).requestFocus();
                    return;
                } else {
                    try {
                        // Acts only while the bank section is GONE (8). It then hides Register and
                        // makes the status button and the bank section VISIBLE (0). A second tap
                        // finds the section visible and returns without changes.
                        if (((LinearLayout) npAdharpay8.findCachedView(R.id.bankSelectApi)).getVisibility() == 8 && npAdharpay8.pendingItems.size() > 0) {
                            ((Button) npAdharpay8.findCachedView(R.id.Register)).setVisibility(8);
                            ((Button) npAdharpay8.findCachedView(R.id.btnCheckKycStatus)).setVisibility(0);
                            ((LinearLayout) npAdharpay8.findCachedView(R.id.bankSelectApi)).setVisibility(0);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
        }
    }
}
