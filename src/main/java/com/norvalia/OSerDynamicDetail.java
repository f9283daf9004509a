/*
 * Activity that shows a form for one service: it reads the service id and name from the launching
 * intent, titles the action bar, and sends a UB_GetFieldList SOAP request whose reply goes to a
 * kind 11 ResponseHandler that works on the form views. Location goes into static latitude,
 * longitude and accuracy strings whenever both location permissions are held, checked in onCreate,
 * after a permission answer and on every resume. With no cached fix it falls back to
 * PermissionHelper updates, first showing a dialog if permission is still not granted.
 */
package com.norvalia;

import androidx.core.content.ContextCompat;
import com.belvador.R;

import location.PermissionHelper;

import app.callbacks3.ResponseHandler;
import app.callbacks3.SettlementCallback;

import app.billing.IndexClickListener;

import app.util.AppConfig;

import config.ServerConfig;

import app.tasks.ConfigBuilder;

import androidx.core.app.ActivityCompat;
import dialogs.DialogBuilder;

import listeners.PermissionListener;

import broadcast.BroadcastHub;

import logging.ErrorLogger;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

public class OSerDynamicDetail extends BasePage implements PermissionListener {
    public String encryptedServiceId;
    public String serviceId, serviceName;
    public ArrayList itemList;
    /**
     * A separate BasePage object, not this activity, used to build the envelope and to go home.
     */
    public BasePage basePage;
    public LinearLayout linearLayout;
    public FrameLayout frameLayout;
    public Button firstButton, secondButton;

    public AlertDialog.Builder dialogBuilder;
    /**
     * Static, so the latest fix is shared by every instance; each is empty until a location is
     * read, and a double is stored as its decimal text, e.g. 12.5 becomes "12.5".
     */
    public static String longitude = "", latitude = "", accuracy = "";
    /** The fetched bill that the bill payment (DialogClickListener, UB_BillPayment) sends: biller code,
     * bill number and amount; the bill fetch answer (ActionCallback) sets the amount. */
    public static String billerCode = "", billNumber = "", billAmount = "";
    /**
     * permissions holds both fine and coarse location and gates every location read;
     * pendingPermissions holds only fine location and is set when no cached fix exists.
     */
    public String[] permissions, pendingPermissions;
    public PermissionHelper permissionHelper;
    public Object pendingResult;
    public String serviceCode;
    public boolean locationRequested = false;
    public String soapRequest;
    /** The form views under the names the field-list reply (ResponseHandler kind 11) uses. */
    public LinearLayout LinearLayout1;
    public Button Button02, Button03;
    public FrameLayout frame;
    /** STMSG of the field-list reply, and whether the service offers bill fetch (ISVBE 1). */
    public Object stmsgValue;
    /** The STMSG of a master-list answer, as ActionCallback (kind 4) reads it. */
    public Object serviceResponse;
    public boolean vbeEnabled;
    /** The entered bill details, one per line, shown in the confirmation before payment. */
    public String confirmMessage;

    public ResponseHandler dataAdapter;


    public final LinearLayout.LayoutParams createLayoutParams() {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return lparams;
    }

    /**
     * Does nothing unless both location permissions are granted (checkSelfPermission returns 0 for
     * granted).
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        LocationManager locationmanager = (LocationManager) getSystemService("location");
        Criteria criteria = new Criteria();
        // 2 is Criteria.ACCURACY_COARSE, and providers that may cost money are not allowed.
        criteria.setAccuracy(2);
        criteria.setCostAllowed(false);
        // enabledOnly is false, so the best provider is chosen even if it is switched off.
        String provider = locationmanager.getBestProvider(criteria, false);
        Location location = locationmanager.getLastKnownLocation(provider);
        if (location != null) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
            accuracy = location.getAccuracy() + "";
        } else {
            // With no cached fix, falls back to live updates through PermissionHelper, which
            // requestPermissions needs to be non-null.
            permissionHelper = new PermissionHelper(this);
            pendingPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            requestPermissions(pendingPermissions);
        }


    }

    /**
     * Precondition: permissionHelper is set, as checkLocationPermission does before calling. If
     * any permission is not granted it shows a dialog with a 5000 timeout; otherwise it starts
     * updates only when location is enabled and does nothing when it is off.
     */
    public final void requestPermissions(String[] permissions) {
        if (!BasePage.hasPermissions(this, permissions)) {
            DialogBuilder builder = new DialogBuilder();
            builder.context = this;
            builder.callback = this;
            builder.timeout = 5000;
            builder.listener = this;
            builder.style(4);
            builder.message = "Permissions are required for app to work properly";
            builder.create().show();
        } else if (permissionHelper.isLocationEnabled()) {
            permissionHelper.connect();
            permissionHelper.requestUpdates(new SettlementCallback(8, this));
        }
    }

    @Override
    public final void onPermissionsResult(ArrayList list) {
        // Retries only when the list holds as many entries as were requested: with the single fine
        // permission, a one-entry list retries and an empty list does nothing.
        if (pendingPermissions.length == list.size()) {
            requestPermissions(pendingPermissions);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oser_dynamic_detail);


        ActionBar actionBar = this.getSupportActionBar();
        Drawable colorDrawable = new ColorDrawable(getColor(R.color.actionbar_color));
        actionBar.setBackgroundDrawable(colorDrawable);
        Intent intent = this.getIntent();
        serviceId = intent.getStringExtra("ServiceId");
        serviceName = intent.getStringExtra("ServiceName");
        // The bill payment (DialogClickListener) sends the service under this name.
        serviceCode = serviceId;

        // Without a ServiceName extra the title reads "null", since string concatenation turns
        // null into that text.
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + serviceName + "</font>"));

        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If either permission is not granted, the system prompt (request code 1) is shown and the
        // location read waits for onRequestPermissionsResult; otherwise it happens now.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            checkLocationPermission();
        }
        linearLayout = (LinearLayout) findViewById(R.id.dynamicLL);
        firstButton = (Button) findViewById(R.id.first_button);
        secondButton = (Button) findViewById(R.id.second_button);
        frameLayout = (FrameLayout) findViewById(R.id.message_fl);
        // Set before the field-list request is sent below, so they already exist when its reply
        // needs them.
        LinearLayout1 = linearLayout;
        Button02 = firstButton;
        Button03 = secondButton;
        frame = frameLayout;

        dataAdapter = new ResponseHandler(12, false);
        // Chained assignment: owner, target and items all refer to one new list.
        dataAdapter.owner = dataAdapter.target = dataAdapter.items = new ArrayList();

        basePage = new BasePage();
        try {
            BasePage.prepareRequest(this);
            encryptedServiceId = AppConfig.buildUbgflRequest(serviceId);
            soapRequest = basePage.buildSoapEnvelope(encryptedServiceId, "UB_GetFieldList");
            ConfigBuilder requestBuilder = AppConfig.newSoapRequest(ServerConfig.baseUrl + "service.asmx");
            requestBuilder.localeTag = "application/soap+xml";
            requestBuilder.data = (soapRequest.getBytes());
            requestBuilder.value = "UB_GetFieldList";

            requestBuilder.flags = 3;
            // The request runs asynchronously; its reply is handled by a kind 11 ResponseHandler
            // bound to this activity.
            requestBuilder.build().enqueue(new ResponseHandler(11, this));


        } catch (Exception e) {

            e.printStackTrace();

            // On any failure while building the request nothing is sent, but the button listeners
            // below are still set.
            ErrorLogger.logException(e);
        }

        firstButton.setOnClickListener(new IndexClickListener(0));
        // Each button gets its own listener: index 0 for firstButton, index 1 for secondButton.
        secondButton.setOnClickListener(new IndexClickListener(1));

    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity, then OSerDynamicOpt is started; if it is already in the
        // task, CLEAR_TOP removes the activities above it.
        super.onBackPressed();
        Intent intent = new Intent(this, OSerDynamicOpt.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oser_dynamic_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            // Sends a drawer_menu broadcast through BroadcastHub carrying the app name as
            // menu_name.
            Intent iDrawerMenu = new Intent("drawer_menu");
            iDrawerMenu.putExtra("menu_name",
                    getResources().getString(
                            (R.string.app_name)));
            BroadcastHub.getInstance(this).sendBroadcast(iDrawerMenu);

            return true;
        } else if (id == R.id.action_ub_home) {
            basePage.goHome(this);
            return true;
        }


        // Every item, matched or not, reports handled, so none reaches the superclass.
        return true;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the field this.permissions, not the parameter, and ignores requestCode and
        // grantResults; a location read follows only when both are granted.
        if (hasPermissions(this, this.permissions)) {
            checkLocationPermission();
        }
    }

    @Override
    public final void onResume() {
        // Runs on each resume, so the static location strings are refreshed every time the form
        // returns to the foreground with permission.
        if (hasPermissions(this, this.permissions)) {
            checkLocationPermission();
        }

        super.onResume();
    }
}
