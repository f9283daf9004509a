/*
 * Opens a DatePickerDialog over NPUtilitytransactionReport when clicked, starting from the stored
 * start date in the day, month and year fields when kind is 0, or from toDay, toMonth and toYear
 * otherwise. The chosen date goes to a UtilityReportDateSetListener given the same kind, which
 * updates those fields and dateView.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPUtilitytransactionReport;

public final class UtilityReportDateClickListener implements View.OnClickListener {
    public final int kind;
    public final NPUtilitytransactionReport report;
    public final TextView dateView;

    public UtilityReportDateClickListener(NPUtilitytransactionReport nPUtilitytransactionReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPUtilitytransactionReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NPUtilitytransactionReport nPUtilitytransactionReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredFrom = NPUtilitytransactionReport.defaultValue;
                // The report keeps 1-based months while the picker wants 0-based ones, so a stored
                // month of 1 opens on index 0.
                new DatePickerDialog(nPUtilitytransactionReport, new UtilityReportDateSetListener(nPUtilitytransactionReport, textView, 0), nPUtilitytransactionReport.year, nPUtilitytransactionReport.month - 1, nPUtilitytransactionReport.day).show();
                return;
            default:
                int ignoredTo = NPUtilitytransactionReport.defaultValue;
                new DatePickerDialog(nPUtilitytransactionReport, new UtilityReportDateSetListener(nPUtilitytransactionReport, textView, 1), nPUtilitytransactionReport.toYear, nPUtilitytransactionReport.toMonth - 1, nPUtilitytransactionReport.toDay).show();
                return;
        }
    }
}
