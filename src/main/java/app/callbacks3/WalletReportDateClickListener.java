/*
 * Shows a DatePickerDialog for NPWalletReport on click, starting from the day, month and year
 * fields when kind is 0 and from the to fields otherwise. The set listener gets kind 1 for the
 * start date and 0 for the end date, the numbering WalletReportDateSetListener expects.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

public final class WalletReportDateClickListener implements View.OnClickListener {
    public final int kind;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletReportDateClickListener(NPWalletReport nPWalletReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPWalletReport;
        this.dateView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NPWalletReport nPWalletReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredFrom = NPWalletReport.defaultValue;
                // One is subtracted because the picker counts months from 0 while the report
                // stores them from 1.
                new DatePickerDialog(nPWalletReport, new WalletReportDateSetListener(nPWalletReport, textView, 1), nPWalletReport.year, nPWalletReport.month - 1, nPWalletReport.day).show();
                return;
            default:
                int ignoredTo = NPWalletReport.defaultValue;
                new DatePickerDialog(nPWalletReport, new WalletReportDateSetListener(nPWalletReport, textView, 0), nPWalletReport.toYear, nPWalletReport.toMonth - 1, nPWalletReport.toDay).show();
                return;
        }
    }
}
