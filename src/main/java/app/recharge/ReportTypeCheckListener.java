/*
 * Maps the checked report-type radio button to a status code string, from failure "1" through all
 * "5", and stores it in the shared AmountState.statusFilter.
 */
package app.recharge;

import android.widget.RadioGroup;

import state.AmountState;
import com.belvador.dashboard.R;

public final class ReportTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String filter;
        if (checkedId == R.id.failure) {
            filter = "1";
        } else if (checkedId == R.id.refund) {
            filter = "2";
        } else if (checkedId == R.id.pending) {
            filter = "3";
        } else if (checkedId == R.id.delayed) {
            filter = "4";
        } else if (checkedId == R.id.all) {
            filter = "5";
        } else {
            // Any other id returns early and leaves the previous filter unchanged.
            return;
        }
        AmountState.statusFilter = filter;
    }
}
