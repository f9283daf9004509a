/*
 * Collects the customer's details for a DTH activation: seven text fields, a state spinner filled
 * from the offline_state names, and a register button handled by ViewClickHandler number 7. The
 * state ids come from a parallel resource array and are looked up by name through stateCodeMap,
 * which stateMap shares. Leaving by back reports RESULT_CANCELED to the caller.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.HashMap;

import registerReceiver.XmlBuilder;

public class DTHActivation_customer extends BaseActivity {
    public EditText firstInput,
            secondInput,
            fourthInput,
            thirdInput,
            fifthInput,
            sixthInput,
            seventhInput;

    public String valueOne,
            valueTwo,
            valueThree,
            valueFour,
            valueFive,
            valueSix,
            valueSeven,
            valueEight;

    public Button submitButton;
    public String[] stateNames, stateCodes;
    public HashMap stateCodeMap;
    public Spinner stateSpinner;
    /** ViewClickHandler's names for the customer's inputs, their typed values and the state ids. */
    public EditText firstNameInput, lastNameInput, mobileInput, emailInput, cityInput, addressInput, pincodeInput;
    public String firstName, lastName, mobileNo, email, city, address, pincode, stateId;
    public HashMap stateMap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthactivation_customer);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.white_color)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.app_title_dthactivation), "</font>", actionBar);

        firstInput = findViewById(R.id.activationNoTxt);
        secondInput = findViewById(R.id.consumerNoTxt);
        thirdInput = findViewById(R.id.stbTxt);
        fourthInput = findViewById(R.id.vctTxt);
        fifthInput = findViewById(R.id.addressTxt);
        sixthInput = findViewById(R.id.shopNoTxt);
        seventhInput = findViewById(R.id.pinCodeTxt);
        stateSpinner = findViewById(R.id.spnState);
        submitButton = findViewById(R.id.btnRegister);
        // The aliases are the names ViewClickHandler reads; each points at the layout field
        // assigned to it here, for example mobileInput at stbTxt and cityInput at shopNoTxt.
        firstNameInput = firstInput;
        lastNameInput = secondInput;
        mobileInput = thirdInput;
        emailInput = fourthInput;
        addressInput = fifthInput;
        cityInput = sixthInput;
        pincodeInput = seventhInput;

        stateNames = getResources().getStringArray(R.array.offline_state);
        stateCodes = getResources().getStringArray(R.array.offline_state_id);
        stateCodeMap = new HashMap();
        // stateMap is the same map object, so entries put below are visible under both names.
        stateMap = stateCodeMap;

        // Names and ids pair by index only when both arrays have the same length; otherwise the
        // map stays empty and an error is shown, though the spinner still lists the names. For
        // example 30 names with 29 ids give no entries at all. A repeated name keeps the id of its
        // last occurrence.
        if (stateNames.length == stateCodes.length) {
            for (int i = 0; i < stateNames.length; i++) {
                stateCodeMap.put(stateNames[i], stateCodes[i]);
            }
        } else {
            BasePage.showMessage(this, R.drawable.error, "Error in State List");
        }

        // The spinner holds only names; the id for a pick has to be fetched from the map by the
        // selected name.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, stateNames);
        stateSpinner.setAdapter(arrayAdapter);
        submitButton.setOnClickListener(new ViewClickHandler(7, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog left open when the screen leaves the foreground.
        BasePage.closeProgressDialog();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_home_dth : R.menu.menu_dth,
                menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.action_help) {
            showHelp(this);
        }
        return true;
    }

    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The result is set before super.onBackPressed finishes the activity, so a caller
            // waiting for RESULT_OK takes no action.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            finish();
        }
    }
}
