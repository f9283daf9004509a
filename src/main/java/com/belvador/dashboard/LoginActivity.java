/*
 * Runs the login screen. onCreate sets global values in ServerConfig, deletes OldChat rows older
 * than 24 hours and prefills the user and theme from the UserInfo and ThemeInfo tables. It also
 * asks for storage, location and, from Android 13, notification permissions, and binds the fields
 * and buttons to LoginClickListener and other handlers by code. Once both location permissions are
 * held, checkLocationPermission stores the last known position in AppConfig, or, when none is
 * known, goes through PermissionDialog and PermissionHelper to request updates.
 * onRequestPermissionsResult and onPermissionsResult both feed back into that path, and back asks
 * for confirmation before exit.
 */
package com.belvador.dashboard;

import app.callbacks.AlertBuilder;

import androidx.core.content.ContextCompat;

import app.recharge.DrawableTouchListener;
import app.recharge.MultiTextWatcher;
import app.recharge.ResponseHandler;
import app.recharge.LoginClickListener;
import app.recharge.DialogClickHandler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;

import app.util.AppConfig;

import androidx.core.app.ActivityCompat;
import config.ServerConfig;

import crash.CrashHandler;

import app.database.DatabaseHelper;
import database.PendingRequest;

import dialogs.PermissionDialog;

import location.PermissionHelper;

import androidx.appcompat.app.AppCompatActivity;

import state.AmountState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import listeners.PermissionListener;

public class LoginActivity extends AppCompatActivity implements PermissionListener {

    public EditText userIdInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView signupText, versionText;
    public CheckBox rememberMeBox;
    public Button enquiryButton;
    public LinearLayout enquiryLayout, signupLayout;
    public Button submitButton;
    /**
     * Assigned to ServerConfig.dbName in onCreate before the DatabaseHelper is built.
     */
    private static final String DATABASE_NAME = "Monexis_DB";

    public String userId;
    public String password;
    public View loginView;
    /**
     * Static cursors opened in onCreate and closed there once the saved user and theme have been
     * read.
     */
    public static Cursor userCursor, themeCursor;
    public File appDirectory;

    public String deviceModel, androidVersion, appVersion;
    public BaseActivity baseActivity;


    public PermissionHelper permissionHelper;
    public String[] permissions;

    public final String defaultValue = "";
    public final char[] stripChars = {'\'', '"', ' '};
    public View divider;

    public DatabaseHelper databaseHelper = null;

    public PendingRequest locationHelper;


    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog still showing when the screen loses focus.
        BasePage.dismissProgress();
    }

    /**
     * Does nothing unless both fine and coarse location are granted; with them it reads the last
     * known location of the best coarse, cost-free provider, and enabledOnly false lets that be a
     * provider that is switched off.
     */
    public final void checkLocationPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) LoginActivity.this.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            String best = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(best);

            if (location != null) {
                // Values are kept as strings, e.g. a latitude of 12.5 is stored as "12.5".
                AppConfig.latitude = "" + location.getLatitude();
                AppConfig.longitude = "" + location.getLongitude();
                AppConfig.accuracy = "" + location.getAccuracy();
            } else {
                // permissionHelper is created only here, and requestPermissions uses it when
                // permissions are already held, so it has to be set before that call.
                permissionHelper = new PermissionHelper(LoginActivity.this);
                // Narrows the permissions field to fine location only; onPermissionsResult and
                // onRequestPermissionsResult then compare against this single entry.
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermissions(permissions);
            }
        }
    }


    public final void requestPermissions(String[] permissions) {
        if (!BasePage.hasPermissions(this, permissions)) {
            PermissionDialog builder = new PermissionDialog();
            builder.activity = this;
            builder.listener = this;
            // The dialog gets a 5000 timeout and this activity as both listener and
            // resultListener.
            builder.timeout = 5000;
            builder.resultListener = this;
            builder.setStyle(4);
            builder.message = "Permissions are required for app to work properly";
            builder.build().show();
        } else if (permissionHelper.isAvailable()) {
            permissionHelper.prepare();
            permissionHelper.requestUpdates(new ResponseHandler(8, this));
        }
    }

    @Override
    public final void onPermissionsResult(ArrayList results) {
        // Re-enters requestPermissions only when the result list has as many entries as were asked
        // for, e.g. one result after the fine-location-only request; that call either shows the
        // dialog again or starts updates.
        if (permissions.length == results.size()) {
            requestPermissions(permissions);
        }
    }


    @Override
    public final void onBackPressed() {
        // The Yes answer is handled by DialogClickHandler with code 12; No has a null listener, so
        // it only closes the dialog.
        AlertBuilder alert = new AlertBuilder(this);

        alert.setTitle(R.string.app_name);
        alert.setMessage("Do you want to exit?");
        alert.setNegativeButton(android.R.string.no, null);
        alert.setPositiveButton(android.R.string.yes, new DialogClickHandler(12, this));
        alert.create().show();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            // This screen passes an extra 0 to CrashHandler, and it is set only when no
            // CrashHandler is already the default.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, 0));
        }

        // Set database version
        ServerConfig.dbVersion = 23;
        // All ServerConfig values are assigned before DatabaseHelper is constructed below.
        ServerConfig.dbName = DATABASE_NAME;
        ServerConfig.appName = getResources().getString(R.string.app_name);
        ServerConfig.baseUrl = "https://www.service.example/mRechargewsa/";
        ServerConfig.appIcon = R.drawable.appiconblue;
        ServerConfig.versionName = "1.0";

        databaseHelper = new DatabaseHelper(this);
        // Deletes OldChat rows whose MsgTime is more than 24 hours old; the zero-padded yyyy-MM-dd
        // HH:mm:ss text runs from year down to second, so comparing the strings follows time
        // order.
        if (databaseHelper.tableExists("OldChat")) {
            databaseHelper.database = databaseHelper.getWritableDatabase();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.add(Calendar.HOUR_OF_DAY, -24);
            String currentTime = df.format(cal.getTime());

            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("DELETE from ").append("OldChat").append(" WHERE ").append("MsgTime").append(" < '").append(currentTime).append("'");
            databaseHelper.database.execSQL(strBuilder.toString());
            // The writable handle opened for the delete is closed right after it.
            databaseHelper.database.close();

        }

        userCursor = databaseHelper.queryAll("UserInfo");
        themeCursor = databaseHelper.queryAll("ThemeInfo");

        baseActivity = new BaseActivity();
        baseActivity = new BaseActivity();
        // Get device model
        deviceModel = Build.MODEL;

        // Get Android version
        androidVersion = Build.VERSION.RELEASE;

        // Get App version
        appVersion = "1.0";

        // From Android 13 POST_NOTIFICATIONS is added and READ_MEDIA_IMAGES takes the place of the
        // external storage pair; location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // When anything is missing, the system prompt is shown and the location step waits for
        // onRequestPermissionsResult; otherwise it runs at once.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            checkLocationPermission();
        }
        loginButton =  findViewById(R.id.loginButton);
        submitButton =  findViewById(R.id.submitButton);
        enquiryButton =  findViewById(R.id.btnEnquiry);
        userIdInput =  findViewById(R.id.edtUserId);
        passwordInput =  findViewById(R.id.edtPassword);
        signupText =  findViewById(R.id.txtSignUp);
        rememberMeBox =  findViewById(R.id.rememberme);
        versionText =  findViewById(R.id.txtVersion);

        signupLayout = findViewById(R.id.manual_signup_layout);
        enquiryLayout = findViewById(R.id.enquiry_layout);
        loginView = findViewById(R.id.loginView);
        divider = findViewById(R.id.divider);
        // The layouts and buttons in this method share LoginClickListener, each with its own code
        // from 0 to 6.
        signupLayout.setOnClickListener(new LoginClickListener(this, 1));
        enquiryLayout.setOnClickListener(new LoginClickListener(this, 2));

        submitButton.setOnClickListener(new LoginClickListener(this, 0));

        versionText.setText("Version : " + ServerConfig.versionName);


        if (ServerConfig.baseUrl.toLowerCase().contains("www.partner-one.example") || ServerConfig.baseUrl.toLowerCase().contains("www.partner-two.example") || ServerConfig.baseUrl.toLowerCase().contains("www.partner-three.example")) {
            // Fails with a NullPointerException for these hosts
            throw null;
        }
        // Reached only when the host check above does not throw; both session flags on
        // BaseActivity are set true.
        BaseActivity.sessionActive = BaseActivity.foregroundActive = true;

        locationHelper = new PendingRequest(this);
        passwordInput.addTextChangedListener(new MultiTextWatcher(this, 1));


        baseActivity.getClass();
        appDirectory = BasePage.getAppDirectory();
        // Makes sure a folder named after ServerConfig.appName exists under the app directory.
        File dir = new File(appDirectory.getAbsoluteFile() + "/" + ServerConfig.appName);
        if (!dir.exists() && !dir.mkdirs()) dir.mkdirs();


        // Only the first UserInfo row is used to prefill the user id and password and tick
        // remember-me; an empty table leaves the fields blank.
        if (userCursor != null && userCursor.getCount() > 0) {
            userCursor.moveToFirst();

            userId = userCursor.getString(userCursor.getColumnIndex("UserID"));

            password = userCursor.getString(userCursor.getColumnIndex("Password"));


            userIdInput.setText(userId);
            passwordInput.setText(password);

            rememberMeBox.setChecked(true);
        }
        userCursor.close();

        // moveToFirst returns false on an empty ThemeInfo table, which keeps the current
        // AmountState.themeName.
        if (themeCursor != null && themeCursor.moveToFirst()) {

            AmountState.themeName = themeCursor.getString(themeCursor.getColumnIndex("Themename"));
        }
        themeCursor.close();

        passwordInput.setOnTouchListener(new DrawableTouchListener(1, this));
        loginButton.setOnClickListener(new LoginClickListener(this, 3));
        enquiryButton.setOnClickListener(new LoginClickListener(this, 4));
        signupText.setOnClickListener(new LoginClickListener(this, 5));
        versionText.setOnClickListener(new LoginClickListener(this, 6));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the arrays passed in and checks the activity's own permissions field, which may
        // already have been narrowed to fine location; the location step runs only when all of
        // them are held.
        boolean result = BasePage.hasPermissions(this, LoginActivity.this.permissions);
        if (result) {
            checkLocationPermission();
        }
    }

}
