/*
 * Handles the buttons of the AEPSSettlementReport screen, chosen by index. 0 reveals the filter
 * layout, 1 and 2 open date pickers for the from and to dates, and any other value runs the report
 * search with the chosen type and the two date texts.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlementReport;

public final class ReportClickListener implements View.OnClickListener
{
    public final int index;
    public final AEPSSettlementReport report;

    public ReportClickListener(AEPSSettlementReport report, int i)
    {
        this.index = i;
        this.report = report;
    }

    @Override
    public final void onClick(View v) {

        switch (this.index) {
            case 0:
                this.report.filterLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The static from-date fields hold a 1-based month, while DatePickerDialog takes
                // 0-based months, so a stored 3 opens the picker at month index 2.
                // DateSetListener(0) receives the chosen from date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(report, new DateSetListener(0), AEPSSettlementReport.fromYear, AEPSSettlementReport.fromMonth - 1, AEPSSettlementReport.fromDay);
                this.report.fromDatePicker = datePickerDialog;
                this.report.fromDatePicker.show();
                break;

            case 2:
                // Works like the from picker, for the to-date fields, with DateSetListener(1).
                DatePickerDialog datePickerDialog_1 = new DatePickerDialog(report, new DateSetListener(1), AEPSSettlementReport.toYear, AEPSSettlementReport.toMonth - 1, AEPSSettlementReport.toDay);
                this.report.toDatePicker = datePickerDialog_1;
                this.report.toDatePicker.show();
                break;
            default:
                AEPSSettlementReport aepsSettlementReport = this.report;
                // A negative position means the spinner has no selection, so the search stops with
                // a message and focus moves to the spinner.
                if (aepsSettlementReport.typeSpinner.getSelectedItemPosition() < 0) {
                    BasePage.showMessage(aepsSettlementReport, 2131230943, aepsSettlementReport.getResources().getString(2131886715));
                    aepsSettlementReport.typeSpinner.requestFocus();
                } else {
                    String str = aepsSettlementReport.typeSpinner.getSelectedItem().toString();
                    // The visible spinner text is mapped to its type value through typeMap; a text
                    // missing from the map gives null.
                    aepsSettlementReport.selectedType = (String) aepsSettlementReport.typeMap.get(str);
                    aepsSettlementReport.fromDate = AEPSSettlementReport.fromDateText.getText().toString();
                    aepsSettlementReport.toDate = AEPSSettlementReport.toDateText.getText().toString();
                    aepsSettlementReport.loadReport(aepsSettlementReport.selectedType, aepsSettlementReport.fromDate, aepsSettlementReport.toDate);
                }
                break;
        }

    }
}
