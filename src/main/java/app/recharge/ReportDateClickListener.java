/*
 * Drives a report input screen. Mode 0 opens the from-date picker, mode 1 the to-date picker, and
 * any other mode validates the form and sends the report request. The date parts live in static
 * fields of OSerRptInput, which the pickers start from and the range check reads. Submission
 * copies the chosen type, operator and dates into the screen and into static ComplaintRequest
 * fields. It then runs a ComplaintRequest with a ResponseHandler bound to this listener.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.OSerRptInput;

import app.callbacks2.ComplaintRequest;
import logging.ErrorLogger;
import app.model.OperatorInfo;

public final class ReportDateClickListener implements View.OnClickListener {
    public final int mode;
    public final OSerRptInput activity;

    public ReportDateClickListener(OSerRptInput input, int i) {
        this.mode = i;
        this.activity = input;
    }

    @Override
    public final void onClick(View view) {
        OSerRptInput input;
        View focusView;
        switch (this.mode) {
            case 0:
                DateSetListener fromDateListener = new DateSetListener(11);
                int year = OSerRptInput.currentYear;
                // DatePickerDialog counts months from 0, so the stored month is reduced by one; a
                // stored 3 opens the picker on March.
                int month = OSerRptInput.currentMonth - 1;
                int day = OSerRptInput.currentDay;
                OSerRptInput fromInput = this.activity;
                fromInput.fromDatePicker = new DatePickerDialog(fromInput, fromDateListener, year, month, day);
                fromInput.fromDatePicker.show();
                return;
            case 1:
                // The to-date picker starts from the selected* fields rather than the current*
                // ones used for the from date.
                DateSetListener toDateListener = new DateSetListener(12);
                int toYear = OSerRptInput.selectedYear;
                int toMonth = OSerRptInput.selectedMonth - 1;
                int toDay = OSerRptInput.selectedDay;
                OSerRptInput toInput = this.activity;
                toInput.toDatePicker = new DatePickerDialog(toInput, toDateListener, toYear, toMonth, toDay);
                toInput.toDatePicker.show();
                return;
            default:
                // Validation stops at the first problem, shows its message and focuses that view.
                // The order is: empty from date, empty to date, then no selection (position below
                // 0) in typeSpinner or in operatorSpinner.
                if (OSerRptInput.fromDateView.getText().toString().length() == 0) {
                    input = this.activity;
                    BasePage.showMessage(input, 2131230943, input.getResources().getString(2131886783));
                    focusView = OSerRptInput.fromDateView;
                } else if (OSerRptInput.toDateView.getText().toString().length() == 0) {
                    input = this.activity;
                    BasePage.showMessage(input, 2131230943, input.getResources().getString(2131886783));
                    focusView = OSerRptInput.toDateView;
                } else if (this.activity.typeSpinner.getSelectedItemPosition() < 0) {
                    input = this.activity;
                    BasePage.showMessage(input, 2131230943, input.getResources().getString(2131886715));
                    focusView = this.activity.typeSpinner;
                } else if (this.activity.operatorSpinner.getSelectedItemPosition() < 0) {
                    input = this.activity;
                    BasePage.showMessage(input, 2131230943, input.getResources().getString(2131886711));
                    focusView = this.activity.operatorSpinner;
                } else {
                    OSerRptInput report = this.activity;
                    String type = report.typeSpinner.getSelectedItem().toString();
                    // typeMap turns the spinner's display text into the code sent. The operator
                    // code is the smsCode of the OperatorInfo at the same position in
                    // operatorList, so that list must follow the spinner's order.
                    report.selectedType = (String) report.typeMap.get(type);
                    report.selectedOperator = ((OperatorInfo) report.operatorList.get(report.operatorSpinner.getSelectedItemPosition())).smsCode;
                    report.fromDate = OSerRptInput.fromDateView.getText().toString();
                    report.toDate = OSerRptInput.toDateView.getText().toString();
                    int startMonth = OSerRptInput.currentMonth;
                    int startYear = OSerRptInput.currentYear;
                    int startDay = OSerRptInput.currentDay;
                    int endMonth = OSerRptInput.selectedMonth;
                    int endYear = OSerRptInput.selectedYear;
                    int endDay = OSerRptInput.selectedDay;
                    // The range check uses the static current* parts as the start and the
                    // selected* parts as the end, not the text in the date views. A false result
                    // returns here without any message of its own.
                    if (BasePage.isValidDateRange(report, startMonth, startYear, startDay, endMonth, endYear, endDay)) {
                        try {
                            if (BasePage.isNetworkAvailable(report)) {
                                ResponseHandler callback = new ResponseHandler(14, this);
                                ComplaintRequest request = new ComplaintRequest(2);
                                request.context = report;
                                // These ComplaintRequest fields are static, so they are shared by
                                // every instance and must be set before execute runs.
                                ComplaintRequest.fromDate = report.fromDate;
                                ComplaintRequest.toDate = report.toDate;
                                ComplaintRequest.operatorCode = report.selectedOperator;
                                ComplaintRequest.typeCode = report.selectedType;
                                request.callback = callback;
                                request.execute();
                                return;
                            }
                            // With no network, a message is shown and no request is sent.
                            BasePage.showMessage(report, 2131230943, report.getResources().getString(2131886214));
                            return;
                        } catch (Exception e) {
                            // Exceptions while building or starting the request are printed and
                            // logged only.
                            e.printStackTrace();
                            ErrorLogger.log(e);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                focusView.requestFocus();
                return;
        }
    }
}
