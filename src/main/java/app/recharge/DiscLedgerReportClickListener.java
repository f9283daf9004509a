/*
 * Handles taps on a disc-ledger report input screen, with the action code given at construction
 * deciding what each tap does. Actions 0 and 1 create a date picker, store it on the activity and
 * show it. Any other action first checks that both date views hold text. It then copies that text
 * onto the activity and checks the date range through BasePage. If a network is available, it
 * sends a "GetMemberDiscLedger" request whose reply goes to a ResponseHandler.
 */
package app.recharge;

import android.app.DatePickerDialog;
import android.view.View;

import app.analytics.EventUploadManager;
import com.norvalia.BasePage;
import com.belvador.dashboard.MemberDiscLedgerReportInput;

public final class DiscLedgerReportClickListener implements  View.OnClickListener{
    /**
     * Fixed for the life of the listener; each control gets its own instance with its own code.
     */
    public final int action;
    public final MemberDiscLedgerReportInput activity;

    public DiscLedgerReportClickListener(MemberDiscLedgerReportInput activity, int action) {
        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the "from" date picker, 1 the "to" date picker, anything else submits the report request
        switch (action){
            case 0:
                // DatePickerDialog counts months from 0, so the stored month has one subtracted. A
                // stored 3 becomes 2, which the dialog shows as March. The from picker opens on
                // the current* fields.
                activity.fromDatePicker = new DatePickerDialog(activity,new DateSetListener(5),MemberDiscLedgerReportInput.currentYear,MemberDiscLedgerReportInput.currentMonth -1,MemberDiscLedgerReportInput.currentDay);
                MemberDiscLedgerReportInput reportInput = activity;
                reportInput.fromDatePicker.show();
                return;
            case 1:
                // The to picker opens on the selected* fields, not on the from date, and its
                // listener gets a different code from the from picker's.
                activity.toDatePicker = new DatePickerDialog(activity, new DateSetListener(6), MemberDiscLedgerReportInput.selectedYear,MemberDiscLedgerReportInput.selectedMonth -1,MemberDiscLedgerReportInput.selectedDay);
                MemberDiscLedgerReportInput reportInput2 = activity;
                reportInput2.toDatePicker.show();
                return;
            default:
                // Empty text in either view ends the tap with a message, so nothing is copied or
                // sent.
                if (MemberDiscLedgerReportInput.fromDateView.getText().toString().length() == 0 ||
                        MemberDiscLedgerReportInput.toDateView.getText().toString().length() == 0)
                    BasePage.showMessage(activity,  2131230943, activity.getResources().getString(2131886677));
                else {
                    // The from and to date text are kept on the activity as userId and userType,
                    // and are read back below as the two request arguments.
                    activity.userId = MemberDiscLedgerReportInput.fromDateView.getText().toString();
                    activity.userType = MemberDiscLedgerReportInput.toDateView.getText().toString();
                    // The check reads the static current* and selected* fields, not the text just
                    // copied. On a false result this method shows nothing itself.
                    boolean validate = BasePage.isValidDateRange(activity,
                            MemberDiscLedgerReportInput.currentMonth,  MemberDiscLedgerReportInput.currentYear,
                            MemberDiscLedgerReportInput.currentDay,  MemberDiscLedgerReportInput.selectedMonth,
                            MemberDiscLedgerReportInput.selectedYear, MemberDiscLedgerReportInput.selectedDay);
                    if (validate){
                        try{
                            if(BasePage.isNetworkAvailable(activity)){
                                String userId = activity.userId;
                                String userType = activity.userType;
                                // The reply is routed to a ResponseHandler built with code 10 and
                                // this activity.
                                new EventUploadManager(activity, userId, userType,
                                        new ResponseHandler(10, activity), "", 0)
                                        .requestMemberLedger("GetMemberDiscLedger");
                            }
                            else{
                                BasePage.showMessage(activity,  2131230943, activity.getResources().getString(2131886214));
                            }
                        }catch (Exception e5){
                            // Any exception from the network check or request setup is only
                            // printed, and the user gets no feedback.
                            e5.printStackTrace();
                        }
                    }
                }
        }

    }
}
