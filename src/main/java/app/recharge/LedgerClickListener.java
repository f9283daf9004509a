/*
 * Handles the ledger screen's buttons: each instance is built with an action code, where 0 and 1
 * open date pickers for the from and to dates and any other code checks the chosen range and
 * starts the ledger load. The date parts and date text views are static fields of MyLedger, so the
 * pickers and the range check read the same shared values.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.MyLedger;

import app.util.AppConfig;

public final class LedgerClickListener implements View.OnClickListener {
    /**
     * 0 opens the from-date picker, 1 the to-date picker, and any other value runs the search.
     */
    public final int action;
    public final MyLedger ledger;

    public LedgerClickListener(MyLedger ledger, int action) {
        this.action = action;
        this.ledger = ledger;
    }

    @Override
    public void onClick(View view) {
        MyLedger ledger = this.ledger;
        switch (action) {
            case 0: {
                // The picker opens on the stored from date. The stored month is 1-based but
                // DatePickerDialog expects 0-based months, so a stored 3 is passed as 2.
                DateSetListener listener = new DateSetListener(9);
                int year = MyLedger.currentYear;
                int month = MyLedger.currentMonth - 1;
                int day = MyLedger.currentDay;
                MyLedger activity = this.ledger;
                // Kept in the activity's fromDatePicker field and then shown.
                ledger.fromDatePicker = new DatePickerDialog(activity, listener, year, month, day);
                ledger.fromDatePicker.show();
                return;
            }
            case 1: {
                // Same as the from date, but it reads the selected date fields and stores the
                // dialog in toDatePicker.
                DateSetListener listener2 = new DateSetListener(10);
                int year2 = MyLedger.selectedYear;
                int month2 = MyLedger.selectedMonth - 1;
                int day2 = MyLedger.selectedDay;
                MyLedger activity2 = this.ledger;
                ledger.toDatePicker = new DatePickerDialog(activity2, listener2, year2, month2, day2);
                ledger.toDatePicker.show();
                return;
            }
            default: {
                int length = MyLedger.fromDateView.getText().toString().length();
                MyLedger activity3 = this.ledger;
                // If either date field is empty, an alert shows and no range check runs.
                if (length == 0 || MyLedger.toDateView.getText().toString().length() == 0) {
                    BasePage.showAlert(activity3, 2131230943, activity3.getResources().getString(2131886677));
                } else {
                    activity3.fromDate = MyLedger.fromDateView.getText().toString().trim();
                    activity3.toDate = MyLedger.toDateView.getText().toString().trim();
                    // The range check takes month, year and day for each end, in that order, from
                    // the static date parts rather than from the trimmed text.
                    int fromMonth = MyLedger.currentMonth;
                    int fromYear = MyLedger.currentYear;
                    int fromDay = MyLedger.currentDay;
                    int toMonth = MyLedger.selectedMonth;
                    int toYear = MyLedger.selectedYear;
                    int toDay = MyLedger.selectedDay;
                    if (BasePage.isValidDateRange(activity3, fromMonth, fromYear, fromDay, toMonth, toYear, toDay)) {
                        try {
                            // Wallet mode 2 shows a chooser; otherwise wallet index 1 is set and
                            // loadLedger(1) runs at once, and any exception is only printed.
                            if (AppConfig.walletMode == 2) {
                                BaseActivity.showWalletSelection(activity3, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                            } else {
                                BaseActivity.selectedWalletIndex = 1;
                                activity3.loadLedger(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }
}
