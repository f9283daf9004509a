/*
 * Sets up a member debit screen with member search, amount, remark and reference inputs, an
 * optional PIN field and a details panel that starts invisible. Member suggestions appear after
 * three typed characters, and a picked member goes to ItemClickListener tag 10. The submit button
 * goes to ViewClickHandler tag 21, which reaches the inputs through the alias fields and the
 * AlertDialog builders set in onCreate. onWalletSelected chooses a wallet title by index, then
 * fetches member outstanding through EventUploadManager, with the response going to ResponseRouter
 * tag 18. Back closes an open drawer or finishes and opens HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.interfaces.TopupHandler;

import app.adapters.MultiViewAdapter;

import app.recharge.ResponseRouter;
import app.recharge.ItemClickListener;

import app.analytics.EventUploadManager;

import crash.CrashHandler;

import app.util.AppConfig;
import app.database.DatabaseHelper;

import android.app.AlertDialog;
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

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import java.util.ArrayList;

public class memberdebit extends BaseActivity implements TopupHandler {

    public TextInputLayout amountLayout;
    public double amountValue;
    public String memberCode, firmName, searchText = "", titleText;
    public ArrayList memberList = null;
    public MultiViewAdapter memberAdapter;
    public Button submitButton;
    public LinearLayout detailsPanel;
    public boolean detailsShown = false;
    /**
     * Both builders are made once in onCreate, one for confirmation and one for errors.
     */
    public AlertDialog.Builder confirmDialogBuilder, errorDialogBuilder;
    public TextView nameLabel, balanceLabel, debitLabel, creditLabel, openingLabel,
            closingLabel;
    public EditText amountField, remarksField, refNoField;
    public AutoCompleteTextView memberSearch;
    /** ViewClickHandler's names for the member, amount, remark and PIN inputs, the balance view,
     * the confirmation and the typed amount. */
    public EditText memberInput, amountInput, remarkInput, pinInput;
    public TextView balanceView;
    /**
     * This holds the same builder object as confirmDialogBuilder, not a second builder.
     */
    public AlertDialog.Builder confirmDialog;
    public double amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate, using trans_right_in and trans_right_out
        // for this screen's arrival.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_debit);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.recharge_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"
                + getResources().getString(R.string.mem_deb) + "</font>"));

        detailsPanel = (LinearLayout) findViewById(R.id.rl_voucher_details);
        // INVISIBLE hides the details panel but keeps its layout space, unlike GONE.
        detailsPanel.setVisibility(View.INVISIBLE);
        submitButton = (Button) findViewById(R.id.btn_member_debit);
        memberSearch = (AutoCompleteTextView) findViewById(R.id.edt_member);
        amountField = (EditText) findViewById(R.id.edt_amount);
        remarksField = (EditText) findViewById(R.id.edt_remarks);
        refNoField = (EditText) findViewById(R.id.edt_ref_no);
        amountLayout = (TextInputLayout) findViewById(R.id.amount_input_layout);

        memberList = new ArrayList();
        new DatabaseHelper(this);
        openingLabel = (TextView) findViewById(R.id.txt_opening_bal);
        creditLabel = (TextView) findViewById(R.id.txt_credit);
        closingLabel = (TextView) findViewById(R.id.txt_closing_bal);
        balanceLabel = (TextView) findViewById(R.id.txt_name1);
        debitLabel = (TextView) findViewById(R.id.txt_debit);
        nameLabel = (TextView) findViewById(R.id.txt_name);

        memberSearch.requestFocus();
        confirmDialogBuilder = new AlertDialog.Builder(this);
        errorDialogBuilder = new AlertDialog.Builder(this);
        memberInput = memberSearch;
        // The amount is typed in edt_ref_no; edt_amount, shown with its input layout only when
        // the SMS PIN is asked for (amountFieldVisible), takes the PIN.
        amountInput = refNoField;
        remarkInput = remarksField;
        pinInput = amountField;
        // The balance view ViewClickHandler uses is the txt_closing_bal view.
        balanceView = closingLabel;
        confirmDialog = confirmDialogBuilder;

        // AppConfig.amountFieldVisible decides whether the PIN field and its layout appear; GONE
        // removes both from the layout.
        if (AppConfig.amountFieldVisible) {
            amountLayout.setVisibility(View.VISIBLE);
            amountField.setVisibility(View.VISIBLE);
        } else {
            amountLayout.setVisibility(View.GONE);
            amountField.setVisibility(View.GONE);
        }
        memberList = getMemberList(this,"");
        memberAdapter = new MultiViewAdapter(this, memberList, 0);
        memberSearch.setThreshold(3);
        memberSearch.setAdapter(memberAdapter);
        memberSearch.setOnItemClickListener(new ItemClickListener(10, this));
        submitButton.setOnClickListener(new ViewClickHandler(21, this));
    }

    @Override
    public final void onBackPressed() {
        if ((drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            // This screen finishes before HomePage starts, the reverse of VoucherEntry's order,
            // though both end in the same place.
            finish();
            Intent myIntent = new Intent(this, HomePage.class);
            myIntent.addFlags(67108864);
            startActivity(myIntent);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                AmountState.currentLevel >= AmountState.requiredLevel
                        ? R.menu.main_menu2 : R.menu.main_menu22, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.logout)
            BaseActivity.logout(this);
        else if (menuItem.getItemId() == R.id.home)
            moveToHome(this);
        return true;
    }

    /**
     * With no connection it only shows the no-network error. Otherwise it requests member
     * outstanding with searchText, which nothing in this class changes from empty, and the given
     * page.
     */
    public final void fetchMemberDebit(final int page) {
        if (BasePage.isInternetAvailable(this)) {
           new EventUploadManager(this, new ResponseRouter(18, this),searchText,page).requestMemberOutstanding(); }
        else { BasePage.showErrorMessage(this, R.drawable.nonet, getResources().getString(R.string.nonetwork)); } }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onWalletSelected(int apiResponseCode) {
        try{
            int walletId = BaseActivity.selectedWalletIndex;

            // Index 2 gives the distributor wallet title, and any other index, such as the default
            // 1, gives the super distributor title. The title is stored before the fetch, and the
            // same index is sent as the page.
            if(walletId == 2)
            {
                titleText = getResources().getString(R.string.txt_distributer_wallet);
            }
            else {
                titleText =getResources().getString(R.string.txt_superdistributer_wallet);
            }
            fetchMemberDebit(walletId);
        }
        catch (Exception e)
        {
            // Exceptions from the title lookup or the fetch are printed and swallowed.
            e.printStackTrace();
        }

    }

}
