/*
 * Opens a date picker on an NPOtherUtilitytransactionReport for one of its two date triples: the
 * current fields for mode 0, the saved fields for any other mode. The result goes to a
 * ReportDateSetListener built with that same mode.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

public final class ReportDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateView;

    public ReportDateClickListener(NPOtherUtilitytransactionReport NPOtherUtilitytransactionReport, TextView textView, int index) {
        this.mode = index;
        report = NPOtherUtilitytransactionReport;
        dateView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // DatePickerDialog expects a 0-based month while the report keeps 1-based ones, so
                // month 12 opens at index 11.
                new DatePickerDialog(report, new ReportDateSetListener(report, dateView, 0), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                break;

            default:
                new DatePickerDialog(report, new ReportDateSetListener(report, dateView, 1), report.savedYear, report.savedMonth - 1, report.savedDay).show();
                break;
        }
    }
}
