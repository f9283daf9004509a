/*
 * Handles the transaction report screen: kind 0 opens the first date picker, kind 1 the second,
 * and every other kind validates the inputs and requests the report. The submit path reads the
 * dates from static TransactionReportInput fields and maps the chosen report label to a code
 * through ReportType. It takes the operator's SMS code by spinner position, then sends a
 * TransactionController request. The answer goes either to ResponseRouter tag 15 along with the
 * member text or to ResponseHandler tag 21, depending on the user level.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.TransactionReportInput;

import logging.ErrorLogger;
import app.model.OperatorInfo;
import state.AmountState;
import app.transaction.TransactionController;

public final class TransactionReportClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionReportInput owner;

    public TransactionReportClickListener(TransactionReportInput transactionReportInput, int kind) {
        this.kind = kind;
        this.owner = transactionReportInput;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog fromDatePicker;
        switch (this.kind) {
            default:
                if (TransactionReportInput.fromDateInput.getText().toString().length() == 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886783));
                    TransactionReportInput.fromDateInput.requestFocus();
                    return;
                }
                if (TransactionReportInput.toDateInput.getText().toString().length() == 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886783));
                    TransactionReportInput.toDateInput.requestFocus();
                    return;
                }
                // getSelectedItemPosition returns -1 when nothing is selected, so a negative value
                // means the spinner is empty.
                if (this.owner.myspinner.getSelectedItemPosition() < 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886715));
                    this.owner.myspinner.requestFocus();
                    return;
                }
                if (this.owner.spinner_services.getSelectedItemPosition() >= 0) {
                    String selectedType = this.owner.myspinner.getSelectedItem().toString();
                    this.owner.RType = ((String) this.owner.ReportType.get(selectedType));
                    // The service spinner position indexes operator_list directly, so both must
                    // share one order.
                    this.owner.SelectedOpCode = ((OperatorInfo) this.owner.operator_list.get(this.owner.spinner_services.getSelectedItemPosition())).smsCode;
                    this.owner.FromDatetranctn = TransactionReportInput.fromDateInput.getText().toString();
                    this.owner.ToDatetranctn = TransactionReportInput.toDateInput.getText().toString();
                    // The range check gets month, year and day first, then fromMonth, fromYear and
                    // fromDay; when it fails, nothing is sent from here.
                    if (BasePage.isValidDateRange(this.owner, TransactionReportInput.month, TransactionReportInput.year, TransactionReportInput.day, TransactionReportInput.fromMonth, TransactionReportInput.fromYear, TransactionReportInput.fromDay)) {
                        try {
                            if (BasePage.isNetworkAvailable(this.owner)) {
                                // For example, with requiredLevel 3, only currentLevel 2 takes the
                                // router path with memberText; 1 or 3 take the handler path.
                                if (AmountState.currentLevel == AmountState.requiredLevel - 1) {
                                    new TransactionController(this.owner, new ResponseRouter(15, this), this.owner.FromDatetranctn, this.owner.ToDatetranctn, this.owner.SelectedOpCode, this.owner.RType, this.owner.memberText).performRequest();
                                    return;
                                } else {
                                    new TransactionController(this.owner, new ResponseHandler(21, this), this.owner.FromDatetranctn, this.owner.ToDatetranctn, this.owner.SelectedOpCode, this.owner.RType).performRequest();
                                    return;
                                }
                            } else {
                                BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886214));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorLogger.log(e);
                            return;
                        }
                    }
                    return;
                } else {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886711));
                    this.owner.spinner_services.requestFocus();
                    return;
                }
            case 1:
                // Subtracting 1 turns the stored month into the 0-based month DatePickerDialog
                // expects, so a stored 3 opens March. This picker starts at the from fields and
                // reports to DateSetListener 14.
                DatePickerDialog toDatePicker = new DatePickerDialog(this.owner, new DateSetListener(14), TransactionReportInput.fromYear, TransactionReportInput.fromMonth - 1, TransactionReportInput.fromDay);
                this.owner.todatepicker = toDatePicker;
                this.owner.todatepicker.show();
                return;
            case 0:
                // This picker starts at year, month and day and reports to DateSetListener 13.
                fromDatePicker = new DatePickerDialog(this.owner, new DateSetListener(13), TransactionReportInput.year, TransactionReportInput.month - 1, TransactionReportInput.day);
                this.owner.datepicker = fromDatePicker;
                this.owner.datepicker.show();
                break;
        }
    }
};
