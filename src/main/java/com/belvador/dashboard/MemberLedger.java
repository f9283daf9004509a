/*
 * Collects a date range and a member for the member ledger report and sends the request. onCreate
 * sets both dates to today and attaches MemberLedgerClickListener to the date views and the submit
 * button in modes 0, 1 and 2. It fills the member autocomplete from searchMembers, and
 * ItemClickListener handles picking an entry. loadMemberLedger reads fromDate, toDate and mob as
 * they are at call time and asks EventUploadManager for GetMemberLedger, routing the reply through
 * ResponseRouter mode 3. The wallet index starts at 1, and a wallet selection reloads the ledger
 * with BaseActivity.selectedWalletIndex.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.interfaces.TopupHandler;

import crash.CrashHandler;

import app.adapters.MultiViewAdapter;
import app.analytics.EventUploadManager;
import app.recharge.ItemClickListener;
import app.recharge.MemberLedgerClickListener;
import app.recharge.ResponseRouter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import titles.TitleHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class MemberLedger extends BaseActivity implements TopupHandler {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitBtn;
    public static int syear, smonth, sday, eyear, emonth, eday;
    /** The range as the click listener and DateSetListener keep it: current* is the start and
     * selected* the end (set in onCreate from the s and e parts). */
    public static int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Calendar calendar;
    public String dateView;
    public String fromDate, toDate;
    public AutoCompleteTextView mv;

    /**
     * Raw list assigned twice in onCreate: first to an empty list, then to the searchMembers
     * result that backs memberAdapter.
     */
    public ArrayList members = null;
    /**
     * Member key sent with the ledger request; it starts empty, so a request made before it is set
     * carries an empty string.
     */
    public String mob = "";
    public MultiViewAdapter memberAdapter;
    /** MemberLedgerClickListener's name for the member search view (set in onCreate). */
    public AutoCompleteTextView memberSearch;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_date_layout);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.memberledger), "</font>", actionBar);
        // Sets the shared wallet index before any wallet callback, so onWalletSelected loads
        // wallet 1 unless the index is changed first.
        BaseActivity.selectedWalletIndex = 1;
        members = new ArrayList();

        fromDateView = findViewById(R.id.fromDateText);
        toDateView = findViewById(R.id.toDateText);
        submitBtn = findViewById(R.id.btnSearchdt);

        calendar = Calendar.getInstance();
        syear = calendar.get(Calendar.YEAR);
        smonth = calendar.get(Calendar.MONTH) + 1;
        sday = calendar.get(Calendar.DAY_OF_MONTH);

        eyear = syear;
        emonth = smonth;
        eday = sday;
        currentYear = syear;
        currentMonth = smonth;
        currentDay = sday;
        selectedYear = eyear;
        selectedMonth = emonth;
        selectedDay = eday;

        dateView = sday + "/" + smonth + "/" + syear;

        fromDateView.setText(dateView);
        toDateView.setText(dateView);

        fromDateView.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 0));
        toDateView.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 1));

        mv = findViewById(R.id.autoMemberName);
        // Both names refer to the same view, so any change made through either one affects the
        // single autocomplete box.
        memberSearch = mv;
        mv.requestFocus();

        // Searches with an empty query to build the adapter's starting list.
        members = searchMembers(MemberLedger.this, "");
        memberAdapter = new MultiViewAdapter(MemberLedger.this, members, 0);
        // Suggestions appear only once at least 3 characters are typed.
        mv.setThreshold(3);
        mv.setAdapter(memberAdapter);

        mv.setOnItemClickListener(new ItemClickListener(0, MemberLedger.this));
        submitBtn.setOnClickListener(new MemberLedgerClickListener(MemberLedger.this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MemberLedger.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MemberLedger.this);
        }
        return true;

    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // super.onBackPressed() finishes this activity before ReportList is started with
            // CLEAR_TOP, which reuses an existing ReportList and drops whatever sits above it.
            super.onBackPressed();
            Intent intent = new Intent(MemberLedger.this, ReportList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onWalletSelected(int walletindex) {
        // Passes BaseActivity.selectedWalletIndex, not the walletindex argument; any exception is
        // printed and the screen stays as it is.
        try {
            loadMemberLedger(BaseActivity.selectedWalletIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadMemberLedger(final int i) {

        // Without a connection no request is built; an error message with the checknet text is
        // shown instead.
        if (BasePage.isNetworkConnected(MemberLedger.this)) {
            EventUploadManager mlr;
            mlr = new EventUploadManager(MemberLedger.this, fromDate, toDate, new ResponseRouter(3, MemberLedger.this), mob, i);
            mlr.requestMemberLedger("GetMemberLedger");
        } else {
            BasePage.showMessage(MemberLedger.this, R.drawable.error, getResources().getString(R.string.checknet));
        }
    }


}
