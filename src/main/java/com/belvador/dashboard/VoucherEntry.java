/*
 * Sets up a voucher-entry screen with a member search box, a date that starts at today, amount,
 * reference and remark inputs, and a voucher details panel that starts hidden. The member box
 * suggests entries from the member list once three characters are typed. Taps on the date label,
 * the date text and the submit button all go to VoucherEntryClickListener, told apart by tags 0, 1
 * and 2, which reaches the screen through the public and static fields. onWalletSelected fetches
 * member outstanding through EventUploadManager, and the response goes to ResponseRouter tag 17
 * with this screen. Back closes an open drawer or returns to HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.interfaces.TopupHandler;

import app.adapters.MultiViewAdapter;

import app.recharge.VoucherEntryClickListener;
import app.recharge.ItemClickListener;
import app.recharge.ResponseRouter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.analytics.EventUploadManager;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherEntry extends BaseActivity implements TopupHandler {

    /**
     * The strings start as empty strings, not null. searchText is what fetchVouchers sends, and
     * nothing in this class changes it from empty.
     */
    public String voucherNo = "", memberCode = "", firmName = "", voucherDate = "", searchText = "";
    public boolean detailsVisible = false;
    public ArrayList memberList = null;
    public MultiViewAdapter memberAdapter;
    public Calendar calendar;
    public Button submitButton;
    public int pendingIndex;
    public String pendingRefNo, pendingFirm;
    public AutoCompleteTextView memberSearch;
    public LinearLayout detailsPanel;
    public TextView dateLabel, nameLabel, balanceLabel, debitLabel, openingLabel,
            closingLabel, creditLabel;
    public EditText refNoField, remarksField;
    public EditText amountField;

    /**
     * The date view and the selected and current date parts are static, so one copy is shared by
     * every instance and outlives the activity. Each onCreate overwrites them with today's date.
     */
    public static TextView dateText;
    public DatePickerDialog datePickerDialog;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    public static int currentYear;
    public static int currentMonth;
    public static int currentDay;
    /** The names VoucherEntryClickListener uses for this screen's views (set in onCreate): the
     * amount is read from etRefNo and the reference number from etAmount. */
    public static TextView voucherDateInput;
    public EditText etRefNo, etAmount, etRemarks;
    public DatePickerDialog datepickerDialog;
    public int selectedIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vou_entry);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.recharge_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"
                + getResources().getString(R.string.vou_entry)
                + "</font>"));
        // Resets the shared wallet index to 1 on every creation, so onWalletSelected sends 1 as
        // the page unless the index is changed after this.
        BaseActivity.selectedWalletIndex =1;

        memberSearch = findViewById(R.id.edt_member);
        amountField = (EditText) findViewById(R.id.edt_vo_amount);
        refNoField = (EditText) findViewById(R.id.edt_vo_ref);
        remarksField = (EditText) findViewById(R.id.edt_vo_remarks);
        dateText = findViewById(R.id.dateText);
        submitButton = (Button) findViewById(R.id.btn_submit);
        dateLabel = findViewById(R.id.txt_years);
        nameLabel = (TextView) findViewById(R.id.txt_name);
        detailsPanel = (LinearLayout) findViewById(R.id.rl_voucher_details);
        // GONE keeps the details panel from taking any layout space until it is made visible.
        detailsPanel.setVisibility(View.GONE);
        balanceLabel = (TextView) findViewById(R.id.txt_opening_bal);
        debitLabel = (TextView) findViewById(R.id.txt_name1);
        openingLabel = (TextView) findViewById(R.id.txt_credit);
        closingLabel = (TextView) findViewById(R.id.txt_closing_bal);
        creditLabel = (TextView) findViewById(R.id.txt_debit);

        memberSearch.requestFocus();
        memberList = new ArrayList();
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12; for example, MONTH 2
        // is stored as 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // initialize displayed dates to today
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        // There is no zero padding: day 7 of month 3 shows as 7/3/ followed by the year.
        String displayDate = selectedDay + "/" + selectedMonth + "/"
                + selectedYear;
        dateText.setText(displayDate);
        memberList = getMemberList(this, "");

        memberAdapter = new MultiViewAdapter(this, memberList, 0);
        // Suggestions from memberAdapter appear only after three characters have been typed.
        memberSearch.setThreshold(3);
        memberSearch.setAdapter(memberAdapter);

        // One listener class serves three views and is told apart only by its integer tag, so
        // these tags must stay in step with that class's handling.
        dateLabel.setOnClickListener(new VoucherEntryClickListener(this, 0));
        memberSearch.setOnItemClickListener(new ItemClickListener(8, this));

        dateText.setOnClickListener(new VoucherEntryClickListener(this, 1));


        submitButton.setOnClickListener(new VoucherEntryClickListener(this, 2));
        // These aliases are assigned after every view is found, so each alias points to the same
        // view object as the field it copies.
        voucherDateInput = dateText;
        etRefNo = amountField;
        etAmount = refNoField;
        etRemarks = remarksField;

    }

    @Override
    public final void onBackPressed() {
        // An open navigation drawer is closed first. Only when no drawer is open does back start
        // HomePage and finish this screen.
        if ((drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent myIntent;
            myIntent = new Intent(this, HomePage.class);

            myIntent.addFlags(67108864);
            startActivity(myIntent);
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu depends on the shared AmountState levels: currentLevel 3 with requiredLevel 2
        // gives main_menu2, while 1 with 2 gives main_menu22. Every screen in this package makes
        // the same check.
        getMenuInflater().inflate(
                AmountState.currentLevel >= AmountState.requiredLevel
                        ? R.menu.main_menu2 : R.menu.main_menu22, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item returns true, including one that matches neither id, so the selection is
        // always reported as handled.
        if (menuItem.getItemId() == R.id.logout)
            BaseActivity.logout(this);
        else if (menuItem.getItemId() == R.id.home)
            moveToHome(this);
        return true;
    }

    /**
     * With no connection it only shows the no-network error with the nonet image and sends
     * nothing. Otherwise it requests member outstanding with searchText and the given page.
     */
    public final void fetchVouchers(final int page) {
        if (BasePage.isInternetAvailable(this)) {
            new EventUploadManager(this, new ResponseRouter(17, this),searchText,page).requestMemberOutstanding(); }
        else { BasePage.showErrorMessage(this, R.drawable.nonet, getResources().getString(R.string.nonetwork)); } }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onWalletSelected(int apiResponseCode) {
        try {
            int walletId = BaseActivity.selectedWalletIndex;
            // The page sent is the static wallet index, which is 1 after onCreate. An exception
            // from the fetch is printed and swallowed, so the screen stays open.
            fetchVouchers(walletId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
