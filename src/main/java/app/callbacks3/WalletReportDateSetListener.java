/*
 * Saves the picked date into NPWalletReport and displays it in dateView as day/month/year; kind 0
 * fills toDay, toMonth and toYear, and any other kind fills day, month and year. Because the click
 * listener seeds its dialog from these same fields, reopening the picker starts on the last chosen
 * date.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPWalletReport;

public final class WalletReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletReportDateSetListener(NPWalletReport nPWalletReport, TextView textView, int i) {
        this.kind = i;
        this.report = nPWalletReport;
        this.dateView = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        NPWalletReport nPWalletReport = this.report;
        TextView textView = this.dateView;
        switch (kind) {
            case 0:
                int ignoredTo = NPWalletReport.defaultValue;
                nPWalletReport.toDay = dayOfMonth;
                // The picker's 0-based month is stored plus one, so month index 4 becomes toMonth
                // 5 and the text reads day/5/year.
                nPWalletReport.toMonth = month + 1;
                nPWalletReport.toYear = year;
                textView.setText(new StringBuilder().append(nPWalletReport.toDay).append("/").append(nPWalletReport.toMonth).append("/").append(nPWalletReport.toYear));
                return;
            default:
                int ignoredFrom = NPWalletReport.defaultValue;
                nPWalletReport.day = dayOfMonth;
                nPWalletReport.month = month + 1;
                nPWalletReport.year = year;
                textView.setText(new StringBuilder().append(nPWalletReport.day).append("/").append(nPWalletReport.month).append("/").append(nPWalletReport.year));
                return;
        }
    }
}
