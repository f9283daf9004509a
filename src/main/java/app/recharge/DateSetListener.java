/*
 * Receives the date chosen in a DatePickerDialog, copies it into static day, month and year fields
 * on one of several report or entry screens, and shows it in that screen's date text view. The
 * kind value fixed at construction picks the target set of fields and view, so each listener
 * instance serves one picker. The screens keep their date state in these static fields, so the
 * stored numbers and the shown text agree only while every pick goes through this method. The
 * target text view is used without a null check, so it has to exist before a date is picked.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.belvador.dashboard.AEPSSettlementReport;
import com.belvador.dashboard.AepsReport;
import com.belvador.dashboard.ComplaintStatus;
import com.belvador.dashboard.MemberDiscLedgerReportInput;
import com.belvador.dashboard.MemberLedger;
import com.belvador.dashboard.MyLedger;
import com.belvador.dashboard.OSerRptInput;
import com.belvador.dashboard.TransactionReportInput;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.VoucherReportsInput;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the destination. Values 0 to 16 each map to one set of screen fields. Any other
     * value, including 17 or a negative number, falls through to the VoucherReportsInput to-date
     * fields.
     */
    public final int kind;

    public DateSetListener(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the picked date and formats it as day/month/year, with no zero padding and a trailing
     * space. For example, a picker reply of month 2 and day 5 is stored as month 3 and shown as
     * "5/3/<year> ".
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                AEPSSettlementReport.fromDay = dayOfMonth;
                // DatePicker months are zero-based, so one is added before storing. Every case
                // stores the one-based month, so code reading these fields gets 1 to 12.
                AEPSSettlementReport.fromMonth = month + 1;
                AEPSSettlementReport.fromYear = year;
                // The text is built from the fields just written rather than from the parameters,
                // so it shows exactly what the screen stores. Each case returns straight after, so
                // no other screen is touched.
                AEPSSettlementReport.fromDateText.setText(AEPSSettlementReport.fromDay + "/" + AEPSSettlementReport.fromMonth + "/" + AEPSSettlementReport.fromYear + " ");
                return;
            case 1:
                AEPSSettlementReport.toDay = dayOfMonth;
                AEPSSettlementReport.toMonth = month + 1;
                AEPSSettlementReport.toYear = year;
                AEPSSettlementReport.toDateText.setText(AEPSSettlementReport.toDay + "/" + AEPSSettlementReport.toMonth + "/" + AEPSSettlementReport.toYear + " ");
                return;
            // Kinds 2 and 3 do for the AepsReport screen what 0 and 1 do for the settlement
            // report, setting its from and to dates.
            case 2:
                AepsReport.fromDay = dayOfMonth;
                AepsReport.fromMonth = month + 1;
                AepsReport.fromYear = year;
                AepsReport.fromDateText.setText(AepsReport.fromDay + "/" + AepsReport.fromMonth + "/" + AepsReport.fromYear + " ");
                return;
            case 3:
                AepsReport.toDay = dayOfMonth;
                AepsReport.toMonth = month + 1;
                AepsReport.toYear = year;
                AepsReport.toDateText.setText(AepsReport.toDay + "/" + AepsReport.toMonth + "/" + AepsReport.toYear + " ");
                return;
            // ComplaintStatus keeps a single date, so only kind 4 targets it.
            case 4:
                ComplaintStatus.day = dayOfMonth;
                ComplaintStatus.month = month + 1;
                ComplaintStatus.year = year;
                ComplaintStatus.dateText.setText(ComplaintStatus.day + "/" + ComplaintStatus.month + "/" + ComplaintStatus.year + " ");
                return;
            // For kinds 5 to 12, each screen's current fields back its from-date view and its
            // selected fields back its to-date view.
            case 5:
                MemberDiscLedgerReportInput.currentDay = dayOfMonth;
                MemberDiscLedgerReportInput.currentMonth = month + 1;
                MemberDiscLedgerReportInput.currentYear = year;
                MemberDiscLedgerReportInput.fromDateView.setText(MemberDiscLedgerReportInput.currentDay + "/" + MemberDiscLedgerReportInput.currentMonth + "/" + MemberDiscLedgerReportInput.currentYear + " ");
                return;
            case 6:
                MemberDiscLedgerReportInput.selectedDay = dayOfMonth;
                MemberDiscLedgerReportInput.selectedMonth = month + 1;
                MemberDiscLedgerReportInput.selectedYear = year;
                MemberDiscLedgerReportInput.toDateView.setText(MemberDiscLedgerReportInput.selectedDay + "/" + MemberDiscLedgerReportInput.selectedMonth + "/" + MemberDiscLedgerReportInput.selectedYear + " ");
                return;
            case 7:
                MemberLedger.currentDay = dayOfMonth;
                MemberLedger.currentMonth = month + 1;
                MemberLedger.currentYear = year;
                MemberLedger.fromDateView.setText(MemberLedger.currentDay + "/" + MemberLedger.currentMonth + "/" + MemberLedger.currentYear + " ");
                return;
            case 8:
                MemberLedger.selectedDay = dayOfMonth;
                MemberLedger.selectedMonth = month + 1;
                MemberLedger.selectedYear = year;
                MemberLedger.toDateView.setText(MemberLedger.selectedDay + "/" + MemberLedger.selectedMonth + "/" + MemberLedger.selectedYear + " ");
                return;
            case 9:
                MyLedger.currentDay = dayOfMonth;
                MyLedger.currentMonth = month + 1;
                MyLedger.currentYear = year;
                MyLedger.fromDateView.setText(MyLedger.currentDay + "/" + MyLedger.currentMonth + "/" + MyLedger.currentYear + " ");
                return;
            case 10:
                MyLedger.selectedDay = dayOfMonth;
                MyLedger.selectedMonth = month + 1;
                MyLedger.selectedYear = year;
                MyLedger.toDateView.setText(MyLedger.selectedDay + "/" + MyLedger.selectedMonth + "/" + MyLedger.selectedYear + " ");
                return;
            case 11:
                OSerRptInput.currentDay = dayOfMonth;
                OSerRptInput.currentMonth = month + 1;
                OSerRptInput.currentYear = year;
                OSerRptInput.fromDateView.setText(OSerRptInput.currentDay + "/" + OSerRptInput.currentMonth + "/" + OSerRptInput.currentYear + " ");
                return;
            case 12:
                OSerRptInput.selectedDay = dayOfMonth;
                OSerRptInput.selectedMonth = month + 1;
                OSerRptInput.selectedYear = year;
                OSerRptInput.toDateView.setText(OSerRptInput.selectedDay + "/" + OSerRptInput.selectedMonth + "/" + OSerRptInput.selectedYear + " ");
                return;
            // For TransactionReportInput, the day, month and year fields feed fromDateText, and
            // the fields named from feed toDateText. Code reading these values must follow that
            // pairing rather than the names.
            case 13:
                TransactionReportInput.day = dayOfMonth;
                TransactionReportInput.month = month + 1;
                TransactionReportInput.year = year;
                TransactionReportInput.fromDateText.setText(TransactionReportInput.day + "/" + TransactionReportInput.month + "/" + TransactionReportInput.year + " ");
                return;
            case 14:
                TransactionReportInput.fromDay = dayOfMonth;
                TransactionReportInput.fromMonth = month + 1;
                TransactionReportInput.fromYear = year;
                TransactionReportInput.toDateText.setText(TransactionReportInput.fromDay + "/" + TransactionReportInput.fromMonth + "/" + TransactionReportInput.fromYear + " ");
                return;
            // VoucherEntry also has one date, kept in its current fields.
            case 15:
                VoucherEntry.currentDay = dayOfMonth;
                VoucherEntry.currentMonth = month + 1;
                VoucherEntry.currentYear = year;
                VoucherEntry.dateText.setText(VoucherEntry.currentDay + "/" + VoucherEntry.currentMonth + "/" + VoucherEntry.currentYear + " ");
                return;
            case 16:
                VoucherReportsInput.fromDay = dayOfMonth;
                VoucherReportsInput.fromMonth = month + 1;
                VoucherReportsInput.fromYear = year;
                VoucherReportsInput.fromDateText.setText(VoucherReportsInput.fromDay + "/" + VoucherReportsInput.fromMonth + "/" + VoucherReportsInput.fromYear + " ");
                return;
            // Kind 16 sets the VoucherReportsInput from date above. Every value outside 0 to 16
            // lands here and sets its to date.
            default:
                VoucherReportsInput.toDay = dayOfMonth;
                VoucherReportsInput.toMonth = month + 1;
                VoucherReportsInput.toYear = year;
                VoucherReportsInput.toDateText.setText(VoucherReportsInput.toDay + "/" + VoucherReportsInput.toMonth + "/" + VoucherReportsInput.toYear + " ");
                return;
        }
    }
}
