/*
 * Lets the user change the login password. onCreate styles the action bar, binds the new-password,
 * current-password and PIN inputs, copies them to the names the click handler reads, and shows the
 * PIN only when AppConfig.showAdvancedFields is set. A ChangePwdTextWatcher goes on each password
 * field and ViewClickHandler on submit. Pausing closes the shared progress dialog, back leads to
 * settingList, and the options menu offers logout and home.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import crash.CrashHandler;

import app.recharge.ChangePwdTextWatcher;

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

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class ChangePwd extends BaseActivity {


    public Button cmdSubmit;
    public EditText edtreason, edtnewPin, edtconfirm;
    public String newpwd, ConfirmPwd;
    /**
     * Holds single quote, double quote and space; invalidChars and restrictedChars name this same
     * array object, so changing an element through any of the three names changes it for all.
     */
    public final char[] avoidList = {'\'', '\"', ' '};
    /** ViewClickHandler's names: the characters a password must not hold, the inputs (old
     * password, new password, PIN) and the typed passwords. */
    public final char[] invalidChars = avoidList;
    /** ChangePwdTextWatcher's name for them. */
    public final char[] restrictedChars = avoidList;
    public EditText oldPasswordInput, newPasswordInput, pinInput;
    public String oldPassword, newPassword;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ChangePwd.this));
        }

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.changepwd), "</font>", actionBarcompat);

        edtnewPin = (EditText) findViewById(R.id.edtnewPin);
        edtconfirm = (EditText) findViewById(R.id.edtCpwd);
        cmdSubmit = (Button) findViewById(R.id.btnSubmitPwd);

        edtreason = (EditText) findViewById(R.id.edtreason);
        // The current password is typed in edtCpwd, the new one in edtnewPin; edtreason, shown
        // with its input layout only when the SMS PIN is asked for, takes the PIN.
        oldPasswordInput = edtconfirm;
        newPasswordInput = edtnewPin;
        pinInput = edtreason;
        TextInputLayout confim_input = (TextInputLayout) findViewById(R.id.confirm_pwd_input);
        // Both the PIN's input layout and its EditText follow the flag, so the PIN takes no space
        // when it is off.
        if (AppConfig.showAdvancedFields) {
            confim_input.setVisibility(View.VISIBLE);
            edtreason.setVisibility(View.VISIBLE);
        } else {
            confim_input.setVisibility(View.GONE);
            edtreason.setVisibility(View.GONE);
        }

        // Case 0 watches the new password field and case 1 the current one in edtCpwd; swapping
        // the numbers would give each field the other watcher's behavior.
        edtnewPin.addTextChangedListener(new ChangePwdTextWatcher(this, 0));
        edtconfirm.addTextChangedListener(new ChangePwdTextWatcher(this, 1));

        // Case 3 of ViewClickHandler serves this screen; ChangeMobNo uses 2 and ChangeSmspin 4.
        cmdSubmit.setOnClickListener(new ViewClickHandler(3, this));


    }

    @Override
    public final void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // CLEAR_TOP closes whatever sits above an already running settingList in the task
            // instead of stacking another copy on top.
            finish();
            Intent i = new Intent(ChangePwd.this, settingList.class);

            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Closing the shared progress dialog on pause keeps a dialog opened for a request from
        // staying over the next screen.
        BasePage.closeProgressDialog();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater mi = getMenuInflater();
            // At or above requiredLevel loads homeupdate, below it home.
            if (AmountState.currentLevel >= AmountState.requiredLevel)
                mi.inflate(R.menu.homeupdate, menu);
            else
                mi.inflate(R.menu.home, menu);
        } catch (NumberFormatException nfe) {
            Toast.makeText(ChangePwd.this, getResources().getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            ErrorLogger.log(nfe);
        }
        return true;
    }

    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any item returns true, so unhandled items never reach the superclass.
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;

    }


}
