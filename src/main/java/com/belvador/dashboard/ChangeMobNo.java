/*
 * Lets the user change the registered mobile number. onCreate styles the action bar, binds the
 * old-number, new-number and PIN inputs and copies them into the alias fields the click handlers
 * read. It then shows or hides the PIN from AppConfig.showAdvancedFields and hands the submit
 * button to ViewClickHandler. Back closes an open drawer or opens settingList, and the options
 * menu, chosen by the AmountState levels, offers logout and home.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import crash.CrashHandler;

import app.util.AppConfig;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import app.database.DatabaseHelper;

import state.AmountState;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class ChangeMobNo extends BaseActivity {

    public Button cmdSubmit;
    public EditText edtreason, edtnewmobno, edtconfirm;
    public DatabaseHelper dbhelper;
    public TextInputLayout confim_input;
    /** DialogClickHandler's names for the inputs it clears after a change (set in onCreate); the
     * confirm input takes the PIN, as on the recharge screens. */
    public EditText newMobileEdit, confirmMobileEdit, pinEdit;
    /** ViewClickHandler's names for the inputs: the old number, the new number and the PIN. */
    public EditText oldMobileInput, newMobileInput, pinInput;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_mobno);


        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ChangeMobNo.this, 0));
        }
        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        // The white color comes from the font tag passed as prefix and suffix around the localized
        // title text.
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.chngmobno), "</font>", actionBarcompat);

        cmdSubmit = (Button)findViewById(R.id.btnSubmit);
        edtreason = (EditText)findViewById(R.id.edtreason);
        edtnewmobno = (EditText)findViewById(R.id.edtnewmobno);
        edtconfirm = (EditText)findViewById(R.id.edtconfirm);
        confim_input = (TextInputLayout) findViewById(R.id.confim_input);
        // The registered number is typed in edtconfirm, the new one in edtnewmobno; edtreason,
        // shown with its input layout only when the SMS PIN is asked for, takes the PIN.
        newMobileEdit = edtnewmobno;
        confirmMobileEdit = edtconfirm;
        pinEdit = edtreason;
        // The aliases are copied after the findViewById calls above; moved before them, every
        // alias would hold null when the handlers read it.
        oldMobileInput = edtconfirm;
        newMobileInput = edtnewmobno;
        pinInput = edtreason;
        dbhelper = new DatabaseHelper(this);

        boolean showAdvancedFields = AppConfig.showAdvancedFields;

        // With showAdvancedFields false, both the PIN's input layout and its EditText are GONE and
        // take no space; true shows both.
        confim_input.setVisibility(showAdvancedFields ? View.VISIBLE : View.GONE);
        edtreason.setVisibility(showAdvancedFields ? View.VISIBLE : View.GONE);

        // The first argument picks the handler's case: 2 here, 3 in ChangePwd and 4 in
        // ChangeSmspin, so it has to stay matched to this screen.
        cmdSubmit.setOnClickListener(new ViewClickHandler(2, this));



    }

    @Override
    public final void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // No FLAG_ACTIVITY_CLEAR_TOP is added here, unlike ChangePwd; settingList is started
            // and super.onBackPressed then ends this screen.
            Intent i = new Intent(this, settingList.class);
            startActivity(i);
            super.onBackPressed();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            MenuInflater mi = getMenuInflater();

            // A level at or above the required one loads homeupdate and a lower one loads home;
            // for example, current 3 against required 2 gives homeupdate.
            if (AmountState.currentLevel >= AmountState.requiredLevel)
                mi.inflate(R.menu.homeupdate, menu);
            else
                mi.inflate(R.menu.home, menu);
        } catch (NumberFormatException nfe) {
            // The try-again toast is shown and the error logged, and the method still returns
            // true.
            Toast.makeText(ChangeMobNo.this, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            ErrorLogger.log(nfe);
        }
        return true;
    }
    

    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, handled or not, and the superclass is never called, so no item
        // gets its base handling.
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
