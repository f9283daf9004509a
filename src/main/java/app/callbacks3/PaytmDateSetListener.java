/*
 * Stores a date picked in a DatePickerDialog on an NPPaytmUPIReport and echoes it in the given
 * TextView. Mode 0 fills currentDay, currentMonth and currentYear; any other mode fills the saved
 * fields.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;

public final class PaytmDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final NPPaytmUPIReport report;
    public final TextView dateView;

    public PaytmDateSetListener(NPPaytmUPIReport NPPaytmUPIReport, TextView textView, int mode) {
        this.mode = mode;
        report = NPPaytmUPIReport;
        dateView = textView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int date) {
        switch (mode) {
            case 0:
                report.currentDay = date;
                // The picker's month is 0-based, so 1 is added to match the report's 1-based
                // months: index 2 is stored as 3.
                report.currentMonth = month + 1;
                report.currentYear = year;
                // The text is day/month/year with no zero padding, so day 5 of month 3 reads 5/3/
                // followed by the year.
                dateView.setText(report.currentDay +
                        "/" + report.currentMonth + "/" + report.currentYear);
                break;

            default:
                report.savedDay = date;
                report.savedMonth = month + 1;
                report.savedYear = year;
                this.dateView.setText(report.savedDay +
                        "/" + report.savedMonth + "/" + report.savedYear);
                break;
        }
    }
}
