/*
 * Opens a date picker for one end of the NPAdharPayReport date range when its view is clicked. It
 * seeds the dialog from the report's stored from or to fields and passes the choice to an
 * AdharPayReportDateSetListener given the same kind, which writes the picked date back and shows
 * it in dateView.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayReportDateClickListener implements View.OnClickListener {
    /**
     * 0 selects the from date; any other value selects the to date.
     */
    public final int kind;
    public final NPAdharPayReport report;
    public final TextView dateView;

    public AdharPayReportDateClickListener(NPAdharPayReport nPAdharPayReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPAdharPayReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.dateView;
        NPAdharPayReport nPAdharPayReport = this.report;
        switch (kind) {
            case 0:
                int ignoredFrom = NPAdharPayReport.DEFAULT_RESULT3;
                // Stored months are 1-based but DatePickerDialog expects a 0-based month, so a
                // stored fromMonth of 3 opens the picker on index 2.
                new DatePickerDialog(nPAdharPayReport, new AdharPayReportDateSetListener(nPAdharPayReport, textView, 0), nPAdharPayReport.fromYear, nPAdharPayReport.fromMonth - 1, nPAdharPayReport.fromDay).show();
                return;
            default:
                int ignoredTo = NPAdharPayReport.DEFAULT_RESULT3;
                new DatePickerDialog(nPAdharPayReport, new AdharPayReportDateSetListener(nPAdharPayReport, textView, 1), nPAdharPayReport.toYear, nPAdharPayReport.toMonth - 1, nPAdharPayReport.toDay).show();
                return;
        }
    }
}
