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

/**
 * One date listener for many report screens; kind picks which screen's static date fields and
 * label get updated, and every kind from 17 upward falls through to the VoucherReportsInput end
 * date.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;

    public DateSetListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Even kinds from 0 to 16 set a start date and odd kinds set an end date, except 4 and 15,
        // which set a single date.
        switch (this.kind) {
            case 0:
                AEPSSettlementReport.fromDay = dayOfMonth;
                // DatePicker months are zero-based, so one is added; picking March stores 3, not
                // 2.
                AEPSSettlementReport.fromMonth = month + 1;
                AEPSSettlementReport.fromYear = year;
                // The label is day/month/year with no zero padding and a trailing space, so 5
                // March 2024 shows as "5/3/2024 ".
                AEPSSettlementReport.fromDateText.setText(AEPSSettlementReport.fromDay + "/" + AEPSSettlementReport.fromMonth + "/" + AEPSSettlementReport.fromYear + " ");
                return;
            case 1:
                AEPSSettlementReport.toDay = dayOfMonth;
                // Same one-based month rule applies to every end date below.
                AEPSSettlementReport.toMonth = month + 1;
                AEPSSettlementReport.toYear = year;
                AEPSSettlementReport.toDateText.setText(AEPSSettlementReport.toDay + "/" + AEPSSettlementReport.toMonth + "/" + AEPSSettlementReport.toYear + " ");
                return;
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
            case 4:
                ComplaintStatus.day = dayOfMonth;
                ComplaintStatus.month = month + 1;
                ComplaintStatus.year = year;
                // ComplaintStatus keeps only one date, so this kind has no matching end-date kind.
                ComplaintStatus.dateText.setText(ComplaintStatus.day + "/" + ComplaintStatus.month + "/" + ComplaintStatus.year + " ");
                return;
            case 5:
                MemberDiscLedgerReportInput.fromDay = dayOfMonth;
                MemberDiscLedgerReportInput.fromMonth = month + 1;
                MemberDiscLedgerReportInput.fromYear = year;
                MemberDiscLedgerReportInput.fromDateText.setText(MemberDiscLedgerReportInput.fromDay + "/" + MemberDiscLedgerReportInput.fromMonth + "/" + MemberDiscLedgerReportInput.fromYear + " ");
                return;
            case 6:
                MemberDiscLedgerReportInput.toDay = dayOfMonth;
                MemberDiscLedgerReportInput.toMonth = month + 1;
                MemberDiscLedgerReportInput.toYear = year;
                MemberDiscLedgerReportInput.toDateText.setText(MemberDiscLedgerReportInput.toDay + "/" + MemberDiscLedgerReportInput.toMonth + "/" + MemberDiscLedgerReportInput.toYear + " ");
                return;
            case 7:
                MemberLedger.fromDay = dayOfMonth;
                MemberLedger.fromMonth = month + 1;
                MemberLedger.fromYear = year;
                MemberLedger.fromDateText.setText(MemberLedger.fromDay + "/" + MemberLedger.fromMonth + "/" + MemberLedger.fromYear + " ");
                return;
            case 8:
                MemberLedger.toDay = dayOfMonth;
                MemberLedger.toMonth = month + 1;
                MemberLedger.toYear = year;
                MemberLedger.toDateText.setText(MemberLedger.toDay + "/" + MemberLedger.toMonth + "/" + MemberLedger.toYear + " ");
                return;
            case 9:
                MyLedger.fromDay = dayOfMonth;
                MyLedger.fromMonth = month + 1;
                MyLedger.fromYear = year;
                MyLedger.fromDateText.setText(MyLedger.fromDay + "/" + MyLedger.fromMonth + "/" + MyLedger.fromYear + " ");
                return;
            case 10:
                MyLedger.toDay = dayOfMonth;
                MyLedger.toMonth = month + 1;
                MyLedger.toYear = year;
                MyLedger.toDateText.setText(MyLedger.toDay + "/" + MyLedger.toMonth + "/" + MyLedger.toYear + " ");
                return;
            case 11:
                OSerRptInput.fromDay = dayOfMonth;
                OSerRptInput.fromMonth = month + 1;
                OSerRptInput.fromYear = year;
                OSerRptInput.fromDateText.setText(OSerRptInput.fromDay + "/" + OSerRptInput.fromMonth + "/" + OSerRptInput.fromYear + " ");
                return;
            case 12:
                OSerRptInput.toDay = dayOfMonth;
                OSerRptInput.toMonth = month + 1;
                OSerRptInput.toYear = year;
                OSerRptInput.toDateText.setText(OSerRptInput.toDay + "/" + OSerRptInput.toMonth + "/" + OSerRptInput.toYear + " ");
                return;
            case 13:
                TransactionReportInput.fromDay = dayOfMonth;
                TransactionReportInput.fromMonth = month + 1;
                TransactionReportInput.fromYear = year;
                TransactionReportInput.fromDateText.setText(TransactionReportInput.fromDay + "/" + TransactionReportInput.fromMonth + "/" + TransactionReportInput.fromYear + " ");
                return;
            case 14:
                TransactionReportInput.toDay = dayOfMonth;
                TransactionReportInput.toMonth = month + 1;
                TransactionReportInput.toYear = year;
                TransactionReportInput.toDateText.setText(TransactionReportInput.toDay + "/" + TransactionReportInput.toMonth + "/" + TransactionReportInput.toYear + " ");
                return;
            case 15:
                VoucherEntry.day = dayOfMonth;
                VoucherEntry.month = month + 1;
                VoucherEntry.year = year;
                // VoucherEntry also has a single date field rather than a range.
                VoucherEntry.dateText.setText(VoucherEntry.day + "/" + VoucherEntry.month + "/" + VoucherEntry.year + " ");
                return;
            case 16:
                VoucherReportsInput.fromDay = dayOfMonth;
                VoucherReportsInput.fromMonth = month + 1;
                VoucherReportsInput.fromYear = year;
                VoucherReportsInput.fromDateText.setText(VoucherReportsInput.fromDay + "/" + VoucherReportsInput.fromMonth + "/" + VoucherReportsInput.fromYear + " ");
                return;
            default:
                // The default branch catches kind 17 and any unexpected value, writing them all to
                // this end date.
                VoucherReportsInput.toDay = dayOfMonth;
                VoucherReportsInput.toMonth = month + 1;
                VoucherReportsInput.toYear = year;
                VoucherReportsInput.toDateText.setText(VoucherReportsInput.toDay + "/" + VoucherReportsInput.toMonth + "/" + VoucherReportsInput.toYear + " ");
                return;
        }
    }
}
