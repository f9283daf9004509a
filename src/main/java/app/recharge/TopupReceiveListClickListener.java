/*
 * Handles two clicks on the TopupReceiveList screen. Type 0 opens a date picker seeded with the
 * activity's calendar. Any other type builds the date range from static TopupReceiveList fields,
 * turns the status spinner position into a status code, and validates the range. When online, it
 * then asks for the report through ReportRequest type 0, whose replies go to ResponseRouter type
 * 13. The dates and key names are static ReportRequest fields, while the status is set per
 * request.
 */
package app.recharge;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.TopupReceiveList;

import logging.ErrorLogger;
import app.recharge2.ReportRequest;

public final class TopupReceiveListClickListener implements View.OnClickListener {
    public final int type;
    public final TopupReceiveList activity;

    public TopupReceiveListClickListener(TopupReceiveList topupReceiveList, int type) {
        this.type = type;
        this.activity = topupReceiveList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set before the switch, but only the report path uses it.
        int status = -1;
        switch (this.type) {
            case 0: {
                TopupReceiveList topupReceiveList = this.activity;
                // Seeds the picker with the year, month and day of the activity's calendar.
                t1.f_2 datePicker = t1.f_2.e(topupReceiveList, topupReceiveList.calendar.get(1), topupReceiveList.calendar.get(2), topupReceiveList.calendar.get(5));
                datePicker.f();
                datePicker.setAllowEnterTransitionOverlap(true);
                datePicker.setAllowReturnTransitionOverlap(true);
                datePicker.show(topupReceiveList.getFragmentManager(), "Datepickerdialog");
                return;
            }
            default: {
                // The parts are joined without zero padding, so day 5 and month 3 give "5/3/"
                // before the year.
                String fromDate = TopupReceiveList.startDay + "/" + TopupReceiveList.startMonth + "/" + TopupReceiveList.startYear;
                TopupReceiveList topupReceiveList = this.activity;
                topupReceiveList.fromDate = fromDate;
                topupReceiveList.toDate = TopupReceiveList.endDay + "/" + TopupReceiveList.endMonth + "/" + TopupReceiveList.endYear;
                // Spinner position to status code: 1 -> 1, 2 -> 9, 3 -> 0, otherwise -1
                int selectedItemPosition = topupReceiveList.statusSpinner.getSelectedItemPosition();
                if (selectedItemPosition == 1) {
                    status = 1;
                } else if (selectedItemPosition != 2) {
                    if (selectedItemPosition == 3) {
                        status = 0;
                    }
                } else {
                    status = 9;
                }
                // A copy of the mapped status, which is later stored on the request.
                int selectedStatus = status;
                // When the range fails validation, the click ends without a request.
                if (BasePage.isValidDateRange(topupReceiveList, TopupReceiveList.startMonth, TopupReceiveList.startYear, TopupReceiveList.startDay, TopupReceiveList.endMonth, TopupReceiveList.endYear, TopupReceiveList.endDay)) {
                    try {
                        if (BasePage.isNetworkAvailable(topupReceiveList)) {
                            // Replies go to ResponseRouter type 13, with this listener as its
                            // owner.
                            ResponseRouter responseRouter = new ResponseRouter(13, this);
                            String from = topupReceiveList.fromDate;
                            String to = topupReceiveList.toDate;
                            // The static fields below are shared by every ReportRequest, so each
                            // click sets them again right before send.
                            ReportRequest reportRequest = new ReportRequest(0);
                            reportRequest.context = topupReceiveList;
                            ReportRequest.fromDate = from;
                            ReportRequest.toDate = to;
                            ReportRequest.orderDateKey = "ORDERDATE";
                            ReportRequest.orderAmountKey = "ORDERAMT";
                            ReportRequest.paymentModeKey = "PAYMENTMODE";
                            ReportRequest.topupDateKey = "TOPUPDATE";
                            ReportRequest.topupAmountKey = "TOPUPAMT";
                            ReportRequest.statusKey = "STATUS";
                            ReportRequest.topupByKey = "TOPUPBY";
                            reportRequest.callback = responseRouter;
                            // Position 0 or any unmapped position sends -1 as the status.
                            reportRequest.status = selectedStatus;
                            reportRequest.send();
                            return;
                        }
                        // Offline, only the connection error is shown.
                        BasePage.showMessage(topupReceiveList, R.drawable.error, topupReceiveList.getResources().getString(R.string.err_msg_connection));
                        return;
                    } catch (Exception e) {
                        // Failures are reported only; unlike the TopupList listener, no crash
                        // handler is installed.
                        e.printStackTrace();
                        ErrorLogger.report(e);
                        return;
                    }
                }
                return;
            }
        }
    }
}
