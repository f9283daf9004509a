/*
 * On click, opens a DatePickerDialog for one end of NPAEPSReport's date range, starting on the
 * stored from date when kind is 0 and on the to date otherwise. The set listener is created with
 * the other kind number, 1 for from and 0 for to, which is the mapping AepsReportDateSetListener
 * uses.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPAEPSReport;

public final class AepsDateClickListener implements View.OnClickListener {
    public final int kind;
    public final NPAEPSReport report;
    public final TextView dateView;

    public AepsDateClickListener(NPAEPSReport nPAEPSReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPAEPSReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.dateView;
        NPAEPSReport nPAEPSReport = this.report;
        switch (kind) {
            case 0:
                int ignoredFrom = NPAEPSReport.DEFAULT_RESULT2;
                // Subtracting one turns the stored 1-based month into the picker's 0-based index.
                new DatePickerDialog(nPAEPSReport, new AepsReportDateSetListener(nPAEPSReport, textView, 1), nPAEPSReport.fromYear, nPAEPSReport.fromMonth - 1, nPAEPSReport.fromDay).show();
                return;
            default:
                int ignoredTo = NPAEPSReport.DEFAULT_RESULT2;
                new DatePickerDialog(nPAEPSReport, new AepsReportDateSetListener(nPAEPSReport, textView, 0), nPAEPSReport.toYear, nPAEPSReport.toMonth - 1, nPAEPSReport.toDay).show();
                return;
        }
    }
}
