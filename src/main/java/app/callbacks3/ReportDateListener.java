/*
 * Receives the picked date for a credit card report, where kind 0 fills the start date fields and
 * any other kind the end date fields. The chosen date is also written into the given text view as
 * day/month/year, without zero-padding.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NP_IPCreditcardReport;

public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {

    public final int kind;
    public final NP_IPCreditcardReport report;
    public final TextView dateView;

    public ReportDateListener(NP_IPCreditcardReport report, TextView dateView, int kind) {
        this.kind = kind;
        this.report = report;
        this.dateView = dateView;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                int i4 = NP_IPCreditcardReport.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.report, "this$0");
                this.report.day = i3;
                // DatePicker months start at 0, so the index is shifted to 1 to 12 before storing;
                // index 0 becomes month 1.
                this.report.month = i2 + 1;
                this.report.year = i;
                this.dateView.setText(this.report.day + "/" + this.report.month + "/" + this.report.year);
                return;
            default:
                int i5 = NP_IPCreditcardReport.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.report, "this$0");
                // Same conversion as the start date, written to the separate to-date fields so the
                // two choices never overwrite each other.
                this.report.toDay = i3;
                this.report.toMonth = i2 + 1;
                this.report.toYear = i;
                this.dateView.setText(this.report.toDay + "/" + this.report.toMonth + "/" + this.report.toYear);
                return;
        }
    }
}
