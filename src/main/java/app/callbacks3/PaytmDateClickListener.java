/*
 * Opens a date picker on an NPPaytmUPIReport. Mode 0 seeds it with the report's current date
 * fields and any other mode with its saved ones. The same mode is passed to a
 * PaytmDateSetListener, so the picked date goes back into those same fields.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPPaytmUPIReport;

public final class PaytmDateClickListener implements View.OnClickListener {
    public final int mode;
    public final NPPaytmUPIReport report;
    public final TextView dateView;

    public PaytmDateClickListener(NPPaytmUPIReport NPPaytmUPIReport, TextView textView, int mode) {
        this.mode = mode;
        report = NPPaytmUPIReport;
        dateView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // Months are kept 1-based, so a currentMonth of 3 opens the picker at index 2.
                new DatePickerDialog(report, new PaytmDateSetListener(report, dateView, 0), report.currentYear, report.currentMonth - 1, report.currentDay).show();
                break;

            default:
                new DatePickerDialog(report, new PaytmDateSetListener(report, dateView, 1), report.savedYear, report.savedMonth - 1, report.savedDay).show();
                break;
        }
    }
}
