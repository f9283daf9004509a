/*
 * Delivers list results to the Registration screen, with behaviour chosen by mode. Mode 0 ignores
 * its argument and reloads two lists from the local database for the current
 * AppConfig.mobileNumber: pattern rows into operatorList and group rows into circleList, each as
 * DiscountItem objects. It then fills both spinners and either calls fetchScmList or hides
 * progress. Any other mode treats the argument as district items and shows or hides the district
 * spinner according to AppConfig.statusCode.
 */
package app.recharge;

import android.database.Cursor;

import com.norvalia.BasePage;
import com.belvador.dashboard.Registration;

import java.util.ArrayList;

import app.adapters.ItemAdapter;
import callbacks.ListCallback;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import app.model.DiscountItem;
import state.AmountState;

public final class RegistrationCallback implements ListCallback {

    public RegistrationCallback(Registration registration, int i) {
        this.mode = i;
        this.registration = registration;
    }

    public final int mode;
    public final Registration registration;

    @Override
    public final void onResult(ArrayList arrayList) {
        switch (this.mode) {
            case 0:
                String tag = DatabaseHelper.tableName;
                this.registration.getClass();
                ArrayList operatorList = new ArrayList();
                // A new DatabaseHelper replaces the activity's current one before each query.
                this.registration.dbHelper = new DatabaseHelper(this.registration);
                // A null cursor or one with no rows leaves operatorList empty.
                Cursor dbOp = this.registration.dbHelper.queryByColumn("PatternListInfo", "MobileNumber", AppConfig.mobileNumber);
                if (dbOp != null && dbOp.moveToFirst()) {
                    do {
                        String patternIdString = dbOp.getString(dbOp.getColumnIndex("PatternID"));
                        String patternNameString = dbOp.getString(dbOp.getColumnIndex("PatternName"));
                        DiscountItem discountItem = new DiscountItem();
                        discountItem.patternId = patternIdString;
                        discountItem.patternName = patternNameString;
                        // The pattern name is copied into primaryText, the display text of the
                        // item.
                        discountItem.primaryText = patternNameString;
                        operatorList.add(discountItem);
                    } while (dbOp.moveToNext());
                }
                // Both lists are assigned before populateOperatorSpinner and populateCircleSpinner
                // are called.
                this.registration.operatorList = operatorList;
                String tagplus = DatabaseHelper.tableName;
                this.registration.getClass();
                ArrayList circleList = new ArrayList();
                this.registration.dbHelper = new DatabaseHelper(this.registration);
                Cursor dbCU = this.registration.dbHelper.queryByColumn("GroupListInfo", "MobileNumber", AppConfig.mobileNumber);
                if (dbCU != null && dbCU.moveToFirst()) {
                    do {
                        String circleId = dbCU.getString(dbCU.getColumnIndex("GroupID"));
                        String circleName = dbCU.getString(dbCU.getColumnIndex("GroupName"));
                        DiscountItem discountItem = new DiscountItem();
                        discountItem.groupId = circleId;
                        discountItem.groupName = circleName;
                        // Group items put their display name in secondaryText, whereas pattern
                        // items use primaryText.
                        discountItem.secondaryText = circleName;
                        circleList.add(discountItem);
                    } while (dbCU.moveToNext());
                }
                this.registration.circleList = circleList;
                this.registration.populateOperatorSpinner();
                this.registration.populateCircleSpinner();
                // fetchScmList runs only when currentLevel is exactly one below requiredLevel, for
                // example 2 and 3; in that case the progress indicator is left showing here.
                if (AmountState.currentLevel == AmountState.requiredLevel - 1) {
                    this.registration.fetchScmList();
                } else {
                    BasePage.hideProgress();
                }
                return;
            default:
                // The district spinner and status text are shown only when the answer's status code is "0"
                // (case is ignored). isSubmitting records which of the two states is active.
                if (AppConfig.statusCode.equalsIgnoreCase("0")) {
                    // The result list is kept as pendingList and wrapped in an ItemAdapter; items
                    // and layoutRes are set again after construction to the same values the
                    // constructor received.
                    this.registration.pendingList = arrayList;
                    ArrayList items;
                    ItemAdapter itemAdapter = new ItemAdapter(2131493014, 4, this.registration, items = this.registration.pendingList);
                    itemAdapter.items = items;
                    itemAdapter.layoutRes = 2131493014;
                    this.registration.cityAdapter = itemAdapter;
                    Registration.districtSpinner.setAdapter(this.registration.cityAdapter);
                    Registration.districtSpinner.setVisibility(0);
                    this.registration.statusText.setVisibility(0);
                    this.registration.isSubmitting = true;
                } else {
                    Registration.districtSpinner.setVisibility(8);
                    this.registration.statusText.setVisibility(8);
                    this.registration.isSubmitting = false;
                }
                // Progress is hidden in both branches.
                BasePage.hideProgress();
                return;
        }
    }
}
