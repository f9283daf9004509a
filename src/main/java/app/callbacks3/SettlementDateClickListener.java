/*
 * Opens a date picker on an NPSettlementReport and gives the picked date, together with the
 * TextView, to a SettlementDateListener.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

public final class SettlementDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPSettlementReport report;
    public final TextView dateView;

    public SettlementDateClickListener(NPSettlementReport NPSettlementReport, TextView textView, int mode) {
        this.mode = mode;
        report = NPSettlementReport;
        dateView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // Mode 0 seeds the picker with the current fields and passes flag 1; any other
                // mode uses the end fields and passes flag 0. Stored months are 1-based, hence the
                // minus 1.
                new DatePickerDialog(report, new SettlementDateListener(report, dateView, 1), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                break;

            default:
                new DatePickerDialog(report, new SettlementDateListener(report, dateView, 0), report.endYear, report.endMonth - 1, report.endDay).show();
                break;
        }
    }
}
