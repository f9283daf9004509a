/*
 * Writes the date picked in the dialog back to NPUtilitytransactionReport, into day, month and
 * year when kind is 0 or into the to fields for any other kind, and shows it in dateView as
 * day/month/year. UtilityReportDateClickListener reads these fields to seed its dialog, so a
 * picked date becomes the starting point the next time the picker opens.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class UtilityReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final NPUtilitytransactionReport report;
    public final TextView dateView;

    public UtilityReportDateSetListener(NPUtilitytransactionReport nPUtilitytransactionReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPUtilitytransactionReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        NPUtilitytransactionReport nPUtilitytransactionReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredFrom = NPUtilitytransactionReport.defaultValue;
                nPUtilitytransactionReport.day = dayOfMonth;
                // Adding one restores the 1-based month; day 9 at month index 0 stores month 1 and
                // shows "9/1/" followed by the year.
                nPUtilitytransactionReport.month = month + 1;
                nPUtilitytransactionReport.year = year;
                textView.setText(new StringBuilder().append(nPUtilitytransactionReport.day).append("/").append(nPUtilitytransactionReport.month).append("/").append(nPUtilitytransactionReport.year));
                return;
            default:
                int ignoredTo = NPUtilitytransactionReport.defaultValue;
                nPUtilitytransactionReport.toDay = dayOfMonth;
                nPUtilitytransactionReport.toMonth = month + 1;
                nPUtilitytransactionReport.toYear = year;
                textView.setText(new StringBuilder().append(nPUtilitytransactionReport.toDay).append("/").append(nPUtilitytransactionReport.toMonth).append("/").append(nPUtilitytransactionReport.toYear));
                return;
        }
    }
}
