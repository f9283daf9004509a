/*
 * Switches a ReceiptAdapter view between its register and complaint panels. Mode 0 shows the
 * register layout and any other mode shows the complaint layout. Each switch keeps the two radio
 * buttons in step with the visible panel and clears some inputs held by the adapter.
 */
package app.callbacks3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class TabSwitchListener implements View.OnClickListener {

    public final int mode;
    public final LinearLayout layoutRegister;
    public final LinearLayout layoutComplaint;
    public final RadioButton registerRadio;
    public final RadioButton complaintRadio;
    public final ReceiptAdapter owner;

    public TabSwitchListener(LinearLayout viewLayoutReg, LinearLayout viewLayoutComp,
                             RadioButton rbRegister, RadioButton rbComplaint, ReceiptAdapter adapter, int mode) {
        this.mode = mode;
        this.layoutRegister = viewLayoutReg;
        this.layoutComplaint = viewLayoutComp;
        this.registerRadio = rbRegister;
        this.complaintRadio = rbComplaint;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        View viewLayoutReg = this.layoutRegister;
        View viewLayoutComp = this.layoutComplaint;
        RadioButton rbRegister = this.registerRadio;
        RadioButton rbComplaint = this.complaintRadio;
        ReceiptAdapter adapter = this.owner;

        // Both radio buttons are set explicitly, so the checked button always matches the panel
        // left visible.
        switch (this.mode) {
            case 0:
                viewLayoutReg.setVisibility(View.VISIBLE);
                viewLayoutComp.setVisibility(View.GONE);
                rbRegister.setChecked(true);
                rbComplaint.setChecked(false);
                // Switching to register clears only toDateInput.
                TextView textView = adapter.toDateInput;
                textView.setText("");
                return;
            default:
                viewLayoutReg.setVisibility(View.GONE);
                viewLayoutComp.setVisibility(View.VISIBLE);
                rbRegister.setChecked(false);
                rbComplaint.setChecked(true);
                // Switching to complaint clears the filter and from-date inputs and moves the
                // status spinner back to its first entry.
                TextView textViewComplaint = adapter.filterInput;
                textViewComplaint.setText("");
                TextView textViewFromDate = adapter.fromDateInput;
                textViewFromDate.setText("");
                AdapterView adapterView = adapter.statusSpinner;
                adapterView.setSelection(0);
                return;
        }
    }
}
