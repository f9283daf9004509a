/*
 * Handles two clicks on the TopupList screen. Type 0 opens a date picker seeded with the
 * activity's calendar. Any other type builds the date range from static TopupList fields,
 * validates it and, when online, asks for the topup list through ComplaintRequest type 5, whose
 * replies go to ResponseHandler type 18. Filter values and key names are static ComplaintRequest
 * fields, so they are assigned again on every click before send.
 */
package app.recharge;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.TopupList;

import app.callbacks2.ComplaintRequest;
import crash.CrashHandler;
import logging.ErrorLogger;

public final class TopupListClickListener implements View.OnClickListener {
    public final int type;
    public final TopupList activity;

    public TopupListClickListener(TopupList topupList, int type) {
        this.type = type;
        this.activity = topupList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TopupList topupList = this.activity;
                // Seeds the picker with the year, month and day of the activity's calendar.
                t1.f_2 datePicker = t1.f_2.e(topupList, topupList.calendar.get(1), topupList.calendar.get(2), topupList.calendar.get(5));
                datePicker.f();
                datePicker.setAllowEnterTransitionOverlap(true);
                datePicker.setAllowReturnTransitionOverlap(true);
                datePicker.show(topupList.getFragmentManager(), "Datepickerdialog");
                return;
            }
            default: {
                // The parts are joined without zero padding, so day 5 and month 3 give "5/3/"
                // before the year.
                String fromDate = TopupList.startDay + "/" + TopupList.startMonth + "/" + TopupList.startYear;
                TopupList topupList = this.activity;
                topupList.fromDate = fromDate;
                topupList.toDate = TopupList.endDay + "/" + TopupList.endMonth + "/" + TopupList.endYear;
                // When the range fails validation, the click ends without a request.
                if (BasePage.isValidDateRange(topupList, TopupList.startMonth, TopupList.startYear, TopupList.startDay, TopupList.endMonth, TopupList.endYear, TopupList.endDay)) {
                    try {
                        if (BasePage.isNetworkAvailable(topupList)) {
                            ResponseHandler responseHandler = new ResponseHandler(18, this);
                            String memberFilter = topupList.memberFilter;
                            String from = topupList.fromDate;
                            String to = topupList.toDate;
                            // Only context and callback belong to this instance; the other fields
                            // are static and shared by every ComplaintRequest.
                            ComplaintRequest complaintRequest = new ComplaintRequest(5);
                            complaintRequest.context = topupList;
                            ComplaintRequest.fromDate = from;
                            ComplaintRequest.toDate = to;
                            ComplaintRequest.memberFilter = memberFilter;
                            ComplaintRequest.firmNameKey = "FIRMNAME";
                            ComplaintRequest.memberCodeKey = "MEMBERCODE";
                            ComplaintRequest.orderDateKey = "ORDERDATE";
                            ComplaintRequest.orderAmountKey = "ORDERAMT";
                            ComplaintRequest.paymentModeKey = "PAYMENTMODE";
                            ComplaintRequest.topupDateKey = "TOPUPDATE";
                            ComplaintRequest.topupAmountKey = "TOPUPAMT";
                            complaintRequest.callback = responseHandler;
                            complaintRequest.send();
                            return;
                        }
                        // Offline, only the connection error is shown.
                        BasePage.showMessage(topupList, R.drawable.error, topupList.getResources().getString(R.string.err_msg_connection));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.report(e);
                        // After a failure, CrashHandler becomes the default handler for uncaught
                        // exceptions on every thread of the process.
                        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(topupList));
                        return;
                    }
                }
                return;
            }
        }
    }
}
