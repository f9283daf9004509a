/*
 * Takes the date chosen in a DatePickerDialog and writes it into NPAdharPayReport's from fields
 * when kind is 0, or its to fields otherwise, then shows it in dateView as day/month/year.
 * AdharPayReportDateClickListener reads these same fields to seed the next dialog, so the two
 * classes share this state.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAdharPayReport;

public final class AdharPayReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final NPAdharPayReport report;
    public final TextView dateView;

    public AdharPayReportDateSetListener(NPAdharPayReport nPAdharPayReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPAdharPayReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        NPAdharPayReport nPAdharPayReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredFrom = NPAdharPayReport.DEFAULT_RESULT3;
                // The picker reports a 0-based month, so one is added before storing; day 5 at
                // month index 2 stores fromMonth 3 and shows "5/3/" followed by the year.
                nPAdharPayReport.fromDay = dayOfMonth;
                nPAdharPayReport.fromMonth = month + 1;
                nPAdharPayReport.fromYear = year;
                // Numbers are appended without zero padding, so single-digit days and months show
                // as one digit.
                textView.setText(new StringBuilder().append(nPAdharPayReport.fromDay).append("/").append(nPAdharPayReport.fromMonth).append("/").append(nPAdharPayReport.fromYear));
                return;
            default:
                int ignoredTo = NPAdharPayReport.DEFAULT_RESULT3;
                nPAdharPayReport.toDay = dayOfMonth;
                nPAdharPayReport.toMonth = month + 1;
                nPAdharPayReport.toYear = year;
                textView.setText(new StringBuilder().append(nPAdharPayReport.toDay).append("/").append(nPAdharPayReport.toMonth).append("/").append(nPAdharPayReport.toYear));
                return;
        }
    }
}
