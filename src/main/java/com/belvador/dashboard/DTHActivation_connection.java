/*
 * Drives the new DTH connection form as a chain of spinners: operator, service, category, area and
 * type each get a DthActivationSpinnerListener with its own number from 0 to 4. submitRequest,
 * also reached through loadDetails, sends the service, town and type ids held in AmountState as a
 * DthRequest whose answer goes to ActionHandler kind 23. resetForm clears those AmountState picks
 * and hides the details panel; it runs on back, through clearForm, and when the screen started for
 * resultRequestCode returns RESULT_OK, which also empties every dependent spinner.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.handler.ActionHandler;

import app.listener.ViewClickHandler;

import app.adapters.ItemAdapter;
import app.adapters.ListItemAdapter;

import app.recharge.DthActivationSpinnerListener;
import app.recharge.ReportTypeCheckListener;

import app.recharge2.DthRequest;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.ServiceItem;
import app.model.TypeItem;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.ArrayList;

public class DTHActivation_connection extends BaseActivity{
    public Spinner firstSpinner,
            secondSpinner,
            thirdSpinner,
            operatorSpinner,
            fourthSpinner;

    public ServiceItem si, si1, si2;
    public TypeItem cti;
    public TextView lblText,lblTenure,lblHardwareCharge;
    public ArrayList itemList;
    public LinearLayout detailsLayout;
    public String defaultSpinnerText;
    public ListItemAdapter listItemAdapter;
    public RadioGroup radioGroup;
    public Button submitButton;
    public ItemAdapter ca, ca1,ca2,ca3;
    /** The spinners and adapters under the names TaggedHolder (kind 29, the service lists answer)
     * fills: the service (bcl), category and area lists, and the type spinner it clears. */
    public Spinner bclSpinner, categorySpinner, areaSpinner, extraSpinner;
    public ItemAdapter bclAdapter, categoryAdapter, areaAdapter;
    /** The offer (type) list and its adapter under the names ActionHandler (kind 23, the offer
     * list answer) fills, and the position it reads. */
    public Spinner amountListView;
    public ItemAdapter amountAdapter;
    /**
     * Static, so the value is shared by every instance of this screen and outlives any one of
     * them.
     */
    public static int selectedPosition;
    public static final int DEFAULT_CODE = 0;

    /**
     * Only a result for this request code together with RESULT_OK resets the form in
     * onActivityResult.
     */
    public final int resultRequestCode = 89;
    /**
     * Prefixed to the network-error message when reloading operators fails after a permission
     * grant.
     */
    public final String errorCode = "855";
    /** The names DthActivationSpinnerListener uses for the picked service, category, area and
     * type items, the operator adapter and the type detail views (set in onCreate). */
    public ServiceItem firstItem, secondItem, thirdItem;
    public TypeItem selectedType;
    public ListItemAdapter operatorAdapter;
    public TextView typeNameText, typeDescriptionText, typeDetailsText;
    public LinearLayout typeDetailsLayout;

    /** DthActivationSpinnerListener's name for submitRequest (the offer list of the picked
     * service, area and category). */
    public static void loadDetails(DTHActivation_connection activity) {
        submitRequest(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthactivation_connection);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.white_color)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.app_title_dthactivation), "</font>", actionBar);

        firstSpinner = findViewById(R.id.rdSpinner);
        secondSpinner = findViewById(R.id.spnBroadBandTown);
        thirdSpinner = findViewById(R.id.spnType);
        fourthSpinner = findViewById(R.id.spnMonthPack);
        radioGroup = findViewById(R.id.radioGroup);
        submitButton = findViewById(R.id.btnNext);
        detailsLayout = findViewById(R.id.ll_details);
        lblText = findViewById(R.id.lblText);
        lblTenure = findViewById(R.id.lblTenure);
        lblHardwareCharge = findViewById(R.id.lblHardwareCharge);
        operatorSpinner = findViewById(R.id.operatorSpinner);
        // The aliases give the views the names the listeners and handlers read. extraSpinner and
        // amountListView are both the spnType spinner, areaSpinner is spnMonthPack and
        // categorySpinner is spnBroadBandTown.
        typeNameText = lblText;
        typeDescriptionText = lblTenure;
        typeDetailsText = lblHardwareCharge;
        typeDetailsLayout = detailsLayout;
        bclSpinner = firstSpinner;
        categorySpinner = secondSpinner;
        areaSpinner = fourthSpinner;
        extraSpinner = thirdSpinner;
        amountListView = thirdSpinner;
        BaseActivity obj = new BaseActivity();
        // The details panel starts hidden and is hidden again by every resetForm.
        detailsLayout.setVisibility(View.GONE);
        defaultSpinnerText = getResources().getString(R.string.default_spinner_value);
        // Operators are loaded before the listeners below are attached.
        reloadOperators();

        // The numbers do not follow the field names: fourthSpinner (the area list) gets 3 and
        // thirdSpinner (the type list) gets 4.
        operatorSpinner.setOnItemSelectedListener(new DthActivationSpinnerListener(this, 0));
        firstSpinner.setOnItemSelectedListener(new DthActivationSpinnerListener(this, 1));
        secondSpinner.setOnItemSelectedListener(new DthActivationSpinnerListener(this, 2));
        fourthSpinner.setOnItemSelectedListener(new DthActivationSpinnerListener(this, 3));
        thirdSpinner.setOnItemSelectedListener(new DthActivationSpinnerListener(this, 4));

        radioGroup.setOnCheckedChangeListener(new ReportTypeCheckListener());

        submitButton.setOnClickListener(new ViewClickHandler(6, this));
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
    public final void onPause() {
        super.onPause();
        BasePage.closeProgressDialog();
    }



    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // AmountState is static, so picks left there would carry into the next opening of this
            // screen; the form is reset before leaving.
            resetForm();
            Intent intent = new Intent(this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /** The form reset under the name TaggedHolder (kind 29) calls. */
    public final void clearForm() {
        resetForm();
    }

    public final void resetForm() {

        // Clears both the picked items and their ids; the ids become empty strings, not null,
        // which is what submitRequest then sends.
        AmountState.selectedService = null;
        AmountState.selectedType = null;
        AmountState.selectedTown = null;
        AmountState.selectedPack = null;
        // clearCheck leaves no radio button checked, which calls the group's
        // ReportTypeCheckListener with checked id -1.
        radioGroup.clearCheck();

        AmountState.serviceId = "";
        AmountState.townId = "";
        AmountState.typeId = "";
        AmountState.packId = "";
        AmountState.tenure = "";
        AmountState.hardwareCharge = "";
        detailsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; result 0 is PERMISSION_GRANTED, and on a grant the
        // operator list is reloaded, otherwise the permission message is shown.
        if (requestCode != 1) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == 0) {
            try {
                reloadOperators();
                return;
            } catch (Exception e) {
                BasePage.showMessage(this, R.drawable.error, errorCode + " - " + getResources().getString(R.string.error_networkexception));
                e.printStackTrace();
                return;
            }
        }
        BasePage.showMessage(this, R.drawable.error, "Permission Compulsary for Image Save");
    }

    public final void reloadOperators() {
        // The old list is emptied in place before getOperatorList supplies a fresh one, so any
        // adapter still holding the old list sees no rows.
        if (itemList != null && itemList.size() > 0) {
            itemList.clear();
        }
        itemList = getOperatorList(DTHActivation_connection.this, defaultSpinnerText);
        listItemAdapter = new ListItemAdapter(DTHActivation_connection.this, itemList, "d");
        operatorSpinner.setAdapter(listItemAdapter);
        // operatorAdapter must follow every rebuild, since the spinner listener reads operators
        // through it.
        operatorAdapter = listItemAdapter;
    }

    public static void submitRequest(DTHActivation_connection activity) {
        try {
            // With no connection nothing is sent and nothing is shown; any exception while
            // building or starting the request is only printed.
            if (BasePage.isConnected(activity)) {
                ActionHandler callback = new ActionHandler(23, activity);
                String serviceId = AmountState.serviceId;
                String townId = AmountState.townId;
                String activationType =AmountState.typeId;
                // The request carries an empty mobile number, this activity as context and the
                // kind 23 handler as callback, with AmountState's service, town and type ids as
                // sid, btid and ctid; right after resetForm all three are sent as empty strings.
                DthRequest request = new DthRequest(1);
                request.mobileNo = "";
                request.context = activity;
                request.extraB = callback;
                request.sid = serviceId;
                request.btid = townId;
                request.ctid = activationType;
                request.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the screen started with code 89 and RESULT_OK: the form is reset, the operator
        // spinner returns to row 0 and the four dependent spinners lose their adapters, so the
        // user starts over from the operator.
        if (requestCode == resultRequestCode && resultCode == RESULT_OK) {
            resetForm();
            operatorSpinner.setSelection(0);
            firstSpinner.setAdapter(null);
            secondSpinner.setAdapter(null);
            fourthSpinner.setAdapter(null);
            thirdSpinner.setAdapter(null);
        }
    }
}
