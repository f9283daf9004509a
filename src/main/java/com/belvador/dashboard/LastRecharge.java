/*
 * Lists the mini statement rows held in the static TransactionController.memberList through a
 * MultiViewAdapter created with the value 2, with the date row of the layout hidden. The starting
 * intent's returnPage extra decides where back leads: "home" opens HomePage, "report" opens
 * ReportList, and any other value only finishes this screen. The menu follows the same level check
 * and actions as the other dashboard screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.MultiViewAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import app.transaction.TransactionController;

public class LastRecharge extends BaseActivity {
    public ListView listView;
    /**
     * Read from the returnPage extra in onCreate; onBackPressed compares it against "home" and
     * "report".
     */
    public String returnPage;


    @Override
    public final void onBackPressed() {
        if (null != drawerLayout && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent intToHome;
            // The caller must set the returnPage extra, because equals is called on it directly
            // and a null value throws here.
            if (returnPage.equals("home")) {
                intToHome = new Intent(this, HomePage.class);
            } else if (returnPage.equals("report")) {
                intToHome = new Intent(this, ReportList.class);
            } else {
                // Any other value returns after finish without starting a screen, so the previous
                // activity in the stack comes back.
                return;
            }
            intToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LastRecharge.this.startActivity(intToHome);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lastrecharge);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getColor(R.color.actionbar)));
        // Uses the one-argument Html.fromHtml form; the font tag renders the title in white.
        ab.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.mini_statement) + "</font>"));
        Intent returnIntent = getIntent();
        returnPage = returnIntent.getStringExtra("returnPage");

        listView =  findViewById(R.id.lastrechargelist);
        LinearLayout layoutDate =  findViewById(R.id.DateLayout);
        // The date row in the layout is hidden on this screen.
        layoutDate.setVisibility(LinearLayout.GONE);
        // The adapter is given the shared static memberList, so the rows shown are whatever that
        // list holds when this screen is created.
        MultiViewAdapter adapter = new MultiViewAdapter(this, TransactionController.memberList, 2);
        listView.setAdapter(adapter);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.items, menu);
        } else {
            getMenuInflater().inflate(R.menu.itemswithoutsound, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_logout) {
            logout(this);
        }
        if (item.getItemId() == R.id.DowloadSrlno) {
            startDownload(this);
        }
        return true;
    }

}
