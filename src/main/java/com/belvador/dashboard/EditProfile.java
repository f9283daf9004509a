/*
 * Shows the signed-in user's profile, taken from AppConfig, and sends changes through
 * ViewClickHandler when Update is tapped. onCreate copies the stored values into text views and
 * the address input. It fills a disabled spinner from getTypeList and preselects the entry whose
 * id equals AppConfig.stId. The second group of public fields are other names for the same
 * widgets, so ViewClickHandler reads what the screen shows. Back closes an open drawer first, and
 * otherwise returns to MyProfile.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.adapters.ItemAdapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.ProductItem;

import androidx.appcompat.app.ActionBar;

import app.util.AppConfig;

import state.AmountState;

import java.util.ArrayList;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

import app.database.DatabaseHelper;

public class EditProfile extends BaseActivity {

    public EditText addressInput;
    public Spinner typeSpinner;
    public TextView firstNameView, lastNameView, emailView, mobileView, cityView;
    public TextView pinView, stateView, districtView;
    public ItemAdapter itemAdapter;
    /**
     * onCreate takes these snapshots from AppConfig. Editing the views afterwards does not change
     * them.
     */
    public String address, firstName, lastName, email, city, state, pin, district, mobile;
    /**
     * getTypeList in onCreate replaces the list first created here, and stateList then refers to
     * the same object.
     */
    public ArrayList itemList;
    /**
     * ViewClickHandler's names for the profile's fields, their typed values and the state list.
     * The screen does not show the firm name and PAN: they are sent as stored (firm name) or empty.
     */
    public TextView firmNameInput, firstNameInput, lastNameInput, emailInput, altMobileInput, areaInput, pincodeInput, panInput;
    public String firmName, altMobile, area, pincode, pan;
    public ArrayList stateList;
    public Spinner stateSpinner;

    // --- onCreate ---
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492994);

        ActionBar toolbar = getSupportActionBar();
        toolbar.setBackgroundDrawable(new ColorDrawable(getColor(2131100522)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(2131886302), "</font>", toolbar);

        // TextViews
        firstNameView = findViewById(R.id.txtfname);
        lastNameView = findViewById(R.id.txtLname);
        emailView = findViewById(R.id.txtEmail);
        mobileView = findViewById(R.id.txtMobile);
        cityView = findViewById(R.id.txtCity);
        pinView = findViewById(R.id.txtPin);
        stateView = findViewById(R.id.txtState);
        districtView = findViewById(R.id.txtDistrict);

        // Inputs & spinner & button
        addressInput = findViewById(R.id.txtAddress);
        typeSpinner = findViewById(R.id.Etype);
        Button updateButton = findViewById(R.id.btnUpdate);
        // These are aliases, not copies. Each name refers to a widget found above, so text typed
        // into a view is what the handler reads under either name, for example altMobileInput
        // reads the mobile view.
        firstNameInput = firstNameView;
        lastNameInput = lastNameView;
        emailInput = emailView;
        altMobileInput = mobileView;
        areaInput = cityView;
        pincodeInput = pinView;
        stateSpinner = typeSpinner;
        // This view is created in code and never added to the layout. It only carries the stored
        // firm name for the handler.
        firmNameInput = new TextView(this);
        firmNameInput.setText(AppConfig.firmName);
        // PAN is the only alias bound to its own layout id instead of to one of the views above.
        panInput = findViewById(R.id.txtPan);

        // Load data from AppConfig
        firstName = AppConfig.firstName;
        lastName = AppConfig.lastName;
        email = AppConfig.email;
        mobile = AppConfig.mobile;
        pin = AppConfig.pin;
        city = AppConfig.city;
        state = AppConfig.state;
        district = AppConfig.district;
        address = AppConfig.address;

        // Disable spinner (read-only)
        typeSpinner.setEnabled(false);

        // Set view values
        firstNameView.setText(firstName);
        lastNameView.setText(lastName);
        emailView.setText(email);
        mobileView.setText(mobile);
        cityView.setText(city);
        pinView.setText(pin);
        stateView.setText(state);
        districtView.setText(district);
        addressInput.setText(address);

        itemList = new ArrayList<ProductItem>();

        String tableName = DatabaseHelper.tableName;
        // Replaces the list created two lines above. stateList then shares this same list object
        // with itemList.
        itemList = getTypeList(this);
        stateList = itemList;

        try {
            // If the adapter cannot be built, the error is logged and setup continues without a
            // spinner adapter.
            itemAdapter = new ItemAdapter(this, itemList, 8);
            itemAdapter.notifyDataSetChanged();
            typeSpinner.setAdapter(itemAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        // Finds the first item whose id matches AppConfig.stId; if none matches, itemid stays 0
        // and the first entry is selected.
        int itemid = 0, f = 0;
        // Example: ids [3, 7, 9] with stId 7 set itemid to 1 and stop at i = 1. Because f ends the
        // loop at the first match, a later duplicate id is ignored.
        for (int i = 0; i < itemList.size(); i++) {
            ProductItem item = (ProductItem) itemList.get(i);
            int typeid = AppConfig.stId;
            if (item.id == typeid) {
                itemid = i;
                f = 1;
            }
            if (f != 0) break;
        }

        typeSpinner.setSelection(itemid);

        // ViewClickHandler with code 8 holds this activity and reads the alias fields above when
        // Update is tapped.
        updateButton.setOnClickListener(new ViewClickHandler(8,this));
    }

    // --- Back button handler ---
    @Override
    public final void onBackPressed() {
        // The null check covers cases where no drawer was set up.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // finish() runs first so this screen leaves the stack. CLEAR_TOP then brings an
            // existing MyProfile instance to the top instead of stacking a new one on it.
            finish();
            Intent intent = new Intent(EditProfile.this, MyProfile.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    // --- Options menu ---
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // This is the same level test as on the other dashboard screens, choosing between two menu
        // resources.
        int menuRes = (AmountState.currentLevel >= AmountState.requiredLevel) ? 2131623941 : 2131623943;
        inflater.inflate(menuRes, menu);
        return true;
    }

    // --- Options menu item selection ---
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(this);
        } else if (item.getItemId() == R.id.action_changepwd) {
            changePassword(this);
        }
        return true;
    }
}
