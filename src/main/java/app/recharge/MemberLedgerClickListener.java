/*
 * Handles taps on a member ledger screen, choosing its behavior from the action code given at
 * construction. Actions 0 and 1 build and show the from and to date pickers on the activity. Any
 * other action validates the input in a fixed order: the search text, then both date views, then
 * the activity's mob value. The first failure stops the tap with a message. When all of these
 * pass, it copies the dates and checks the range. It then either offers a wallet choice or loads
 * the ledger with wallet 1, depending on AppConfig.walletMode.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import app.util.AppConfig;
import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.MemberLedger;

public final class MemberLedgerClickListener implements View.OnClickListener {
    public final int action;
    public final MemberLedger activity;

    public MemberLedgerClickListener(MemberLedger activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Local alias of the field; the default branch reassigns it to the same object.
        MemberLedger activity = this.activity;
        // 0 opens the "from" date picker, 1 the "to" date picker, anything else validates and loads the ledger
        switch(action){
            case 0:
                // Months are 0-based for DatePickerDialog, so the stored month minus one is
                // passed. The from picker starts on the current* fields.
                activity.fromDatePicker = new DatePickerDialog(activity,new DateSetListener(7),MemberLedger.currentYear,MemberLedger.currentMonth -1,MemberLedger.currentDay);
                MemberLedger ledger = this.activity;
                ledger.fromDatePicker.show();
                return;
            case 1:
                // The to picker starts on the selected* fields instead.
                activity.toDatePicker = new DatePickerDialog(activity, new DateSetListener(8), MemberLedger.selectedYear,MemberLedger.selectedMonth -1,MemberLedger.selectedDay);
                MemberLedger ledger2 = this.activity;
                ledger2.toDatePicker.show();
                return;
            default:
                activity = this.activity;
                String errorMessage;
                // The first failing check decides the message: empty search, then an empty date,
                // then an empty mob.
                if(activity.memberSearch.getText().toString().length() == 0)
                    errorMessage = activity.getResources().getString(2131886685);
                else if(MemberLedger.fromDateView.getText().toString().length() == 0
                        || MemberLedger.toDateView.getText().toString().length() == 0) {
                    // A missing date returns at once, so focus stays where it is, unlike the other
                    // two failures.
                    BasePage.showMessage(activity,  2131230943 , activity.getResources().getString(2131886677));
                    return;
                }
                else if (!activity.mob.isEmpty()){
                    // The date strings go into fromDate and toDate before the range is checked.
                    activity.fromDate = MemberLedger.fromDateView.getText().toString();
                    activity.toDate = MemberLedger.toDateView.getText().toString();
                    // The range check reads the static current* and selected* fields, not the
                    // strings just stored.
                    boolean validate = BasePage.isValidDateRange(activity, MemberLedger.currentMonth, MemberLedger.currentYear, MemberLedger.currentDay,
                            MemberLedger.selectedMonth, MemberLedger.selectedYear, MemberLedger.selectedDay);
                    if (validate){
                        try{
                            // With walletMode 2 the user is offered two wallets. Any other value
                            // skips that choice, sets the shared selectedWalletIndex to 1 and
                            // loads with 1 directly.
                            if(AppConfig.walletMode == 2){
                                BaseActivity.showWalletSelection(activity, new CharSequence[]{"Regular Wallet", "DMR Wallet"});
                            }
                            else{
                                BaseActivity.selectedWalletIndex = 1;
                                activity.loadMemberLedger(1);
                            }
                        }catch (Exception e5){
                            // Exceptions from wallet selection or loading are only printed.
                            e5.printStackTrace();
                        }

                    }
                    // Returns whether or not the range passed, so the shared tail below runs only
                    // for the search and mob failures.
                    return;
                }
                else errorMessage = "Firm name is not Valid";
                // Shared tail for both failures that set errorMessage. Focus then returns to the
                // search field so the entry can be corrected.
                BasePage.showMessage(activity,  2131230943, errorMessage);
                activity.memberSearch.requestFocus();

        }
    }
}
