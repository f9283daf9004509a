/*
 * Opens a date picker for one end of a report's date range. Mode 0 starts it at the report's year,
 * month and day, and any other mode at toYear, toMonth and toDay. The picked date goes to a
 * ReportDateListener built with the same report and text field and a matching 0 or 1.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final NP_IPCreditcardReport report;
    public final TextView field;

    public DatePickerClickListener(NP_IPCreditcardReport report, TextView field, int mode) {
        this.mode = mode;
        this.report = report;
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        TextView field = this.field;
        switch (this.mode) {
            case 0: {
                int defaultValue = NP_IPCreditcardReport.defaultValue;
                NP_IPCreditcardReport report = this.report;
                // month is kept 1-based while DatePickerDialog wants 0 to 11, hence the minus one;
                // month 3 opens March.
                new DatePickerDialog(report, new ReportDateListener(report, field, 0), report.year, report.month - 1, report.day).show();
                return;
            }
            default: {
                int defaultValue = NP_IPCreditcardReport.defaultValue;
                NP_IPCreditcardReport report = this.report;
                new DatePickerDialog(report, new ReportDateListener(report, field, 1), report.toYear, report.toMonth - 1, report.toDay).show();
                return;
            }
        }
    }
}
