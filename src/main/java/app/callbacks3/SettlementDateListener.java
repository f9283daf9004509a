/*
 * Date picker callback for the settlement report. Mode 0 stores the chosen date in the end fields
 * and any other mode in the current fields; either way the date is written to the given TextView
 * as day/month/year.
 */
package app.callbacks3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nornenix.NPSettlementReport;

public final class SettlementDateListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final NPSettlementReport report;
    public final TextView dateView;

    public SettlementDateListener(NPSettlementReport report, TextView dateView, int mode) {
        this.mode = mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        NPSettlementReport this_ = this.report;
        TextView textView = this.dateView;
        switch (this.mode) {
            case 0:
                int i = NPSettlementReport.DEFAULT_INDEX;
                this_.endDay = dayOfMonth;
                // DatePicker months start at zero, so 1 is added. Day 7 with monthOfYear 2 shows
                // as 7/3/ followed by the year, with no zero padding.
                this_.endMonth = monthOfYear + 1;
                this_.endYear = year;
                textView.setText(this_.endDay + "/" + this_.endMonth + "/" + this_.endYear);
                return;
            default:
                int i2 = NPSettlementReport.DEFAULT_INDEX;
                // Same conversion, but into the current* fields, so the end and current dates are
                // kept apart.
                this_.currentDay = dayOfMonth;
                this_.currentMonth = monthOfYear + 1;
                this_.currentYear = year;
                textView.setText(this_.currentDay + "/" + this_.currentMonth + "/" + this_.currentYear);
                return;
        }
    }
}
