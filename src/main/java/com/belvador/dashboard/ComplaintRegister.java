/*
 * Registers a complaint. onCreate turns the R.array.complaints strings into a name-to-index map
 * and an ordered name list, feeds the list to the category spinner through StringListAdapter, and
 * gives the spinner and the remark and mobile inputs to DashboardClickHandler for submit. The
 * remark and mobile inputs show only with AppConfig.showAdvancedFields. Pausing closes the shared
 * progress dialog, and back returns to HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.StringListAdapter;

import app.recharge.DashboardClickHandler;

import app.util.AppConfig;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplaintRegister extends BaseActivity {

    /**
     * Keyed by complaint name, valued by that name's position in R.array.complaints as a string;
     * complaintTypeMap is this same map object.
     */
    public final HashMap<String, String> compCategory = new HashMap<String, String>();
    public final ArrayList<String> compCategoryName = new ArrayList<String>();
    public StringListAdapter strcompCategory;
    public String compcatid, compRemark1;
    /** DialogClickHandler's name for the complaint type adapter (set in onCreate). */
    public StringListAdapter complaintTypeAdapter;
    /** DashboardClickHandler's names for the category map and the picked type id and text. */
    public final HashMap<String, String> complaintTypeMap = compCategory;
    public String complaintTypeId, complaintText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaints);

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        actionBarcompat.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.comp_register) + "</font>"));
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ComplaintRegister.this));
        }
        compCategory.clear();
        int i;

        Spinner spncompcategory = (Spinner) findViewById(R.id.spncmpcategory);
        EditText edtremark = (EditText) findViewById(R.id.edtremark);
        EditText edtmobile = (EditText) findViewById(R.id.edt_mobile);
        TextInputLayout remark_input = (TextInputLayout) findViewById(R.id.remark_input);
        // With the flag off, the remark's input layout and the mobile field are GONE; the spinner
        // and submit button stay visible either way.
        if (AppConfig.showAdvancedFields) {
            remark_input.setVisibility(View.VISIBLE);
            edtmobile.setVisibility(View.VISIBLE);
        } else {
            remark_input.setVisibility(View.GONE);
            edtmobile.setVisibility(View.GONE);
        }

        Button btnSubmit = (Button) findViewById(R.id.btn_complaint);
        String catidArray[] = getResources().getStringArray(R.array.complaints);
        // Each entry maps to its index as text: for entries A, B, C the map holds A to "0", B to
        // "1", C to "2". A repeated name keeps only its last index in the map but appears twice in
        // the list.
        for (i = 0; i < catidArray.length; i++) {
            compCategory.put(catidArray[i], String.valueOf(i));
            compCategoryName.add(catidArray[i]);
        }

        // complaintTypeAdapter is assigned right after creation so DialogClickHandler sees the
        // spinner's own adapter rather than null.
        strcompCategory = new StringListAdapter(this, compCategoryName, 0);
        complaintTypeAdapter = strcompCategory;
        spncompcategory.setAdapter(strcompCategory);
        spncompcategory.setClickable(true);

        // The spinner and both text fields go to the handler directly, while the map and the
        // picked id and text are reached through this activity.
        btnSubmit.setOnClickListener(new DashboardClickHandler(this, spncompcategory, edtremark, edtmobile));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the shared progress dialog so one left open by a submit does not stay over the
        // next screen.
        BasePage.closeProgressDialog();
    }

    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The screen finishes and HomePage is brought up with CLEAR_TOP, closing anything
            // stacked above it.
            finish();
            Intent i = new Intent(ComplaintRegister.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        if (AmountState.currentLevel >= AmountState.requiredLevel)
            mi.inflate(R.menu.homeupdate, menu);
        else
            mi.inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
