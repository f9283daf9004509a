/*
 * Keeps the offline transaction screen's total in step with its amount and extra amount fields.
 * Only onTextChanged does work, and both of its branches run the same sum. afterTextChanged and
 * beforeTextChanged do nothing for any mode.
 */
package app.recharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.belvador.dashboard.OfflineTranscation;

public final class TotalAmountWatcher implements TextWatcher {
    public final int mode;
    public final OfflineTranscation screen;

    public TotalAmountWatcher(OfflineTranscation offlineTranscation, int i) {
        this.mode = i;
        this.screen = offlineTranscation;
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableEdited(Editable editable) {
    }

    private final void onTextChangedStub(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedStubAlt(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Holds the parsed extra amount for whichever branch runs.
        double extra;
        switch (this.mode) {
            default:
                OfflineTranscation offlineTranscation = this.screen;
                try {
                    // Reads both fields afresh rather than using the changed text passed in, so
                    // the total always reflects the two current values.
                    double amount = Double.parseDouble(offlineTranscation.amountInput.getText().toString());
                    // An empty extra field counts as 0. Amount "100" with extra "" gives "100.0",
                    // and "100" with "25.5" gives "125.5".
                    if (offlineTranscation.extraAmountInput.getText().toString().length() > 0) {
                        extra = Double.parseDouble(offlineTranscation.extraAmountInput.getText().toString());
                    } else {
                        extra = 0.0d;
                    }
                    offlineTranscation.totalAmountText.setText(String.valueOf(amount + extra));
                    return;
                } catch (NumberFormatException ignored) {
                    return;
                }
            // Mode 0 repeats the default calculation on the same fields.
            case 0:
                OfflineTranscation transaction = this.screen;
                try {
                    double baseAmount = Double.parseDouble(transaction.amountInput.getText().toString());
                    if (transaction.extraAmountInput.getText().toString().length() > 0) {
                        extra = Double.parseDouble(transaction.extraAmountInput.getText().toString());
                    } else {
                        extra = 0.0d;
                    }
                    transaction.totalAmountText.setText(String.valueOf(baseAmount + extra));
                    return;
                } catch (NumberFormatException ignored) {
                    return;
                }
        }
    }
}
