/*
 * Selection listener for the NPAeps spinners, with the branch chosen by kind. Kind 0 shows or
 * hides a second spinner and changes a label's text, depending on whether the first item is
 * picked. Any other kind switches the transaction mode. Position 0 is cash withdrawal,
 * ENTRY_TYPE_ONE is balance enquiry and ENTRY_TYPE_TWO is mini statement. Each mode sets the
 * screen's lastTxnId, clears both capture strings, sets the amount field, row and layout
 * visibility, and moves focus to the bank auto-complete field. Selecting nothing has no effect.
 */
package app.callbacks3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;
import kotlin.jvm.internal.Intrinsics;

public final class AepsSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the show/hide behaviour; every other value selects the transaction-mode switch.
     */
    public final int kind;
    public final NPAeps activity;

    public AepsSpinnerListener(NPAeps npAeps, int i) {
        this.kind = i;
        this.activity = npAeps;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        NPAeps npAeps = this.activity;
        switch (this.kind) {
            case 0:
                Spinner spinner = (Spinner) npAeps.findCachedView(2131297116);
                Intrinsics.checkNotNull(spinner);
                // Position 0 makes the spinner visible (0 is View.VISIBLE) and sets one label
                // string; any other position hides it (8 is View.GONE) and sets the other string.
                if (i == 0) {
                    spinner.setVisibility(0);
                    ((TextView) npAeps.findCachedView(2131296520)).setText(npAeps.getResources().getString(2131886582));
                    return;
                } else {
                    spinner.setVisibility(8);
                    ((TextView) npAeps.findCachedView(2131296520)).setText(npAeps.getResources().getString(2131886583));
                    return;
                }
            default:
                // The checked value is the string literal, so this check never throws, even when
                // view is null.
                Intrinsics.checkNotNullParameter("selectedItemView", String.valueOf(view));
                if (i == 0) {
                    int i2 = NPAeps.DEFAULT_STATUS;
                    ((TextView) npAeps.findCachedView(2131297649)).setText("Cash Withdraw");
                    npAeps.getAmountField().setVisibility(0);
                    ((TableRow) npAeps.findCachedView(2131297561)).setVisibility(0);
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).setVisibility(0);
                    // The code follows the label: "2" for Cash Withdraw, "3" for Balance Enquiry,
                    // "4" for Mini Statement.
                    npAeps.lastTxnId = "2";
                    // Both capture strings are emptied on every mode change, so a capture must be
                    // taken again before submitting in the new mode.
                    npAeps.captureData = "";
                    npAeps.agtCaptureData = "";
                    ((TextView) npAeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(npAeps, 2131231573));
                    ((LinearLayout) npAeps.findCachedView(2131296947)).setVisibility(0);
                    ((LinearLayout) npAeps.findCachedView(2131296948)).setVisibility(0);
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).requestFocus();
                    return;
                }
                // Position 0 is tested first, so this branch matches only when ENTRY_TYPE_ONE is
                // not 0; the same holds for ENTRY_TYPE_TWO below.
                if (i == npAeps.ENTRY_TYPE_ONE) {
                    ((TextView) npAeps.findCachedView(2131297649)).setText("Balance Enquiry");
                    npAeps.getAmountField().setVisibility(8);
                    ((TableRow) npAeps.findCachedView(2131297561)).setVisibility(0);
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).setVisibility(0);
                    npAeps.lastTxnId = "3";
                    ((LinearLayout) npAeps.findCachedView(2131296947)).setVisibility(8);
                    ((LinearLayout) npAeps.findCachedView(2131296948)).setVisibility(8);
                    npAeps.captureData = "";
                    npAeps.agtCaptureData = "";
                    ((TextView) npAeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(npAeps, 2131231573));
                    // The amount field is hidden in this mode, so its text is emptied as well and
                    // no earlier amount stays behind.
                    npAeps.getAmountField().setText("");
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).requestFocus();
                    return;
                }
                if (i == npAeps.ENTRY_TYPE_TWO) {
                    ((TextView) npAeps.findCachedView(2131297649)).setText("Mini Statement");
                    npAeps.getAmountField().setVisibility(8);
                    ((TableRow) npAeps.findCachedView(2131297561)).setVisibility(0);
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).setVisibility(0);
                    // Mini statement uses the same layout as balance enquiry, with amount and both
                    // extra layouts hidden; only the label and the code "4" differ.
                    npAeps.lastTxnId = "4";
                    npAeps.captureData = "";
                    npAeps.agtCaptureData = "";
                    ((TextView) npAeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(npAeps, 2131231573));
                    ((LinearLayout) npAeps.findCachedView(2131296947)).setVisibility(8);
                    ((LinearLayout) npAeps.findCachedView(2131296948)).setVisibility(8);
                    npAeps.getAmountField().setText("");
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).requestFocus();
                    return;
                }
                if (i == 0) {
                    npAeps.lastTxnId = "2";
                    npAeps.getAmountField().setText("");
                    ((Spinner) npAeps.findCachedView(2131297427)).setSelection(0);
                    ((Button) npAeps.findCachedView(2131297073)).setVisibility(0);
                    ((Button) npAeps.findCachedView(2131296516)).setVisibility(8);
                    ((NPCustomEditText) npAeps.findCachedView(2131297093)).setText("");
                    ((NPCustomEditText) npAeps.findCachedView(2131297092)).setText("");
                    ((AutoCompleteTextView) npAeps.findCachedView(2131296415)).setText("");
                    npAeps.lastResponse = "";
                    npAeps.configId = 0L;
                    npAeps.retryCount = 0;
                    npAeps.captureData = "";
                    npAeps.agtCaptureData = "";
                    ((TextView) npAeps.findCachedView(2131296520)).setBackground(ContextCompat.getDrawable(npAeps, 2131231573));
                    ((NPCustomEditText) npAeps.findCachedView(2131297092)).setText("");
                    ((Spinner) npAeps.findCachedView(2131297116)).setSelection(0);
                    ((LinearLayout) npAeps.findCachedView(2131296942)).setVisibility(8);
                    ((NPCustomEditText) npAeps.findCachedView(2131297093)).requestFocus();
                    return;
                }
                // Any other position changes nothing.
                return;
        }
    }

    /**
     * The switch has no cases, so clearing the selection does nothing for any kind.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
        }
    }
}
