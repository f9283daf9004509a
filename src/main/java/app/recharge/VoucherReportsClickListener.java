/*
 * Handles three clicks on the voucher report screen, picked by mode. Modes 0 and 1 open date
 * pickers for the from and to dates, preset from the static year, month and day fields of
 * VoucherReportsInput. Any other mode validates both dates and starts the report fetch. When
 * AppConfig.walletMode is 2, it first asks which wallet to use.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import app.util.AppConfig;
import crash.CrashHandler;
import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.R;
import com.belvador.dashboard.VoucherReportsInput;

public final class VoucherReportsClickListener implements View.OnClickListener {
    public final int mode;
    public final VoucherReportsInput input;

    public VoucherReportsClickListener(VoucherReportsInput input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        VoucherReportsInput input = this.input;
        switch (mode) {
            case 0:
                {
                    // Stored months are one-based while DatePickerDialog takes zero-based months,
                    // hence the - 1. A stored 3 is passed as 2, which the dialog shows as March.
                    // The dialog is kept in fromDatePicker.
                    input.fromDatePicker =
                            new DatePickerDialog(
                                    input,
                                    new DateSetListener(16),
                                    VoucherReportsInput.fromYear,
                                    VoucherReportsInput.fromMonth - 1,
                                    VoucherReportsInput.fromDay);
                    input.fromDatePicker.show();
                    break;
                }
            case 1:
                // Same as the from picker, but using the to fields, and the dialog is kept in
                // toDatePicker.
                input.toDatePicker =
                        new DatePickerDialog(
                                input,
                                new DateSetListener(17),
                                VoucherReportsInput.toYear,
                                VoucherReportsInput.toMonth - 1,
                                VoucherReportsInput.toDay);
                input.toDatePicker.show();
                break;
            default:
                // Both date texts must be non-empty; otherwise a validation message is shown and
                // nothing is fetched.
                if (VoucherReportsInput.fromDateText.getText().toString().length() == 0
                        || VoucherReportsInput.toDateText.getText().toString().length() == 0) {
                    BasePage.showMessage(
                            input,
                            R.drawable.error,
                            input.getResources().getString(R.string.date_validation));
                } else {
                    input.fromDate = VoucherReportsInput.fromDateText.getText().toString();
                    input.toDate = VoucherReportsInput.toDateText.getText().toString();
                    // isValidDateRange takes month, year and day, in that order, for each date.
                    // When it returns false, nothing further happens here.
                    int fromMonth = VoucherReportsInput.fromMonth,
                            fromYear = VoucherReportsInput.fromYear,
                            fromDay = VoucherReportsInput.fromDay,
                            toMonth = VoucherReportsInput.toMonth,
                            toYear = VoucherReportsInput.toYear,
                            toDay = VoucherReportsInput.toDay;
                    if (BasePage.isValidDateRange(input, fromMonth, fromYear, fromDay, toMonth, toYear, toDay))
                        try {
                            // walletMode 2 shows a choice between the two wallets. Any other mode
                            // sets selectedWalletIndex to 1 and fetches at once with 1.
                            if (AppConfig.walletMode == 2) {
                                BaseActivity.showWalletSelection(
                                        input,
                                        new CharSequence[] {"Regular Wallet", "DMR Wallet"});
                            } else {
                                BaseActivity.selectedWalletIndex = 1;
                                input.fetchVoucherReport(input, 1);
                            }
                        } catch (Exception e) {
                            // An exception here installs CrashHandler as the process-wide default
                            // uncaught-exception handler, and the click ends.
                            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(input));
                        }
                }
                break;
        }
    }
}
