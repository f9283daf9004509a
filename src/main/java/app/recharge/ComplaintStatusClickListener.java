/*
 * Handles two buttons on the ComplaintStatus screen, chosen by the mode given at construction.
 * Mode 0 opens a date picker seeded from ComplaintStatus's static year, month and day, and sends
 * the picked date to DateSetListener mode 4. Any other mode checks the complaint ID field, the
 * static date field and the list-all checkbox against each other. If they pass and the network is
 * available, it fills ComplaintRequest's static fields and runs a request whose callback wraps
 * this listener in a TaggedHolder.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.ComplaintStatus;

import logging.ErrorLogger;
import app.callbacks2.ComplaintRequest;
import app.wrapper.TaggedHolder;

public final class ComplaintStatusClickListener implements View.OnClickListener {
    public final int mSwitchingField;
    public final ComplaintStatus status;

    public ComplaintStatusClickListener(ComplaintStatus complaintStatus, int mode) {
        this.mSwitchingField = mode;
        this.status = complaintStatus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mSwitchingField) {
            case 0:
                ComplaintStatus complaintStatus = this.status;
                // The picker's month argument is zero-based, so the one-based
                // ComplaintStatus.month is shifted down by one; for example 3 becomes 2. The
                // dialog is stored on the screen before it is shown.
                complaintStatus.datePickerDialog = new DatePickerDialog(complaintStatus, new DateSetListener(4), ComplaintStatus.year, ComplaintStatus.month - 1, ComplaintStatus.day);
                this.status.datePickerDialog.show();
                return;
            default:
                ComplaintStatus cs_Status = this.status;
                String statement_Info = cs_Status.complaintIdEdit.getText().toString();
                String info_Wrapper = ComplaintStatus.dateText.getText().toString();
                String complaint_Date_Value;
                // Without list-all, exactly one of complaint ID and date must be filled. Both
                // empty or both filled is refused, and focus moves to the ID field.
                if (!cs_Status.listAllCheck.isChecked()) {
                    if (statement_Info.length() == 0 && info_Wrapper.length() == 0) {
                        complaint_Date_Value = "Please fill any one from Complaint ID" + " " + " OR Complaint Date ";
                        BasePage.showMessage(cs_Status, 2131230943, complaint_Date_Value);
                        cs_Status.complaintIdEdit.requestFocus();
                        return;
                    }
                    if (statement_Info.length() != 0 && info_Wrapper.length() != 0) {
                        complaint_Date_Value = "Please fill only one from Complaint ID" + " " + " OR Complaint Date ";
                        BasePage.showMessage(cs_Status, 2131230943, complaint_Date_Value);
                        cs_Status.complaintIdEdit.requestFocus();
                        return;
                    }
                } else {
                    // With list-all checked, both fields must be empty. The both-filled test comes
                    // first only to choose its wording; the next test catches either field filled
                    // alone.
                    if (statement_Info.length() > 0 && info_Wrapper.length() > 0) {
                        complaint_Date_Value = "Please Remove the value of Complaint ID" + " AND Complaint Date";
                        BasePage.showMessage(cs_Status, 2131230943, complaint_Date_Value);
                        cs_Status.complaintIdEdit.requestFocus();
                        return;
                    }
                    if (statement_Info.length() > 0 || info_Wrapper.length() > 0) {
                        BasePage.showMessage(cs_Status, 2131230943, "Please Remove the value of Complaint ID" + " OR Complaint Date");
                        cs_Status.complaintIdEdit.requestFocus();
                        return;
                    }
                }
                // Only a non-empty date makes setDateRange run before the request.
                if (info_Wrapper.length() > 0) {
                    BasePage.setDateRange(cs_Status, 0, 0, 0, 0, 0, 0);
                }
                try {
                    if (BasePage.isNetworkAvailable(cs_Status)) {
                        TaggedHolder holder = new TaggedHolder(27, this);
                        // ComplaintRequest holds the ID, the date and the response key names in
                        // static fields. They are set on the class before execute, and every
                        // instance sees the same values.
                        ComplaintRequest request = new ComplaintRequest(3);
                        request.context = cs_Status;
                        ComplaintRequest.complaintId = statement_Info;
                        ComplaintRequest.complaintDate = info_Wrapper;
                        ComplaintRequest.keyId = "COMPLAINTID";
                        ComplaintRequest.keySource = "COMPLAINTDATE";
                        ComplaintRequest.keyType = "COMPLAINTTYPE";
                        ComplaintRequest.keyRemark = "DESCRIPTION";
                        ComplaintRequest.keyDetail = "STATUS";
                        // The reply goes through the TaggedHolder built with tag 27 around this
                        // listener.
                        request.callback = holder;
                        request.execute();
                    } else {
                        BasePage.showMessage(cs_Status, 2131230943, cs_Status.getResources().getString(2131886214));
                    }
                } catch (Exception enable) {
                    enable.printStackTrace();
                    ErrorLogger.log(enable);
                }
                return;
        }
    }
}
