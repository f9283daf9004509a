/*
 * Hosts two tabs inside the deprecated TabActivity, LoginActivity first and Enquiry second, and
 * opens on the login tab. Before building them it asks for storage and location permissions. When
 * location is already granted but no last position is known, it requests location updates through
 * PermissionDialog and PermissionHelper, with a ResponseRouter as receiver. A LocalActivityManager
 * made in onCreate receives this activity's pause and resume events.
 */
package com.belvador.dashboard;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import crash.CrashHandler;

import dialogs.PermissionDialog;

import location.PermissionHelper;

import app.recharge.ResponseRouter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TabHost;

import com.norvalia.BasePage;

import java.util.ArrayList;

import listeners.PermissionListener;

@SuppressWarnings("deprecation")
public class LoginEnquiryTab extends TabActivity implements TabHost.OnTabChangeListener, PermissionListener {

    /**
     * Index of the tab selected at start; 0 is the login tab because it is added first.
     */
    public static final int DEFAULT_TAB = 0;

    public TabHost tabHost;
    public TabHost.TabSpec loginTab;
    public TabHost.TabSpec enquiryTab;
    public Intent intent;

    public LocalActivityManager mLocalActivityManager;
    public PermissionHelper permissionHelper;
    public String[] permissions;

    /**
     * When permissions are held this uses permissionHelper, which is set in onCreate just before
     * the only call made there.
     */
    public final void requestPermissions(String[] permissions) {
        if (!BasePage.hasPermissions(this, permissions)) {

            PermissionDialog builder = new PermissionDialog();
            builder.activity = this;
            builder.listener = this;
            builder.timeout = 5000;
            builder.resultListener = this;
            builder.setStyle(4);
            builder.message = "Permissions are required for app to work properly";
            builder.build().show();

        } else if (permissionHelper.isAvailable()) {
            permissionHelper.prepare();
            // Location updates go to a ResponseRouter created with code 1 and this activity.
            permissionHelper.requestUpdates(new ResponseRouter(1, this));
        }
    }

    @Override
    public final void onPermissionsResult(ArrayList results) {
        // Calls requestPermissions again once the result count matches the number of permissions
        // asked for.
        if (permissions.length == results.size()) {
            requestPermissions(permissions);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tablayout);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {

            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

            // The last known location is read only when both fine and coarse location are granted.
            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {

                LocationManager locationManager = (LocationManager) LoginEnquiryTab.this.getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setCostAllowed(false);
                String best = locationManager.getBestProvider(criteria, false);
                Location location = locationManager.getLastKnownLocation(best);

                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    double accuracy = location.getAccuracy();
                } else {
                    permissionHelper = new PermissionHelper(LoginEnquiryTab.this);
                    // Narrows the permissions field to fine location only, so a later
                    // onPermissionsResult compares against one entry.
                    permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    requestPermissions(permissions);
                }
            }
        }

        // Passing false turns single-activity mode off; dispatchCreate hands the saved state to
        // the manager before the tabs are added.
        mLocalActivityManager = new LocalActivityManager(this, false);
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The tags tab1 and tab2 are what onTabChanged receives.
        loginTab = tabHost.newTabSpec("tab1");
        enquiryTab = tabHost.newTabSpec("tab2");

        // The same intent field is given a new Intent for each tab, so it ends up holding the
        // Enquiry one.
        intent = new Intent().setClass(this, LoginActivity.class);
        loginTab.setIndicator(getResources().getString(R.string.tab_Login));

        loginTab.setContent(intent);
        tabHost.addTab(loginTab);


        intent = new Intent().setClass(this, Enquiry.class);
        enquiryTab.setIndicator(getResources().getString(R.string.tab_enquiry));

        enquiryTab.setContent(intent);
        tabHost.addTab(enquiryTab);
        tabHost.setCurrentTab(DEFAULT_TAB);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the child activities are to be finished as well.
        mLocalActivityManager.dispatchPause(isFinishing());
    }

    @Override
    public final void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }


    @Override
    public final void onTabChanged(String arg0) {
        // Only prints the tag of the selected tab, tab1 or tab2, to standard output.
        System.out.println(arg0);
    }

}
