/*
 * Stores a date picked in a DatePickerDialog on an NPOtherUtilitytransactionReport and echoes it
 * in the TextView. Mode 0 fills currentDay, currentMonth and currentYear; any other mode fills
 * savedDay, savedMonth and savedYear.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPOtherUtilitytransactionReport;

public final class ReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPOtherUtilitytransactionReport report;
    public final TextView dateview;

    public ReportDateSetListener(NPOtherUtilitytransactionReport NPOtherUtilitytransactionReport, TextView textView, int index) {
        this.mode = index;
        report = NPOtherUtilitytransactionReport;
        dateview = textView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int date) {
        switch (mode) {
            case 0:

                report.currentDay = date;
                // Adding 1 turns the picker's 0-based month into the report's 1-based form, so
                // index 0 is stored as 1.
                report.currentMonth = month + 1;
                report.currentYear = year;
                // The text is day/month/year without zero padding, so day 7 of month 1 reads 7/1/
                // and then the year.
                dateview.setText(report.currentDay +
                        "/" + report.currentMonth + "/" + report.currentYear);
                break;

            default:
                report.savedDay = date;
                report.savedMonth = month + 1;
                report.savedYear = year;
                this.dateview.setText(report.savedDay +
                        "/" + report.savedMonth + "/" + report.savedYear);
                break;
        }
    }
}
