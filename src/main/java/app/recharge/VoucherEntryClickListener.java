/*
 * Handles the voucher entry screen: kind 0 opens VoucherReportsInput with activity_name set to
 * VoucherEntry, kind 1 opens a date picker at the current date, and every other kind submits a
 * voucher. Submission copies the inputs into owner fields and checks them in a fixed order. The
 * first failure shows a message and focuses its field. A passing voucher is sent as a
 * MemberVoucherEntry ApiRequest whose answer goes to ResponseHandler tag 22.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.VoucherReportsInput;

import app.callbacks2.ApiRequest;
import crash.CrashHandler;

public final class VoucherEntryClickListener implements View.OnClickListener {
    public final int kind;

    public final VoucherEntry owner;

    public VoucherEntryClickListener(VoucherEntry voucherEntry, int kind) {
        this.kind = kind;
        this.owner = voucherEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                VoucherEntry voucherEntry = this.owner;
                // The voucher number comes from etRefNo, the member code from etAmount and the
                // firm name from etRemarks; the messages and focus calls below follow that
                // mapping.
                voucherEntry.voucherNo = voucherEntry.etRefNo.getText().toString();
                // When the number field is empty, selectedIndex keeps its previous value, but the
                // empty check below returns first.
                if (this.owner.voucherNo.length() != 0) {
                    // Integer.parseInt throws on text that is not a number; that value is treated
                    // as zero so the check below rejects it.
                    try {
                        this.owner.selectedIndex = Integer.parseInt(this.owner.voucherNo);
                    } catch (NumberFormatException e) {
                        this.owner.selectedIndex = 0;
                    }
                }
                this.owner.voucherDate = VoucherEntry.voucherDateInput.getText().toString();
                this.owner.memberCode = this.owner.etAmount.getText().toString();
                this.owner.firmName = this.owner.etRemarks.getText().toString();
                // Each failing check returns, so only the first problem is reported.
                if (this.owner.memberSearch.getText().toString().length() == 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886685));
                    this.owner.memberSearch.requestFocus();
                    return;
                }
                if (this.owner.memberCode.length() == 0) {
                    BasePage.showMessage( this.owner, 2131230943, "Please Enter Ref No");
                    this.owner.etAmount.requestFocus();
                    return;
                }
                if (this.owner.voucherNo.length() == 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886666));
                    this.owner.etRefNo.requestFocus();
                    return;
                }
                if (this.owner.voucherDate.length() == 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886677));
                    VoucherEntry.voucherDateInput.requestFocus();
                    return;
                }
                if (this.owner.firmName.length() == 0) {
                    BasePage.showMessage( this.owner, 2131230943, "Please Enter Remarks");
                    this.owner.etRemarks.requestFocus();
                    return;
                }
                // For example, 007 gives 7 and passes, while 0, -3, 12a or a value beyond int
                // range give zero or less and fail.
                if (this.owner.selectedIndex <= 0) {
                    BasePage.showMessage(this.owner, 2131230943, this.owner.getResources().getString(2131886673));
                    this.owner.etRefNo.requestFocus();
                    return;
                }
                // searchText is sent as the first ApiRequest argument, so an empty one stops the
                // submission.
                if ((this.owner.searchText.isEmpty()) || (this.owner.searchText == null)) {
                    BasePage.showMessage(this.owner, 2131230943, "Firm name is not Valid");
                    this.owner.memberSearch.requestFocus();
                    return;
                }
                try {
                    String msg;
                    // When detailsVisible is false, a message is shown instead of sending.
                    if (this.owner.detailsVisible) {
                        if (BasePage.isNetworkAvailable(this.owner)) {
                            // An invalid date range sends nothing and returns without a message
                            // from here. When the range is valid, the wallet index is sent as
                            // text, so 1 becomes "1".
                            if (BasePage.isValidDateRange(this.owner, VoucherEntry.currentMonth, VoucherEntry.currentYear, VoucherEntry.currentDay, VoucherEntry.selectedMonth, VoucherEntry.selectedYear, VoucherEntry.selectedDay))
                                new ApiRequest(this.owner, new ResponseHandler(22, this), this.owner.searchText, this.owner.memberCode, this.owner.voucherNo, this.owner.voucherDate, this.owner.firmName, ""+ BaseActivity.selectedWalletIndex, "").send("MemberVoucherEntry");
                            return;
                        }
                        msg = this.owner.getResources().getString(2131886214);
                    } else {
                        msg = this.owner.getResources().getString(2131886782);
                    }
                    BasePage.showMessage( this.owner, 2131230943, msg);
                    return;
                } catch (Exception e) {
                    // Exceptions here are neither printed nor shown; a CrashHandler becomes the
                    // default for later uncaught exceptions.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(owner));
                }
                return;
            case 1:
                // The stored current month is reduced by 1 for the 0-based DatePickerDialog, and
                // the pick goes to DateSetListener 15.
                DatePickerDialog datePicker = new DatePickerDialog(this.owner, new DateSetListener(15), VoucherEntry.currentYear, VoucherEntry.currentMonth - 1, VoucherEntry.currentDay);
                this.owner.datepickerDialog = datePicker;
                this.owner.datepickerDialog.show();
                return;
            case 0:
                Intent intent = new Intent(this.owner, VoucherReportsInput.class);
                intent.putExtra("activity_name", "VoucherEntry");
                this.owner.startActivity(intent);
                return;
        }
    }
};
