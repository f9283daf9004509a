/*
 * Builds the reports menu. init copies the member type and level from AppConfig into the shared
 * AmountState fields, compares them to choose one of three fixed row arrays, and hands that array
 * to a ModeSpinnerAdapter on the list view. Taps go to ItemClickListener mode 3. A wallet pick
 * ends in loadReport, which checks the network and asks EventUploadManager for the member
 * outstanding with a kind 25 PaymentCallback. The options menu repeats the comparison from init's
 * first branch on the AmountState values that init set.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.adapters.ModeSpinnerAdapter;
import state.AmountState;
import app.analytics.EventUploadManager;
import crash.CrashHandler;
import logging.ErrorLogger;
import app.support.PaymentCallback;
import app.recharge.ItemClickListener;
import app.interfaces.TopupHandler;

import app.util.AppConfig;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.belvador.Beans.listview_data;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity listing the reports available to the member. Which reports appear, and in what order,
 * depends on AmountState.currentLevel compared with AmountState.requiredLevel, as set in init().
 */
public class ReportList extends BaseActivity implements TopupHandler {
    public ListView listView;
    /**
     * Rows chosen by init, in the order handed to the adapter, so adding or moving a row shifts
     * the position of every row after it.
     */
    public listview_data[] reportItems;
    public Intent reportIntent;
    /** The intent ItemClickListener builds for the picked report screen. */
    public Intent nextIntent;
    /** The screen PaymentCallback (kind 25, the outstanding request answer) opens next. */
    public Intent pendingIntent;

    /** ItemClickListener's name for loadReport (member outstanding with the given wallet). */
    public final void selectWallet(ReportList activity, int selectedIndex) {
        loadReport(activity, selectedIndex);
    }

    private void init(){
        listView = findViewById(R.id.lstView);

        List<listview_data> reportList = new ArrayList<>();

        // Labels are resolved once so the three arrays can share them. aepsSettm, neft,
        // bankStatementsp and aepsFundReceive appear only in the two lower branches, while
        // bankStatements, upiTransfer, upiSettm and upiProtectReport appear only in the first.
        String rechargTxt_lbl = getResources().getString(R.string.recharge_statement);
        String aepsSettm_lbl = getResources().getString(R.string.aepssettlementreport);
        String aepsFundTransfer_lbl = getResources().getString(R.string.aepsfundtransferreport);
        String aepsFundReceive_lbl = getResources().getString(R.string.aepsfundreceivereport);
        String neftResport_lbl = getResources().getString(R.string.neftreport);
        String pmtReceipt_lbl = getResources().getString(R.string.paymentreceipt);
        String bankStatements_lbl = getResources().getString(R.string.bankstatements);
        String bankStatementsp_lbl = getResources().getString(R.string.bankstatementsp);
        String aepsFundReturn_lbl = getResources().getString(R.string.aepsfundtransferreturnreport);
        String upiTransfer_lbl = getResources().getString(R.string.upitransferreport);
        String upiSettm_lbl = getResources().getString(R.string.upisettlementreport);
        String upiWalletSettm_lbl = getResources().getString(R.string.upiwalletsettlementreport);
        String upiProtectReport_lbl = getResources().getString(R.string.upiprotectreport);

        try {
            // Both strings must be non-empty before either is parsed; otherwise AmountState keeps
            // the levels it already held. If memberType parses and rtLevel does not, currentLevel
            // is updated, requiredLevel stays as it was, and the exception is only logged.
            if (!AppConfig.memberType.equalsIgnoreCase("") && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();

            ErrorLogger.logException(e);
        }

        // Local copies are compared so that the pre-decrement in the middle test changes only
        // endAmount and never AmountState.requiredLevel.
        int startAmount = AmountState.currentLevel;
        int endAmount = AmountState.requiredLevel;
        if (startAmount >= endAmount) {
            // A level at or above the required one gets eleven rows, including the UPI transfer,
            // UPI settlement and protect reports.
            reportItems = new listview_data[]
                    {
                            new listview_data(R.drawable.ic_receipt, pmtReceipt_lbl),
                            new listview_data(R.drawable.ic_ledgerbook, bankStatements_lbl),
                            new listview_data(R.drawable.ic_fund_transfer, aepsFundTransfer_lbl),
                            new listview_data(R.drawable.ic_payment, rechargTxt_lbl),
                            new listview_data(R.drawable.ic_upi_transfer, upiTransfer_lbl),
                            new listview_data(R.drawable.ic_upi_settlement, upiSettm_lbl),
                            new listview_data(R.drawable.ic_action_payment_receipt, aepsFundReturn_lbl),
                            new listview_data(R.drawable.ic_payment, upiWalletSettm_lbl),
                            new listview_data(R.drawable.ic_upi_protect, upiProtectReport_lbl),
                            new listview_data(R.drawable.ic_payment, getResources().getString(R.string.discount_matrix)),
                            // the offline services report (ItemClickListener mode 3 opens OSerRptInput by this label)
                            new listview_data(R.drawable.ic_report, getResources().getString(R.string.offline_services_label))
                    };

        } else if (startAmount == --endAmount) {
            // Reached only when currentLevel is exactly one below requiredLevel, because endAmount
            // is decremented before the comparison. With required 5 and current 4, the test 4 >= 5
            // fails, endAmount becomes 4, and 4 == 4 picks these thirteen rows.
            reportItems = new listview_data[]
                    {
                            new listview_data(R.drawable.ic_receipt, pmtReceipt_lbl),
                            new listview_data(R.drawable.ic_payment, rechargTxt_lbl),
                            new listview_data(R.drawable.ic_reapet_report, aepsFundTransfer_lbl),
                            new listview_data(R.drawable.ic_payment, aepsSettm_lbl),
                            new listview_data(R.drawable.ic_fund_transfer, neftResport_lbl),
                            new listview_data(R.drawable.ic_statement, bankStatementsp_lbl),
                            new listview_data(R.drawable.ic_reapet_report, aepsFundReceive_lbl),
                            new listview_data(R.drawable.ic_action_payment_receipt, aepsFundReturn_lbl),
                            new listview_data(R.drawable.ic_payment, upiWalletSettm_lbl),
                            // the member screens of a distributor (ItemClickListener mode 3 opens them by these labels)
                            new listview_data(R.drawable.ic_statement, getResources().getString(R.string.member_list)),
                            new listview_data(R.drawable.ic_ledgerbook, getResources().getString(R.string.member_disc_ledger)),
                            new listview_data(R.drawable.ic_payment, getResources().getString(R.string.discount_matrix)),
                            new listview_data(R.drawable.ic_receipt, getResources().getString(R.string.my_wallet))
                    };

        }

        else {
            // Used for any level at least two below the required one, for example current 3 with
            // required 5. These nine rows are the first nine of the middle branch in the same
            // order, so positions 0 to 8 name the same report in both.
            reportItems = new listview_data[]
                    {
                            new listview_data(R.drawable.ic_receipt, pmtReceipt_lbl),
                            new listview_data(R.drawable.ic_payment, rechargTxt_lbl),
                            new listview_data(R.drawable.ic_reapet_report, aepsFundTransfer_lbl),
                            new listview_data(R.drawable.ic_payment, aepsSettm_lbl),
                            new listview_data(R.drawable.ic_fund_transfer, neftResport_lbl),
                            new listview_data(R.drawable.ic_statement, bankStatementsp_lbl),
                            new listview_data(R.drawable.ic_reapet_report, aepsFundReceive_lbl),
                            new listview_data(R.drawable.ic_action_payment_receipt, aepsFundReturn_lbl),
                            new listview_data(R.drawable.ic_payment, upiWalletSettm_lbl)
                    };

        }

        ModeSpinnerAdapter adapter = new ModeSpinnerAdapter(this, reportItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ItemClickListener(3, this));
    }

    /**
     * Without a network connection it shows the check_internet message and returns before any
     * request is built. Otherwise selectedIndex goes to EventUploadManager with an empty string,
     * and the outcome is handled by the kind 25 PaymentCallback, not returned here.
     */
    public final void loadReport(ReportList activity, int selectedIndex) {
        if (!BasePage.isNetworkAvailable(activity)) {
            BasePage.showMessage(activity, R.drawable.error, getResources().getString(R.string.check_internet));
            return;
        }

        EventUploadManager loader = new EventUploadManager(activity,
                new PaymentCallback(25, this, activity, false), "", selectedIndex);

        loader.requestMemberOutstanding();
    }

    /**
     * The picked wallet type becomes loadReport's selectedIndex. Any exception from building or
     * starting the request is printed and logged, so it does not escape the callback.
     */
    @Override public void onWalletSelected(int type) {
        try {
            loadReport(this, type);

        } catch (Exception e) {
            e.printStackTrace();

            ErrorLogger.logException(e);
        }
    }

    @Override public void onSuccess() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 20 with a result of 0 shows the last AppConfig.statusMessage.
        if ((requestCode == 20) && (resultCode == 0)) {
            BasePage.showMessage(this, R.drawable.error, AppConfig.statusMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listlayout);

        // A CrashHandler is installed only when the current default handler is not already one, so
        // creating the activity again leaves the installed handler in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_main)));
        XmlBuilder.styleTitle("<font color='#FFFFFF'>", getResources().getString(R.string.drawer_reports), "</font>", actionBar);

        // init must run after setContentView because it looks up R.id.lstView in this layout. It
        // also sets AmountState, which onCreateOptionsMenu reads.
        init();
    }

    @Override
    public void onBackPressed() {

        // An open drawer is closed and the screen stays. Otherwise back proceeds, and HomePage is
        // started with FLAG_ACTIVITY_CLEAR_TOP so that an existing HomePage in the task comes
        // forward and the screens above it are cleared.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent i = new Intent(ReportList.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the same test as init's first branch: levels at or above the required one get
        // home_page, and every other level, including the one-below case, gets home_page_other.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.home_page, menu);
        } else {
            getMenuInflater().inflate(R.menu.home_page_other, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so items other than logout and the menu action are also
        // reported as handled.
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.action_menu) {
            navigateHome(this);
        }

        return true;
    }

}
