/*
 * Builds the input form for an offline service request, for the service type passed in the
 * "ServiceId" extra. onCreate binds the form fields and copies them into alias fields. It shows or
 * hides the amount and extra-data inputs according to AppConfig.extraFieldsEnabled, and fills the
 * service spinner from the OperatorList table. Spinner selection goes to SpinnerSelectionListener
 * with code 4 and the submit button to ViewClickHandler with code 13, both given this activity.
 * Back returns to OfflineServicesOption.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.adapters.ModeSpinnerAdapter;

import app.recharge.SpinnerSelectionListener;

import app.util.AppConfig;

import android.content.Intent;
import android.database.Cursor;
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

import app.model.OperatorInfo;

import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import app.database.DatabaseHelper;

import java.util.ArrayList;

public class OServicesInput extends BaseActivity {
    public Spinner serviceSpinner;
    public EditText mobileEdit;
    public EditText  amountEdit;
    public EditText  accountEdit;
    public EditText  nameEdit;
    public EditText  confirmEdit;
    public EditText  remarkEdit;
    public EditText  extraEdit;

    public TextInputLayout amountLayout;

    public String serviceId;
    public int selectedIndex;

    public ModeSpinnerAdapter serviceAdapter;
    /** SpinnerSelectionListener's name for serviceAdapter (set in onCreate). */
    public ModeSpinnerAdapter operatorAdapter;

    public Button submitButton;

    public ArrayList serviceList;
    /** ViewClickHandler's names for the inputs, the operator spinner and the typed amount. */
    public EditText consumerNoInput, consumerNameInput, extraInfoInput, mobileInput, emailInput, amountInput, pinInput;
    public Spinner operatorSpinner;
    public int amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_input);

        ActionBar actionBarCompat = getSupportActionBar();

        actionBarCompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.myPrimaryDarkColor)));
        actionBarCompat.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.offline_services) + "</font>"));

        // This is null when the extra is missing, and String.valueOf then binds the text "null" as
        // the query argument.
        serviceId = getIntent().getStringExtra("ServiceId");

        serviceSpinner = (Spinner) findViewById(R.id.spinner_product);
        mobileEdit = (EditText) findViewById(R.id.txtmobile_no);
        amountEdit = (EditText) findViewById(R.id.txtoffamount);
        accountEdit  = (EditText) findViewById(R.id.txtAccountNo);
        nameEdit = (EditText) findViewById(R.id.txtCustName);
        confirmEdit = (EditText) findViewById(R.id.txtConfirm);
        remarkEdit = (EditText) findViewById(R.id.txtRemark);
        extraEdit = (EditText) findViewById(R.id.txtExtradata);

        amountLayout = (TextInputLayout) findViewById(R.id.offamount_layout);
        submitButton  = (Button) findViewById(R.id.btnsubmit);
        // Each alias holds the same EditText object as the field it is copied from. Note that
        // remarkEdit is reached as emailInput and confirmEdit as pinInput.
        consumerNoInput = accountEdit;
        consumerNameInput = nameEdit;
        extraInfoInput = extraEdit;
        mobileInput = mobileEdit;
        emailInput = remarkEdit;
        amountInput = amountEdit;
        pinInput = confirmEdit;
        operatorSpinner = serviceSpinner;
        serviceList = new ArrayList();

        // The amount layout and the extra-data input are always shown or hidden together; GONE
        // also removes the space they would take.
        if (AppConfig.extraFieldsEnabled) {
            amountLayout.setVisibility(View.VISIBLE);
            extraEdit.setVisibility(View.VISIBLE);

        } else {
            amountLayout.setVisibility(View.GONE);
            extraEdit.setVisibility(View.GONE);
        }

        Cursor cursor = null;
        DatabaseHelper helper = dbHelper;
        // Selects operators of the given service type whose ServiceMode is '0'. The type is bound
        // as a parameter, while the mode is fixed in the SQL text.
        String queryStr = "select * from OperatorList where ServiceType = ? and ServiceMode = '0'";
        // The readable database is stored on the inherited dbHelper's database field before the
        // query runs on it.
        helper.database = helper.getReadableDatabase();
        cursor = helper.database.rawQuery(queryStr, new String[]{String.valueOf(serviceId)});
        ArrayList list = new ArrayList();
        if ((cursor != null) && (cursor.getCount() > 0)) {
            int index = 0;

            // Loop through the cursor and populate the list
            cursor.moveToFirst();
            do {
                // The placeholder is added once, before the first row. With 3 matching rows the
                // list has 4 entries, and position 0 is "Select Service" with an empty id and SMS
                // code.
                if (index == 0) {
                    OperatorInfo info = new OperatorInfo();
                    info.serviceId = "";
                    info.serviceName = "Select Service";
                    info.smsCode = "";
                    list.add(info);
                }

                // getColumnIndex returns -1 for a name that is not a column, so these names must
                // match the OperatorList columns.
                String opIDStr = cursor.getString(cursor.getColumnIndex("ServiceID"));
                String opNameStr = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String smsCodeStr = cursor.getString(cursor.getColumnIndex("SMSCode"));

                OperatorInfo info = new OperatorInfo();
                info.serviceId = opIDStr;
                info.serviceName = opNameStr;
                info.smsCode = smsCodeStr;

                list.add(info);
                index++;
            } while (cursor.moveToNext());
        } else {
            // Handle empty cursor (no operators found)
            OperatorInfo info = new OperatorInfo();
            info.serviceId = "";
            info.serviceName = "No Service Available";
            info.smsCode = "";
            list.add(info);
        }

        serviceList = list;

        ArrayList items = serviceList;
        serviceAdapter = new ModeSpinnerAdapter(this,R.layout.spinner_small_layout,items);
        serviceAdapter.context = this;
        serviceAdapter.items = items;
        serviceAdapter.layoutResId = R.layout.spinner_small_layout;
        serviceSpinner.setAdapter(serviceAdapter);
        serviceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(4, this));
        // operatorAdapter is the same adapter object as serviceAdapter, not a second one.
        operatorAdapter = serviceAdapter;

        submitButton.setOnClickListener(new ViewClickHandler(13, this));
    }
    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first. Otherwise OfflineServicesOption is started with
        // CLEAR_TOP and then this screen finishes.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent i = new Intent(OServicesInput.this, OfflineServicesOption.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_main is inflated at or above requiredLevel, and menu_main_pre below it.
        int n = AmountState.currentLevel;
        MenuInflater inflater = getMenuInflater();
        if(n >= AmountState.requiredLevel) {
            inflater.inflate(R.menu.menu_main, menu);
        } else {
            inflater.inflate(R.menu.menu_main_pre, menu);
        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than logout and home are still reported as consumed.
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
