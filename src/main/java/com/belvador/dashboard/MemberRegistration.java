/*
 * Builds the member registration form: nine text inputs, a state spinner, and a submit button
 * handed to ViewClickHandler in mode 11. The state choices come from getStateList when it returns
 * entries. Otherwise they come from two parallel string arrays, and stateMap maps each state name
 * to its value. Extra field groups give other names to the same inputs so DialogClickHandler and
 * ViewClickHandler can reach them. The class extends AppCompatActivity rather than BaseActivity,
 * and back returns to LoginActivity.
 */
package com.belvador.dashboard;

import app.adapters.ItemAdapter;
import app.adapters.StringListAdapter;
import app.listener.ViewClickHandler;

import config.ServerConfig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.database.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MemberRegistration extends AppCompatActivity {

    public EditText editField1, editField2, editField3, editField4, editField5, editField6, editField7, editField8, editField9;
    public Button submitButton;
    public Spinner spinner;

    public String draftField1 = "", draftField2 = "", draftField3 = "", draftField4 = "",
            draftField5 = "", draftField6 = "", draftField7 = "", draftField8 = "", draftField9 = "";
    public BaseActivity baseActivity;

    public ArrayList stateList;
    public ItemAdapter spinnerAdapter;
    public HashMap valueMap;
    /** DialogClickHandler's names for the nine form inputs it clears after a registration (set in
     * onCreate, in field order). */
    public EditText nameInput, dateInput, addressInput, numberInput, referenceInput, remarkInput, codeInput, cityInput, pincodeInput;
    /** ViewClickHandler's names for the other inputs, the state spinner and map, and the typed values. */
    public EditText fullNameInput, firmNameInput, emailInput, mobileInput, altMobileInput;
    public Spinner stateSpinner;
    public HashMap stateMap;
    /**
     * Plain strings for the typed values; onCreate does not set them.
     */
    public String firstName, lastName, firmName, email, mobileNo, altMobile, address, city, pincode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_registration_form);
        ServerConfig.setup(MemberRegistration.this);


        TextView lblcolor = findViewById(R.id.lblcolor);

        editField1 = findViewById(R.id.editField1);
        editField2 = findViewById(R.id.editField2);
        editField5 = findViewById(R.id.editField5);
        editField4 = findViewById(R.id.editField4);
        editField3 = findViewById(R.id.editField3);
        editField6 = findViewById(R.id.editField6);
        editField7 = findViewById(R.id.editField7);
        editField8 = findViewById(R.id.editField8);
        editField9 = findViewById(R.id.editField9);
        spinner = findViewById(R.id.spinState);
        // These are aliases, not copies. nameInput and fullNameInput are both editField1, and
        // dateInput and firmNameInput are both editField2. numberInput and emailInput are both
        // editField4, referenceInput and mobileInput both editField5, and remarkInput and
        // altMobileInput both editField6.
        nameInput = editField1;
        dateInput = editField2;
        addressInput = editField3;
        numberInput = editField4;
        referenceInput = editField5;
        remarkInput = editField6;
        codeInput = editField7;
        cityInput = editField8;
        pincodeInput = editField9;
        fullNameInput = editField1;
        firmNameInput = editField2;
        emailInput = editField4;
        mobileInput = editField5;
        altMobileInput = editField6;
        stateSpinner = spinner;

        submitButton = findViewById(R.id.btnSubmit);

        // A BaseActivity object is created only to call getStateList, with this activity passed as
        // the context.
        baseActivity = new BaseActivity();

        stateList = new ArrayList();

        String tableName = DatabaseHelper.tableName;
        stateList = baseActivity.getStateList(MemberRegistration.this);

        // A non-empty getStateList result is shown through ItemAdapter mode 8 and leaves valueMap
        // and stateMap unset. An empty result falls back to the resource arrays.
        if (stateList.size() > 0) {
            try {

                if (stateList != null) {
                    spinnerAdapter = new ItemAdapter(this, stateList, 8);
                    spinnerAdapter.notifyDataSetChanged();
                    spinner.setAdapter(spinnerAdapter);
                    // Preselects the entry at index 1 of the list from getStateList.
                    spinner.setSelection(1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ErrorLogger.log(ex);
            }
        } else {
            valueMap = new HashMap();
            // stateMap and valueMap are the same map, so entries put below are visible under both
            // names.
            stateMap = valueMap;
            String[] arrstate_name=getResources().getStringArray(R.array.state_name_array);
            String[] arrstate_value=getResources().getStringArray(R.array.state_value_array);
            ArrayList<String> l1 = new ArrayList<String>(Arrays.asList(arrstate_name));

            StringListAdapter spinnerAdapter = new StringListAdapter(R.layout.spinner_item, R.id.text_view, MemberRegistration.this, l1);
            spinnerAdapter.items = l1;
            spinnerAdapter.originalItems = new ArrayList<String>(l1);

            spinner.setAdapter(spinnerAdapter);
            // The resource-backed list preselects index 2 instead.
            spinner.setSelection(2);
            // Pairs names and values by index, so state_value_array must be at least as long as
            // state_name_array or the loop throws. If a name repeats, it keeps the last value.
            for (int j = 0; j<arrstate_name.length; j++) {
                valueMap.put(arrstate_name[j], arrstate_value[j]);
            }
        }

        submitButton.setOnClickListener(new ViewClickHandler(11, MemberRegistration.this));

    }

    @Override
    public void onBackPressed() {
        // Finishes, then opens LoginActivity without intent flags, using the hold and outtoright
        // transition animations.
        finish();
        Intent i = new Intent(MemberRegistration.this, LoginActivity.class);

        startActivity(i);
        overridePendingTransition(R.anim.hold, R.anim.outtoright);

    }


}
