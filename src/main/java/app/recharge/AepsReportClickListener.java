/*
 * Handles the clicks of three controls on the AEPS report screen; the mode given at construction
 * picks which one. Modes 0 and 1 open a date picker for the start or end date, starting from the
 * static year, month and day fields on AepsReport, and keep the dialog on the report. Any other
 * mode checks both date fields and the status spinner, copies their values into the report's
 * fields, and sends a SOAP report request. The request goes out through a ConfigBuilder, and a
 * TaggedHolder bound to the report receives the answer.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.AepsReport;

import app.tasks.ConfigBuilder;
import app.wrapper.TaggedHolder;
import app.util.AppConfig;

public final class AepsReportClickListener implements View.OnClickListener {

    /**
     * The report serves as the Context for dialogs and messages and also holds the form state that
     * this listener reads and writes.
     */
    public AepsReportClickListener(AepsReport aepsReport, int i) {
        this.mode = i;
        this.report = aepsReport;
    }

    public final int mode;
    public final AepsReport report;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DateSetListener dateSetListener = new DateSetListener(2);
                int year = AepsReport.fromYear;
                // DatePickerDialog takes a zero-based month, so the stored month is treated as
                // 1–12; for example, a fromMonth of 3 becomes 2, which the picker shows as March.
                int month = AepsReport.fromMonth - 1;
                int day = AepsReport.fromDay;
                AepsReport aepsReport = this.report;
                DatePickerDialog datePickerDialog = new DatePickerDialog(aepsReport, dateSetListener, year, month, day);
                AepsReport aepsReport2 = this.report;
                // The new dialog replaces any earlier one kept on the report and is shown at once;
                // the end-date branch below does the same with toDatePicker.
                aepsReport2.fromDatePicker = datePickerDialog;
                aepsReport2.fromDatePicker.show();
                return;
            case 1:
                DateSetListener dateSetListener2 = new DateSetListener(3);
                int year2 = AepsReport.toYear;
                int month2 = AepsReport.toMonth - 1;
                int day2 = AepsReport.toDay;
                AepsReport aepsReport3 = this.report;
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(aepsReport3, dateSetListener2, year2, month2, day2);
                AepsReport aepsReport4 = this.report;
                aepsReport4.toDatePicker = datePickerDialog2;
                aepsReport4.toDatePicker.show();
                return;
            default:
                // Both empty-date checks show the same message and move focus to the field that
                // failed, so the start date is checked first.
                if (AepsReport.fromDateEdit.getText().toString().length() == 0) {
                    BasePage.showMessage(this.report, 2131230943, this.report.getResources().getString(2131886783));
                    AepsReport.fromDateEdit.requestFocus();
                    return;
                } else if (AepsReport.toDateEdit.getText().toString().length() == 0) {
                    BasePage.showMessage(this.report, 2131230943, this.report.getResources().getString(2131886783));
                    AepsReport.toDateEdit.requestFocus();
                    return;
                } else if (this.report.statusSpinner.getSelectedItemPosition() >= 0) {
                    // The spinner's visible label is turned into the value sent to the server
                    // through statusMap.
                    this.report.selectedStatus = (String) this.report.statusMap.get(this.report.statusSpinner.getSelectedItem().toString());
                    this.report.fromDate = AepsReport.fromDateEdit.getText().toString();
                    this.report.toDate = AepsReport.toDateEdit.getText().toString();
                    try {
                        if (BasePage.isNetworkAvailable(this.report)) {
                            BasePage.showProgress(this.report);
                            // The dates are sent exactly as typed in the fields, the credentials
                            // are trimmed, and SERSMSCODE and CN are sent empty.
                            String request = BasePage.wrapSoapEnvelope("<MRREQ><REQTYPE>CTR</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><SERSMSCODE></SERSMSCODE><FDT>" + this.report.fromDate + "</FDT><TDT>" + this.report.toDate + "</TDT><STATUS>" + this.report.selectedStatus + "</STATUS><CN></CN><SERTYP>" + this.report.serviceType + "</SERTYP></MRREQ>", "CommonTrnReport");
                            ConfigBuilder value = AppConfig.requestBuilder("https://service.example/mRechargewsa/Otherservice.asmx");
                            value.contentType = "application/soap+xml";
                            // getBytes() with no argument encodes the body in the platform's
                            // default charset.
                            value.body = request.getBytes();
                            value.priority = 3;
                            value.tag = "CommonTrnReport";
                            TaggedHolder taggedHolder = new TaggedHolder(24, this.report);
                            value.build().send(taggedHolder);
                            return;
                        } else {
                            BasePage.showMessage(this.report, 2131230943, this.report.getResources().getString(2131886214));
                            return;
                        }
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                } else {
                    BasePage.showMessage(this.report, 2131230943, this.report.getResources().getString(2131886715));
                    this.report.statusSpinner.requestFocus();
                    return;
                }
        }
    }
}
