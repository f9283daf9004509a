/*
 * Stores the date picked in the dialog into NPAEPSReport and mirrors it in dateView as
 * day/month/year. Here kind 0 writes the to fields and any other value writes the from fields, the
 * reverse of the numbering the click listener receives.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

public final class AepsReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final NPAEPSReport report;
    public final TextView dateView;

    public AepsReportDateSetListener(NPAEPSReport nPAEPSReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPAEPSReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        NPAEPSReport nPAEPSReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredTo = NPAEPSReport.DEFAULT_RESULT2;
                // The month arrives 0-based from the picker, so month index 11 is stored as
                // toMonth 12, which the click listener later turns back into 11 when reopening the
                // dialog.
                nPAEPSReport.toDay = dayOfMonth;
                nPAEPSReport.toMonth = month + 1;
                nPAEPSReport.toYear = year;
                textView.setText(new StringBuilder().append(nPAEPSReport.toDay).append("/").append(nPAEPSReport.toMonth).append("/").append(nPAEPSReport.toYear));
                return;
            default:
                int ignoredFrom = NPAEPSReport.DEFAULT_RESULT2;
                nPAEPSReport.fromDay = dayOfMonth;
                nPAEPSReport.fromMonth = month + 1;
                nPAEPSReport.fromYear = year;
                textView.setText(new StringBuilder().append(nPAEPSReport.fromDay).append("/").append(nPAEPSReport.fromMonth).append("/").append(nPAEPSReport.fromYear));
                return;
        }
    }
}
