/*
 * Runs the money-transfer send screen: it signs a customer in by mobile number, lists that
 * customer's beneficiaries, collects an amount and OTP, and posts the transfer. Every server call
 * wraps an XML MRREQ body in a SOAP envelope from pageHelper and posts it to AppService.asmx
 * through a ConfigBuilder. The replies come back through callback objects (ActionCallback,
 * BeneficiaryCallback, OtpCallback), which receive this activity and work on its public fields.
 * Location is read into AppConfig before requests go out, because every request copies the
 * coordinates from there. Fingerprint or other capture results arrive in onActivityResult and are
 * stored Base64-encoded in pidData.
 */
package com.solritra.dmrcmnmoneytransfer;

import config.ServerConfig;

import app.adapters.ItemAdapter;
import app.adapters.ModeSpinnerAdapter;

import selection.SenderTypeSelectedListener;

import app.callbacks4.ActionCallback;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.ProductItem;

import app.moneytransfer.OtpCallback;
import app.moneytransfer.TransferLocationCallback;
import app.moneytransfer.SpinnerItemListener;
import app.moneytransfer.OtpSubmitClickListener;
import app.moneytransfer.PaymentPrefs;

import com.norvalia.BasePage;
import com.dx.dxloadingbutton.lib.LoadingButton;

import app.model.Beneficiary;

import callbacks.DatePickListener;

import app.ui.TransactionAdapter;

import httpclient.HttpClientBuilder;
import httpclient.HttpClient;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listeners.RowClickListener;

import app.util.AppConfig;
import state.AmountState;
import androidx.core.util.Pair;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import location.LocationHelper;
import dialogs.AlertBuilder;
import permissions.PermissionRequestBuilder;
import app.handler.ActionHandler;
import app.tasks.ConfigBuilder;
import app.moneytransfer.DmrClickHandler;
import app.moneytransfer.BeneficiaryCallback;
import app.database.DatabaseHelper;

/**
 * The fields are public because the listener and callback classes constructed with this activity
 * read and write them directly. The views are inflated once in onCreate and reused by the amount,
 * add-recipient and OTP dialogs. onPermissionsResult, onItemSelected and onDeleteResult override
 * supertype methods, so they are entry points called from outside the class.
 */
public class DMRCMNBMTSend extends DMRCMNBasePage implements DatePickListener, RowClickListener {
    public ActionHandler amountDialog;
    public EditText limitEdit;
    public EditText feeEdit;

    public PaymentPrefs prefs;
    public String[] permissionList;

    public BasePage pageHelper;

    /**
     * Raw list of Beneficiary objects for the signed-in customer; onItemSelected indexes it by
     * list position, so its order must match the adapter rows that showBeneficiaryList and
     * onDeleteResult copy from it.
     */
    public ArrayList beneficiaries;

    public String lastMessage;

    public LoadingButton submitButton;
    public EditText mobileInput, nameInput;
    public TransactionAdapter listAdapter;
    public Beneficiary selectedBeneficiary;
    public LinearLayout remitterLayout;
    public LinearLayout beneficiaryLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView statusText, countText, totalText;
    public TextView emptyText;

    public RadioButton impsTypeRadio;
    public RadioButton fixedTypeRadio;
    public ArrayList selectedItems;
    public ActionHandler deleteDialog, otpDialog;


    /**
     * Request code of a third activity-result branch; its result carries its data in a "response"
     * extra rather than PID_DATA.
     */
    public final int requestCodeLocation = 100;
    public final String tag = "DMRCMNBMTSend";

    public LocationHelper locationHelper;
    public TextView titleText, helpText;
    public EditText pinEdit, otpInputEdit;
    public View otpView, addView;

    public Spinner senderTypeSpinner;
    public String lastInput = "";
    public Dialog confirmDialog;
    public Dialog transferDialog;
    public TextView otpHintText;
    public TextView limitText;

    public EditText ifscInputEdit, ifscEdit;

    public EditText confirmAccountEdit, bankNameEdit, remarksEdit, mobileEdit, nameEdit, firstNameEdit, accountNumberEdit;
    public Spinner bankSpinner;
    public Button dialogSubmitButton;
    public Spinner transferTypeSpinner;
    public HashMap senderTypeMap, transferTypeMap;
    public LinearLayout impsLayout, cancelLayout;

    public ImageView neftIcon, impsIcon;
    public TextView amountText, feeText;
    public View amountView;
    public Spinner bankGatewaySpinner;
    public ArrayList bankList;
    public DMRCMNBasePage basePage;
    /**
     * Static, so the chosen gateway value outlives this activity instance; onCreate resets it to
     * empty for any service type other than "2", and it goes into the BNKPP tag of every request
     * built here.
     */
    public static String bankPp = "";

    /**
     * pidData holds the latest capture result, Base64-encoded once accepted; it is emptied
     * whenever a capture fails, a parse fails or the transfer-type dialog is opened again.
     */
    public String pidData = "", rdServicePackage = "";

    public int retryCount = 0;
    /**
     * Sent XML-escaped in the OTPREF tag of the transaction request, so it must be set before
     * sendTransaction runs.
     */
    public String otpReference = "";

    /**
     * While true, onCreateOptionsMenu hides every item of the inflated menu, including the
     * add-recipient action.
     */
    public boolean hideMenuItems = true;
    /**
     * Set to 2 while a beneficiary deletion waits for its OTP and back to 0 once the deletion
     * succeeds.
     */
    public int otpState = 0;
    public final int permissionRequestCode = 1;
    public final int discoveryRequestCode = 7006;
    public final int captureRequestCode = 7000;
    public static int lastResultCode;

    public String wadhKey = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
    /**
     * Placed into the wadh attribute of the PidOptions XML that onActivityResult sends with the
     * capture intent.
     */
    public String posKey = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";

    public int attemptCount = 0;

    /** Customer sign-in step: 0 asks for the customer, 1 signed in, 2 waits for the OTP. */
    public int stage = 0;
    /** The bank gateway list of service type 2, which ActionCallback fills. */
    public ModeSpinnerAdapter permissionHelper;
    /** Sections of the transfer-type dialog that its mode spinner shows and hides. */
    public LinearLayout verifyLayout, statusLayout, accountLayout, ifscLayout, bankLayout, upiLayout;
    public String selectedValue = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below belong to this layout, so setContentView must run first or
        // findViewById returns null.
        setContentView(R.layout.activity_dmrcmnbmt_send);

        submitButton = findViewById(R.id.btn_submit);

        mobileInput = findViewById(R.id.et_mobile);
        remitterLayout = findViewById(R.id.layout_remitter);
        beneficiaryLayout = findViewById(R.id.layout_beneficiary);

        refreshLayout = findViewById(R.id.swiperefresh);

        bankGatewaySpinner = findViewById(R.id.spinner_bank_gateway);

        statusText = findViewById(R.id.tv_status);
        countText = findViewById(R.id.tv_count);
        totalText = findViewById(R.id.tv_total);
        emptyText = findViewById(R.id.emptyView);
        limitText = findViewById(R.id.tv_limit);

        nameInput = findViewById(R.id.et_name);
        helpText = findViewById(R.id.tv_help);

        // pageHelper builds the SOAP envelopes and the bank list; prefs wraps the shared
        // preferences that hold the sender mobile and the NEFT and IMPS status flags.
        pageHelper = new BasePage();
        prefs = new PaymentPrefs(DMRCMNBMTSend.this);
        beneficiaries = new ArrayList<>();

        basePage = new DMRCMNBasePage();
        bankList = new ArrayList<>();
        selectedItems = new ArrayList<>();


        // Only service type "2" uses a bank gateway: the spinner is shown, and the gateway list is
        // requested only when the network is up, so offline the spinner stays visible but empty.
        if (AmountState.serviceType.equals("2")) {
            bankGatewaySpinner.setVisibility(View.VISIBLE);
            DatabaseHelper databaseHelper = new DatabaseHelper(DMRCMNBMTSend.this);
            if (BasePage.isNetworkConnected(DMRCMNBMTSend.this)) {
                BasePage.showProgress(DMRCMNBMTSend.this);
                // The agent credentials come from AppConfig and bankPp is whatever the static
                // field holds at this moment; none of these values is escaped.
                String strTrackUserRgBuilder = "<MRREQ><REQTYPE>DMRBGL</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + bankPp + "</BNKPP></MRREQ>";

                String soapRequest = pageHelper.buildSoapEnvelope(strTrackUserRgBuilder, "DMRCMN_BankGatewayList");
                // Every request in this class uses the same settings: SOAP 1.2 content type, the
                // SOAP action name as value, and flags 3.
                ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                builder.localeTag = "application/soap+xml";
                builder.data = soapRequest.getBytes();
                builder.value = "DMRCMN_BankGatewayList";
                builder.flags = 3;
                builder.build().enqueue(new ActionCallback(19, this, databaseHelper, false));

            }

            // The selection listener is registered even when no list was requested.
            bankGatewaySpinner.setOnItemSelectedListener(new SpinnerItemListener(DMRCMNBMTSend.this, 1));
        } else {
            // Clearing the static value keeps a gateway chosen under service type "2" out of later
            // requests made under another type.
            bankPp = "";
        }

        String strDatabaseHelper = DatabaseHelper.tableName;
        // The list filled here replaces the empty one created above and becomes the data of the
        // add-recipient bank spinner.
        bankList = pageHelper.getStateList(DMRCMNBMTSend.this);

        // Location is fetched only if any of the three AppConfig values is still empty; a missing
        // permission is asked for first, and its answer continues in onRequestPermissionsResult.
        if (AppConfig.longitude.isEmpty() || AppConfig.latitude.isEmpty() || AppConfig.accuracy.isEmpty()) {
            permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if (!BasePage.hasPermissions(this, permissionList)) {
                ActivityCompat.requestPermissions(this, permissionList, permissionRequestCode);
            } else {
                requestLocation();
            }
        }

        // Each DmrClickHandler gets this activity plus an integer that selects which action it
        // runs; the same class serves the buttons of every dialog here.
        submitButton.setOnClickListener(new DmrClickHandler(this, 6));

        helpText.setOnClickListener(new DmrClickHandler(this, 7));


        // The amount view is inflated once and handed to every amount dialog built in
        // onItemSelected, so the radio buttons and text views bound here are the ones those
        // dialogs show.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            amountView = inflater.inflate(R.layout.row_bmt_amount_view, null);
            Button positiveButton = amountView.findViewById(R.id.btn_positive);
            Button negativeButton = amountView.findViewById(R.id.btn_negative);
            feeEdit = amountView.findViewById(R.id.et_fee);
            limitEdit = amountView.findViewById(R.id.et_limit);

            impsTypeRadio = amountView.findViewById(R.id.imps_type_radio);
            fixedTypeRadio = amountView.findViewById(R.id.fixed_type_radio);
            amountText = amountView.findViewById(R.id.tv_beneficiary_name);
            feeText = amountView.findViewById(R.id.txtcustfee);


            negativeButton.setOnClickListener(new DmrClickHandler(this, 8));

            positiveButton.setOnClickListener(new DmrClickHandler(this, 9));
        } catch (Exception e) {
            e.printStackTrace();
            basePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.exception_message));
        }


        // If inflating or binding fails here, the stack trace is printed and no error dialog is
        // shown, unlike the amount and OTP blocks.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            addView = inflater.inflate(R.layout.row_bmt_add_recipient, null);
            Button positiveButton = addView.findViewById(R.id.btn_positive);
            Button negativeButton = addView.findViewById(R.id.btn_add);

            nameEdit = addView.findViewById(R.id.et_customer_name);
            ifscInputEdit = addView.findViewById(R.id.et_pin);

            // The extra input is shown only for service type "2", matching the gateway spinner
            // above.
            if (AmountState.serviceType.equals("2")) {
                ifscInputEdit.setVisibility(View.VISIBLE);
            } else {
                ifscInputEdit.setVisibility(View.GONE);
            }

            firstNameEdit = addView.findViewById(R.id.et_account_holder);
            accountNumberEdit = addView.findViewById(R.id.et_account_number);
            ifscEdit = addView.findViewById(R.id.et_ifsc_code);

            confirmAccountEdit = addView.findViewById(R.id.et_confirm_account);
            bankNameEdit = addView.findViewById(R.id.et_bank_name);
            remarksEdit = addView.findViewById(R.id.et_remarks);
            mobileEdit = addView.findViewById(R.id.et_beneficiary_mobile);
            bankSpinner = addView.findViewById(R.id.spinner_banks);

            ItemAdapter itemAdaper = new ItemAdapter(DMRCMNBMTSend.this, bankList, 8);
            itemAdaper.notifyDataSetChanged();
            bankSpinner.setAdapter(itemAdaper);

            // Preselects the first bank whose id equals AppConfig.savedStateCode. For example, a
            // match at index 3 fills the bank name, selects spinner row 3 and breaks; with no
            // match the spinner keeps its default row and the name stays unchanged.
            boolean end = false;
            for (int i = 0; i < bankList.size(); i++) {
                if (((ProductItem) bankList.get(i)).id == AppConfig.savedStateCode) {
                    bankNameEdit.setText(((ProductItem) bankList.get(i)).name);
                    bankSpinner.setSelection(i);
                    end = true;
                }
                if (end) {
                    break;
                }
            }

            // The IFSC, confirm-account and mobile fields start with AppConfig.emptyValue, and the
            // remarks field starts with AppConfig.defaultRemarks.
            ifscEdit.setText(AppConfig.emptyValue);
            confirmAccountEdit.setText(AppConfig.emptyValue);
            mobileEdit.setText(AppConfig.emptyValue);
            remarksEdit.setText(AppConfig.defaultRemarks);


            negativeButton.setOnClickListener(new DmrClickHandler(this, 13));

            positiveButton.setOnClickListener(new DmrClickHandler(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This OTP view is later reused as the custom view of the delete-beneficiary OTP dialog in
        // onDeleteResult.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpView = inflater.inflate(R.layout.row_bmt_otp_view, null);
            Button positiveButton = otpView.findViewById(R.id.btn_positive);
            Button negativeButton = otpView.findViewById(R.id.btn_cancel);
            otpInputEdit = otpView.findViewById(R.id.et_otp);
            otpHintText = otpView.findViewById(R.id.tv_otp_resend);


            positiveButton.setOnClickListener(new DmrClickHandler(this, 10));

            negativeButton.setOnClickListener(new DmrClickHandler(this, 11));

            otpHintText.setOnClickListener(new DmrClickHandler(this, 12));
        } catch (Exception e) {
            e.printStackTrace();
            // The progress indicator is dismissed here in case one is still showing when the OTP
            // view fails to build.
            BasePage.dismissProgress();
            basePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.exception_message));
        }


    }

    /**
     * Does nothing unless both location permissions are granted (0 is
     * PackageManager.PERMISSION_GRANTED). It takes the last known fix from the best provider for
     * coarse, no-cost criteria; passing false to getBestProvider lets it pick a disabled provider
     * too. A fix is stored as strings, so a longitude of 77.2 becomes "77.2".
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            Location location = manager.getLastKnownLocation(manager.getBestProvider(criteria, false));
            if (location != null) {
                AppConfig.longitude = location.getLongitude() + "";
                AppConfig.latitude = location.getLatitude() + "";
                AppConfig.accuracy = location.getAccuracy() + "";

            } else {
                // With no cached fix, a LocationHelper is created and fine location is asked for;
                // requestLocationPermissions relies on this assignment when it finds the
                // permission already granted.
                locationHelper = new LocationHelper(DMRCMNBMTSend.this);
                permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestLocationPermissions(permissionList);
            }
        }
    }

    /**
     * If the permissions are missing, it shows a permission request dialog with a 5000 ms timeout,
     * with this activity as its activity, listener and callback. If they are already granted, it
     * starts the LocationHelper when ready and attaches a TransferLocationCallback. That else path
     * needs locationHelper to have been created, which requestLocation does before calling here.
     */
    public final void requestLocationPermissions(String[] permission) {
        if (!BasePage.hasPermissions(this, permission)) {
            PermissionRequestBuilder permissionRequestBuilder = new PermissionRequestBuilder();
            permissionRequestBuilder.activity = (this);
            permissionRequestBuilder.listener = (this);
            permissionRequestBuilder.timeoutMillis = (5 * 1000);
            permissionRequestBuilder.callback = (this);
            permissionRequestBuilder.setMode(4);
            permissionRequestBuilder.message = "Permissions are required for app to work properly";
            permissionRequestBuilder.build().show();

        } else {
            if (locationHelper.isReady()) {
                locationHelper.start();
                locationHelper.setCallback(new TransferLocationCallback(DMRCMNBMTSend.this));
            }
        }
    }

    /**
     * Only the customer number is escaped through xmlText; credentials, coordinates and bankPp go
     * in as they are. The reply goes to a BeneficiaryCallback that is given the same customer
     * number. onActivityResult calls this again to reload the list after a recipient is added.
     */
    public final void requestCustomerLogin(String customerNumber) {
        StringBuilder strTrackUserRgBuilder = new StringBuilder();
        strTrackUserRgBuilder.append("<MRREQ><REQTYPE>DMRCL</REQTYPE><MOBILENO>").append(AppConfig.mobileNumber).append("</MOBILENO><SMSPWD>").append(AppConfig.smsPassword).append("</SMSPWD><CM>").append(xmlText(customerNumber)).append("</CM><SPTP>").append(AmountState.serviceType).append("</SPTP><LT>").append(AppConfig.latitude).append("</LT><LG>").append(AppConfig.longitude).append("</LG><GAC>").append(AppConfig.accuracy).append("</GAC><BNKPP>").append(bankPp).append("</BNKPP></MRREQ>");

        String soapRequest = pageHelper.buildSoapEnvelope(strTrackUserRgBuilder.toString(), "DMRCMN_CustomerLogin");
        ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
        builder.localeTag = "application/soap+xml";
        builder.data = soapRequest.getBytes();
        builder.value = "DMRCMN_CustomerLogin";
        builder.flags = 3;
        builder.build().enqueue(new BeneficiaryCallback(0, DMRCMNBMTSend.this, customerNumber));
    }


    /**
     * Static, so every view it binds is stored on the given activity, where the click and spinner
     * listeners find them later. Clearing pidData first stops a capture from an earlier dialog
     * from being reused.
     */
    public static void showTitledDialog(final DMRCMNBMTSend activity, String title) {
        activity.pidData = "";
        activity.transferDialog = new Dialog(activity, R.style.DialogTheme);
        activity.transferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.transferDialog.setContentView(R.layout.bmt_transfer_type_view);

        activity.transferDialog.setCancelable(true);
        SharedPreferences preferences = activity.getPreferences(MODE_PRIVATE);
        activity.titleText = activity.transferDialog.findViewById(R.id.tv_title);
        activity.pinEdit = activity.transferDialog.findViewById(R.id.et_pin);
        activity.dialogSubmitButton = activity.transferDialog.findViewById(R.id.btn_send);
        activity.transferTypeSpinner = activity.transferDialog.findViewById(R.id.coll_type_spinner);
        TextView errorText = activity.transferDialog.findViewById(R.id.tv_error);
        LinearLayout layout = activity.transferDialog.findViewById(R.id.sender_type_layout);
        activity.senderTypeSpinner = activity.transferDialog.findViewById(R.id.sender_type_spinner);

        activity.impsIcon = activity.transferDialog.findViewById(R.id.imps_icon);
        activity.neftIcon = activity.transferDialog.findViewById(R.id.neft_icon);
        activity.limitText = activity.transferDialog.findViewById(R.id.amount);
        activity.impsLayout = activity.transferDialog.findViewById(R.id.imps_layout);
        activity.cancelLayout = activity.transferDialog.findViewById(R.id.cancel_layout);
        activity.verifyLayout = activity.transferDialog.findViewById(R.id.verify_layout);
        activity.statusLayout = activity.transferDialog.findViewById(R.id.status_layout);
        activity.accountLayout = activity.transferDialog.findViewById(R.id.account_layout);
        activity.ifscLayout = activity.transferDialog.findViewById(R.id.ifsc_layout);
        activity.bankLayout = activity.transferDialog.findViewById(R.id.bank_layout);
        activity.upiLayout = activity.transferDialog.findViewById(R.id.upi_layout);

        activity.transferTypeMap = new HashMap<>();

        activity.titleText.setText(title);
        // Names and codes are paired by index, so coll_type_codes needs at least as many entries
        // as coll_type; for example, type[0] maps to typeCode[0], and a repeated name keeps the
        // last code.
        String[] type = activity.getResources().getStringArray(R.array.coll_type);
        String[] typeCode = activity.getResources().getStringArray(R.array.coll_type_codes);
        for (int i = 0; i < type.length; i++) {
            activity.transferTypeMap.put(type[i], typeCode[i]);
        }

        activity.senderTypeMap = new HashMap<>();
        String[] types = activity.getResources().getStringArray(R.array.sender_type);
        String[] typeCodes = activity.getResources().getStringArray(R.array.sender_type_codes);
        for (int i = 0; i < types.length; i++) {
            activity.senderTypeMap.put(types[i], typeCodes[i]);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_dropdown_item, types);
        activity.senderTypeSpinner.setAdapter(adapter);
        // The listener receives this activity's private preferences from getPreferences, which are
        // separate from the PaymentPrefs store.
        activity.senderTypeSpinner.setOnItemSelectedListener(new SenderTypeSelectedListener(activity, preferences));

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_dropdown_item, type);
        activity.transferTypeSpinner.setAdapter(adapter2);
        // Starts on the third transfer type, so the coll_type array needs at least three entries.
        activity.transferTypeSpinner.setSelection(2);
        activity.transferTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(activity, 0));

        activity.impsLayout.setOnClickListener(new DmrClickHandler(activity, 1));
        activity.cancelLayout.setOnClickListener(new DmrClickHandler(activity, 2));
        activity.dialogSubmitButton.setOnClickListener(new DmrClickHandler(activity, 3));

        activity.transferDialog.show();
    }


    /**
     * Posts an already enveloped SOAP body under the given action with the shared settings and
     * hands the reply to OtpCallback in mode 0. The catch dismisses the progress indicator, so
     * callers are expected to show one first.
     */
    public static void sendRequest(DMRCMNBMTSend activity, String soapRequest, String action) {
        try {
            ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
            builder.localeTag = "application/soap+xml";
            builder.data = soapRequest.getBytes();
            builder.value = action;
            builder.flags = 3;
            builder.build().enqueue(new OtpCallback(activity, 0));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.exception_message));
        }
    }


    /**
     * Rebuilds the list each time with a new TransactionAdapter filled from beneficiaries. Columns
     * come from the screen width in dp: 1080 px at a density of 2.625 gives 411 dp, a single
     * vertical list; 800 to 1199 dp gives a two-column grid, and 1200 dp or more gives three
     * columns.
     */
    public static void showBeneficiaryList(DMRCMNBMTSend dmrcmnbmtSend) {
        dmrcmnbmtSend.emptyText.setVisibility(View.GONE);
        dmrcmnbmtSend.refreshLayout.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = dmrcmnbmtSend.findViewById(R.id.recyclerView);
        DisplayMetrics displayMetrics = dmrcmnbmtSend.getResources().getDisplayMetrics();
        int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The third argument of LinearLayoutManager is orientation 1, which is vertical, with no
        // reversed layout.
        LinearLayoutManager isDpHeight = dpWidth >= 1200 ? new GridLayoutManager(dmrcmnbmtSend, 3) : (dpWidth >= 800 ? new GridLayoutManager(dmrcmnbmtSend, 2) : new LinearLayoutManager(dmrcmnbmtSend, 1, false));

        recyclerView.setLayoutManager(isDpHeight);
        dmrcmnbmtSend.listAdapter = new TransactionAdapter(dmrcmnbmtSend);
        recyclerView.setAdapter(dmrcmnbmtSend.listAdapter);

        TransactionAdapter listAdapter = dmrcmnbmtSend.listAdapter;
        listAdapter.items.addAll(dmrcmnbmtSend.beneficiaries);
        listAdapter.notifyDataSetChanged();

        // the loading row is appended and taken off again right away
        ArrayList items = listAdapter.items;
        // With 5 beneficiaries, the footer goes in at index 5 and comes out again, and after
        // removal items.size() is 5 again, the position that notifyItemRemoved needs; the net
        // content is only the beneficiaries.
        items.add(listAdapter.footerItem);
        listAdapter.notifyItemInserted(items.size() - 1);
        items.remove(items.size() - 1);
        listAdapter.notifyItemRemoved(items.size());


        // refreshLayout is looked up again and its refresh listener is replaced on every call; a
        // swipe goes to a TransferLocationCallback.
        dmrcmnbmtSend.refreshLayout = dmrcmnbmtSend.findViewById(R.id.swiperefresh);
        dmrcmnbmtSend.refreshLayout.setColorSchemeResources(
                R.color.cyan_500,
                R.color.blue_500,
                R.color.purple_500,
                R.color.red_500
        );

        dmrcmnbmtSend.refreshLayout.setOnRefreshListener(new TransferLocationCallback(dmrcmnbmtSend));

    }


    /**
     * The message goes into the dialog's text view, and the entered code is submitted by an
     * OtpSubmitClickListener together with data and requestType. Only ClassCastException is
     * caught, the failure that mistyped view lookups raise.
     */
    public static void showOtpDialog(DMRCMNBMTSend activity, final String message, final String data, int requestType) {
        try {
            activity.confirmDialog = new Dialog(activity);
            activity.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.confirmDialog.setContentView(R.layout.dmrcmn_message_dialog);

            Button positiveButton = activity.confirmDialog.findViewById(R.id.btn_ok);
            Button neutralButton = activity.confirmDialog.findViewById(R.id.btn_neutral);
            EditText otpEdit = activity.confirmDialog.findViewById(R.id.et_input);
            TextView resendButton = activity.confirmDialog.findViewById(R.id.tv_message);
            TextView cancelButton = activity.confirmDialog.findViewById(R.id.tv_enquiry);

            resendButton.setText(message);
            cancelButton.setOnClickListener(new DmrClickHandler(activity, 4));
            int cond = requestType;
            positiveButton.setOnClickListener(new OtpSubmitClickListener(activity, otpEdit, data, cond));
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setOnClickListener(new DmrClickHandler(activity, 5));

            activity.confirmDialog.setCancelable(true);
            activity.confirmDialog.show();
        } catch (ClassCastException e) {
            e.printStackTrace();
            showErrorDialog(activity, activity.getResources().getString(R.string.exception_error_message));
        }
    }


    /**
     * transferType goes into TTYP and kycType into KYCTYPE as plain numbers; GI and PID are sent
     * empty and TMOD is always APP. OtpCallback is used in mode 1 here, which separates the
     * transaction reply from the mode 0 replies of sendRequest.
     */
    public static void sendTransaction(DMRCMNBMTSend activity, String amount, int transferType, String otp, int kycType) {
        try {
            BasePage.showProgress(activity);
            // Sender mobile, amount, OTP and OTP reference are escaped; selectedBeneficiary must
            // be set beforehand, since its number is read here and a null selection throws,
            // which the catch turns into the generic error dialog.
            String strTrackUserRgBuilder = "<MRREQ><REQTYPE>DMRTR</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword
                    + "</SMSPWD><CM>" + xmlText(activity.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "")) + "</CM><RNO>" + activity.selectedBeneficiary.number + "</RNO><AMT>" + xmlText(amount)
                    + "</AMT><TTYP>" + transferType + "</TTYP><LG>" + AppConfig.longitude + "</LG><LT>" + AppConfig.latitude + "</LT><GAC>" + AppConfig.accuracy
                    + "</GAC><GI></GI><TMOD>APP</TMOD><SPTP>" + AmountState.serviceType + "</SPTP><OTP>" + xmlText(otp) + "</OTP><OTPREF>"
                    + xmlText(activity.otpReference) + "</OTPREF><PID></PID><KYCTYPE>" + kycType + "</KYCTYPE><BNKPP>" + bankPp + "</BNKPP></MRREQ>";
            String soapRequest = activity.pageHelper.buildSoapEnvelope(strTrackUserRgBuilder, "DMRCMN_TransactionRequest");

            // transactions get a three minute timeout
            HttpClient defaultClient = new HttpClient();
            // The client is derived from a fresh default HttpClient and is then set on the
            // builder, so only this request gets the longer timeouts.
            HttpClientBuilder clientBuilder = new HttpClientBuilder(defaultClient);
            TimeUnit unit = TimeUnit.MINUTES;
            clientBuilder.connectTimeout(3L, unit);
            clientBuilder.readTimeout(3L, unit);
            clientBuilder.writeTimeout(3L, unit);
            HttpClient client = new HttpClient(clientBuilder);

            ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
            builder.localeTag = "application/soap+xml";
            builder.data = soapRequest.getBytes();
            builder.value = "DMRCMN_TransactionRequest";
            builder.flags = 3;
            builder.httpClient = client;
            builder.build().enqueue(new OtpCallback(activity, 1));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.exception_message));
        }
    }

    /**
     * Null becomes an empty string, and any other value has the five XML special characters
     * replaced; "A&B<C" becomes "A&amp;B&lt;C".
     */
    private static String xmlText(String value) {
        if (value == null) {
            return "";
        }
        // Order matters: replacing "&" after the others would turn "&lt;" into "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Asks again only when every permission in permissionList was denied: one of one denied
     * triggers another request, while one of two denied does not. requestLocation may have
     * replaced permissionList with a single-element array before this runs.
     */
    @Override
    public final void onPermissionsResult(ArrayList denied) {
        if (permissionList.length == denied.size()) {
            requestLocationPermissions(permissionList);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int i, Intent intent) {
        super.onActivityResult(requestCode, i, intent);
        final int discoveryRequestCode = this.discoveryRequestCode;
        final int captureRequestCode = this.captureRequestCode;
        if (i != -1) {
            if (requestCode == discoveryRequestCode) {
                showErrorDialog(DMRCMNBMTSend.this, "Service Discovery Failed! , please try again");
            } else if (requestCode == captureRequestCode) {
                showErrorDialog(DMRCMNBMTSend.this, "Data capture failed! , please try again");
            }
        } else if (requestCode == 2) {
            beneficiaries.clear();
            requestCustomerLogin(mobileInput.getText().toString());
        } else if (requestCode == discoveryRequestCode) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + extras.getString("DEVICE_INFO", "") + "\nRDService = " + extras.getString("RD_SERVICE_INFO", ""));
                    String rdInfo = extras.getString("RD_SERVICE_INFO", "");
                    // A service that reports NOTREADY, or returns no service info, stops the flow
                    // before a capture is attempted.
                    if (rdInfo != null && rdInfo.contains("NOTREADY")) {
                        showErrorDialog(DMRCMNBMTSend.this, getString(R.string.rd_service_not_ready));
                        return;
                    }
                    String serviceInfo = extras.getString("RD_SERVICE_INFO", "");
                    if (serviceInfo == null || serviceInfo.isEmpty()) {
                        showErrorDialog(DMRCMNBMTSend.this, getString(R.string.rd_service_not_found));
                        return;
                    }
                    try {
                        Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        captureIntent.setPackage(rdServicePackage);
                        getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                        try {
                            String deviceInfo = extras.getString("DEVICE_INFO", "");
                            if (deviceInfo.contains("<additional_info>")) {
                                deviceInfo = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17);
                                deviceInfo.substring(0, deviceInfo.indexOf("</additional_info>"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The capture asks for one finger with a 10000 ms timeout in format 0, and
                        // wraps the returned service info in CustOpts.
                        String pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" " + "wadh=\"" + posKey + "\" " + " posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + serviceInfo + "</CustOpts></PidOptions>";
                        try {
                            captureIntent.putExtra("PID_OPTIONS", pidOptions);
                            captureIntent.setPackage(rdServicePackage);
                            // The capture is sent to the package in rdServicePackage, and its
                            // result returns below under captureRequestCode; a missing handler
                            // shows "Device not found".
                            startActivityForResult(captureIntent, captureRequestCode);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            showErrorDialog(DMRCMNBMTSend.this, "Device not found");
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else if (requestCode == captureRequestCode) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    pidData = extras.getString("PID_DATA", "");
                    if (pidData.isEmpty()) {
                        showErrorDialog(DMRCMNBMTSend.this, "Empty data capture , please try again");
                    } else {
                        // ServerConfig.parse returns a code and message pair; only code "0" is
                        // accepted, otherwise the capture is discarded and the message is shown,
                        // and a null pair means the XML could not be read.
                        Pair parseResult = ServerConfig.parse(pidData);
                        if (parseResult != null) {
                            String str = (String) parseResult.first;
                            String str2 = (String) parseResult.second;
                            if (!"0".equals(str)) {
                                pidData = "";
                                showErrorDialog(DMRCMNBMTSend.this, str2);
                                return;
                            }
                            byte[] bytes2 = null;
                            // Coordinates are requested again if missing, since the capture is
                            // expected to be sent together with a location.
                            if (AppConfig.latitude.equals("") || AppConfig.longitude.equals("")) {
                                requestLocation();
                            }
                            try {
                                bytes2 = pidData.getBytes("UTF-8");
                            } catch (UnsupportedEncodingException e3) {
                                e3.printStackTrace();
                            }
                            // The accepted XML is stored as single-line Base64 of its UTF-8 bytes;
                            // impsIcon belongs to the transfer-type dialog, so showTitledDialog
                            // must have run first.
                            pidData = Base64.encodeToString(bytes2, Base64.NO_WRAP);
                            if (!pidData.isEmpty()) {
                                impsIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pidData = "";
                            showErrorDialog(DMRCMNBMTSend.this, "Failed to parse XML Data");
                        }
                    }
                }
            }
        } else if (requestCode == requestCodeLocation && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                byte[] bytes = null;
                pidData = "";
                // Same checks and encoding as the capture branch, but the data comes from the
                // "response" extra and success shows neftIcon instead.
                pidData = extras.getString("response", "");
                if (pidData.isEmpty()) {
                    showErrorDialog(DMRCMNBMTSend.this, "Empty data capture , please try again");
                } else {
                    Pair parseResult = ServerConfig.parse(pidData);
                    if (parseResult != null) {
                        String str = (String) parseResult.first;
                        String str2 = (String) parseResult.second;
                        if (!"0".equals(str)) {
                            pidData = "";
                            showErrorDialog(DMRCMNBMTSend.this, str2);
                            return;
                        }
                        if (AppConfig.latitude.isEmpty() || AppConfig.longitude.isEmpty()) {
                            requestLocation();
                        }
                        try {
                            bytes = pidData.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e4) {
                            e4.printStackTrace();
                        }
                        pidData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        neftIcon.setVisibility(View.VISIBLE);
                    } else {
                        pidData = "";
                        showErrorDialog(DMRCMNBMTSend.this, "Failed to parse XML Data");
                    }
                }
            }
        }
    }

    @Override
    public final void onItemSelected(int position) {
        if (prefs.preferences.getInt(PaymentPrefs.neftStatusKey, 0) == 0 && prefs.preferences.getInt(PaymentPrefs.impsStatusKey, 0) == 0) {
            fixedTypeRadio.setChecked(false);
            impsTypeRadio.setChecked(false);
            basePage.showErrorDialog(DMRCMNBMTSend.this, "Temporary Services Not Available");
            return;
        }

        // fixedTypeRadio follows the IMPS flag and impsTypeRadio follows the NEFT flag.
        if (prefs.preferences.getInt(PaymentPrefs.impsStatusKey, 0) == 0) {
            fixedTypeRadio.setVisibility(View.GONE);
        } else {
            fixedTypeRadio.setVisibility(View.VISIBLE);
        }

        if (prefs.preferences.getInt(PaymentPrefs.neftStatusKey, 0) == 0) {
            impsTypeRadio.setVisibility(View.GONE);
        } else {
            impsTypeRadio.setVisibility(View.VISIBLE);
        }

        // impsTypeRadio is checked by default only when NEFT is on and IMPS is off; NEFT on and
        // IMPS on, or NEFT off and IMPS on, checks fixedTypeRadio instead.
        boolean defaultStatus = prefs.preferences.getInt(PaymentPrefs.neftStatusKey, 0) != 0 && prefs.preferences.getInt(PaymentPrefs.impsStatusKey, 0) == 0;

        RadioButton defaultButton = defaultStatus ? impsTypeRadio : fixedTypeRadio;
        defaultButton.setChecked(true);

        // position must be a valid index into beneficiaries; the chosen entry becomes
        // selectedBeneficiary, which sendTransaction reads later.
        selectedBeneficiary = (Beneficiary) beneficiaries.get(position);

        amountText.setText(selectedBeneficiary.name + " - " + selectedBeneficiary.accountNo);
        feeText.setText(selectedBeneficiary.bankName + " - " + selectedBeneficiary.ifsc);

        // A new dialog is built on each selection around the shared amountView; cancelable is
        // false and the view is filled with the beneficiary's account and bank details.
        AlertBuilder alertBuilder = new AlertBuilder(DMRCMNBMTSend.this);
        alertBuilder.title = getResources().getString(R.string.amount_detail);
        alertBuilder.setMessage(ServerConfig.appName);
        alertBuilder.cancelable = false;
        alertBuilder.customView = amountView;
        amountDialog = new ActionHandler(alertBuilder);
        amountDialog.requestFocus();

    }

    @Override
    public final void onDeleteResult(String message, int otpState, String otpRef, ArrayList beneficiaries) {
        try {
            lastMessage = message;
            if (otpState == 1) {
                this.otpState = 2;
                otpInputEdit.setText(otpRef);
                AlertBuilder alertBuilder = new AlertBuilder(DMRCMNBMTSend.this);
                alertBuilder.title = "Delete Beneficiary OTP";
                alertBuilder.setMessage(ServerConfig.appName);
                alertBuilder.cancelable = false;
                alertBuilder.customView = otpView;
                deleteDialog = new ActionHandler(alertBuilder);
                deleteDialog.requestFocus();
            } else {
                this.otpState = 0;
                basePage.showInfoDialog(DMRCMNBMTSend.this, "Beneficiary Deleted Successfully");
                // An empty returned list shows the empty-state text and hides the list. Otherwise
                // both beneficiaries and the adapter items are replaced with the returned entries.
                if (beneficiaries.size() <= 0) {
                    emptyText.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    this.beneficiaries.clear();
                    this.beneficiaries.addAll(beneficiaries);
                    listAdapter.items.clear();
                    listAdapter.notifyDataSetChanged();
                    listAdapter.items.addAll(this.beneficiaries);
                    listAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dmrcmnbmt_send, menu);
        // Items are hidden only after inflation, so the menu still exists and hideMenuItems
        // decides visibility on every menu creation.
        if (hideMenuItems) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Request code 2 ties this screen to the reload branch of onActivityResult; true is
        // returned for every item, handled or not.
        if (item.getItemId() == R.id.action_add) {
            Intent addIntent = new Intent(DMRCMNBMTSend.this, DMRCMNAddRecipient.class);
            startActivityForResult(addIntent, 2);
        }

        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BasePage.hasPermissions(DMRCMNBMTSend.this, permissionList)) {
            requestLocation();
        }
    }


}
