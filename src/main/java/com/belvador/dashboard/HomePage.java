/*
 * Runs the dashboard: the action bar shows the user's name and balance, a grid shows service menu
 * items, and a scrolling line shows text. onCreate requests permissions by SDK level and parses
 * member levels into AmountState. On a flagged visit it fetches news, checks the app version, and
 * either syncs the operator list or runs a TransactionController, then builds the grid from
 * AmountState.menuItems. checkLocation falls back to askPermissions and PermissionHelper when
 * there is no last fix. Helpers call back through onWalletSelected, onAccessChecked and
 * onPermissionsResult. A BalanceReceiver listens for "home_bal_update".
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.callbacks.AlertBuilder;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import location.PermissionHelper;

import dialog.AlertDialogBuilder;

import app.listener.ViewClickHandler;

import receivers.BalanceReceiver;

import config.ServerConfig;

import app.adapters.DialogClickListener;
import app.adapters.MultiViewAdapter;

import app.recharge.DialogClickHandler;

import actions.DialogAction;

import app.billing.IconLoader;

import app.util.AppConfig;

import app.handler.ActionHandler;

import app.alert.AlertParams;

import services.ServiceCallback;

import state.AmountState;

import app.tasks.ConfigBuilder;

import dialogs.PermissionDialog;

import app.transaction.TransactionController;

import connectivity.ConnectivityListener;

import logging.ErrorLogger;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.database.DatabaseHelper;

import java.util.ArrayList;

import crash.CrashHandler;

import app.interfaces.TopupHandler;

public class HomePage extends BaseActivity implements ServiceCallback, TopupHandler, ConnectivityListener {

    /**
     * Static: each onCreate replaces it with the newest screen's view.
     */
    public static TextView marqueeView;
    public GridView serviceGrid;
    public MultiViewAdapter gridAdapter;
    public RelativeLayout contentLayout;
    public DatabaseHelper dbHelper;

    public String pendingMessage, pendingTitle, pendingDetail;
    /**
     * Holds the permission set requested last. onCreate, checkLocation and onWalletSelected each
     * replace it, and both permission-result handlers check against the current set.
     */
    public String[] permissionList;
    public static String headerText;
    public Integer toolbarColor;

    public PermissionHelper permissionHelper;
    /**
     * Static so that updateHeader can reach it from any context. It stays null until onCreate sets
     * it, and while it is null updateHeader does nothing.
     */
    public static ActionBar actionBar;
    /**
     * onCreate sets this to 1 and passes it to checkAppVersion.
     */
    public static int activeTab;
    /**
     * Reads AppConfig.balance when called, so a caller stores the new balance first. The subtitle
     * becomes a label string, a colon and the balance in white, for example a balance of "250.00"
     * gives "label: 250.00". Exceptions are printed and otherwise ignored.
     */
    public static void updateHeader(final Context ctx) {
        try {
            if (actionBar != null) {
                headerText = AppConfig.balance;
                actionBar.setSubtitle(Html.fromHtml("<font color='#FFFFFF'>" + ctx.getResources().getString(2131886156) + ": " + headerText + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // reads the last known location
    public final void checkLocation() {
        // Both fine and coarse location must be granted. Otherwise the method does nothing and
        // AppConfig keeps its previous coordinates.
        if (ContextCompat.checkSelfPermission(HomePage.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(HomePage.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Asks for coarse accuracy with no costly providers. Passing false to getBestProvider
            // also allows disabled providers, so the chosen provider may be off and have no last
            // fix.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            String provider = locationManager.getBestProvider(criteria, false);

            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // Each value becomes a string through concatenation with "", so 12.97 becomes
                // "12.97".
                AppConfig.latitude = "" + location.getLatitude();
                AppConfig.longitude = "" + location.getLongitude();
                AppConfig.accuracy = "" + location.getAccuracy();
            } else {
                // request permission if we got no location
                permissionHelper = new PermissionHelper(this);
                permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                askPermissions(permissionList);
            }
        }
    }

    // asks for missing permissions, else requests the location
    public final void askPermissions(String[] permissions) {
        // If any permission is missing, a PermissionDialog is shown with this activity as its
        // listener and callback, plus a 5000 delay. If all are held and the helper is available,
        // the helper starts and ActionHandler code 28 receives the location result.
        if (!BasePage.hasPermissions(this, permissions)) {
            PermissionDialog permissionDialog = new PermissionDialog();
            permissionDialog.activity = this;
            permissionDialog.listener = this;
            permissionDialog.delay = 5000;
            permissionDialog.callback = this;
            permissionDialog.setStyle(4);
            permissionDialog.message = "Permissions are required for app to work properly";
            permissionDialog.build().show();
        } else if (permissionHelper.isAvailable()) {
            permissionHelper.start();
            permissionHelper.requestLocation(new ActionHandler(28, this));
        }
    }

    @Override
    public final void onWalletSelected(int type) {
        // Selecting a wallet asks for location again. If permissions are missing, the system
        // request with code 1 runs and its result arrives in onRequestPermissionsResult. Otherwise
        // the location is read at once.
        permissionHelper = new PermissionHelper(this);
        permissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (!BasePage.hasPermissions(HomePage.this, permissionList)) {
            ActivityCompat.requestPermissions(HomePage.this, permissionList, 1);
        } else {
            checkLocation();
        }

        toolbarColor = getColor(2131099711);

        // request the access key
        try {
            if (BasePage.isConnected(HomePage.this)) {
                // Each "--" in the device id becomes "-" before sending, for example "ab--cd"
                // becomes "ab-cd".
                String DID = AppConfig.deviceId.replace("--", "-");
                BasePage.showProgress(HomePage.this);
                // Request type NWGAK carries the mobile number, the SMS password and the cleaned
                // device id, wrapped in a SOAP envelope for NWLA_GetAccessKey.
                String xmlRequest = "<MRREQ>"
                        + "<REQTYPE>NWGAK</REQTYPE>"
                        + "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>"
                        + "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>"
                        + "<DID>" + DID + "</DID>"
                        + "</MRREQ>";

                String toSend = BasePage.buildSoapEnvelope(xmlRequest, "NWLA_GetAccessKey");

                // The envelope is posted to OtherService.asmx under the base URL as
                // application/soap+xml, and the wallet type goes to the AlertBuilder that handles
                // the reply. When offline, nothing is sent and no progress is shown.
                ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "OtherService.asmx");
                builder.localeTag = "application/soap+xml";
                builder.data = toSend.getBytes();
                builder.value = "NWLA_GetAccessKey";
                builder.flags = 3;

                builder.build().enqueue(new AlertBuilder(type,HomePage.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onSuccess() { /* no-op */ }
    /**
     * One receiver per activity instance. It is registered for "home_bal_update" in onCreate and
     * onResume and unregistered in onPause.
     */
    public final BalanceReceiver balanceReceiver = new BalanceReceiver(1,this);

    @Override
    public final void onAccessChecked() {
        // Status "0" shows a titled dialog with the server message and an OK button. Any other
        // status shows the message through BasePage.showMessage.
        if (AppConfig.statusCode.equals("0")) {
            AlertBuilder b = new AlertBuilder(HomePage.this);
            b.setTitle(2131886153);
            ((AlertParams) b.params).message = AppConfig.statusMessage;
            b.setPositiveButton("OK", new DialogClickListener(5));
            BasePage.alertUser(HomePage.this);
            b.show();
        } else {
            BasePage.showMessage(HomePage.this, 2131230943, AppConfig.statusMessage);
        }
    }

    @Override
    public final void onPermissionsResult(ArrayList granted) {
        // askPermissions runs again only when the granted list is as long as the request, meaning
        // every permission was granted. It then finds them held and can start the location
        // request.
        if (permissionList.length == granted.size()) {
            askPermissions(permissionList);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer is closed first, so Back needs a second press before the exit prompt
        // appears.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Exit confirmation: No has a null listener, so it only closes the dialog. Yes calls
            // DialogClickHandler code 11 with this activity.
            AlertBuilder alertBuilder = new AlertBuilder(HomePage.this);
            alertBuilder.setTitle(2131886153);
            AlertParams params = (AlertParams) alertBuilder.params;
            params.message = "Do you want to exit?";
            params.negativeButtonText = params.context.getText(android.R.string.no);
            params.negativeButtonListener = null;
            DialogClickHandler exitHandler = new DialogClickHandler(11,this);
            params.positiveButtonText = params.context.getText(android.R.string.yes);
            params.positiveButtonListener = exitHandler;
            alertBuilder.create().show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492999);

        // Installs a single CrashHandler per process, the same as on the other screens.
        if (!(java.lang.Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            java.lang.Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        // The static action bar is assigned before updateHeader runs, because updateHeader skips
        // the subtitle while the bar is null.
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131100522)));

        String Name = AppConfig.firstName;
        headerText = AppConfig.balance;
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + Name + "</font>"));

        updateHeader(this);

        // Enables the NetworkStateReceiver component in the package manager. DONT_KILL_APP keeps
        // the app process alive through the change.
        ComponentName receiver = new ComponentName(this, NetworkStateReceiver.class);
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        dbHelper = new DatabaseHelper(this);

        BasePage.registerLocalReceiver(HomePage.this,balanceReceiver,"home_bal_update");

        activeTab = 1;

        // UI hooks
        serviceGrid = (GridView) findViewById(R.id.gridView);
        contentLayout = (RelativeLayout) findViewById(R.id.page);
        marqueeView = (TextView) findViewById(R.id.txtHome);
        marqueeView.setSelected(true);
        marqueeView.setSingleLine(true);
        marqueeView.setText(selectedWalletName);

        // permission list
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        } else {
            permissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }

        // check and request permissions
        if (!BasePage.hasPermissions(HomePage.this, permissionList)) {
            // Uses request code 1, like onWalletSelected. onRequestPermissionsResult ignores the
            // code and checks the whole current permissionList again.
            ActivityCompat.requestPermissions(HomePage.this, permissionList, 1);
        } else {
            checkLocation();
        }

        // parse levels
        try {
            // Levels are parsed only when both strings are non-empty, and otherwise AmountState
            // keeps its previous values. A non-numeric value such as "A1" is logged and reported
            // in a toast. If memberType parses but rtLevel does not, only currentLevel changes.
            if (!AppConfig.memberType.equalsIgnoreCase("")
                    && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            ErrorLogger.log(nfe);
            Toast.makeText(HomePage.this, getResources().getString(2131886632), Toast.LENGTH_LONG).show();
        }

        try {
            // On the higher-level path, foregroundActive is cleared after the work, so later
            // creations skip the news, operator-list and version checks while the flag stays
            // false.
            if (AmountState.currentLevel >= AmountState.requiredLevel) {
                if (BaseActivity.foregroundActive) {
                    fetchNewsList(HomePage.this);
                    String t = DatabaseHelper.tableName;
                    dbHelper.tableExists("OperatorList");
                    Cursor opTable = dbHelper.queryAll("OperatorList");
                    // If the query returns null or the OperatorList table has no rows, an
                    // AlertDialogBuilder with DialogAction 20 and sync set to true is loaded.
                    if (opTable != null && opTable.getCount() > 0) {
                        // table has data, do nothing
                    } else {
                        Boolean sync = true;
                        AlertDialogBuilder dialog = new AlertDialogBuilder(HomePage.this, new DialogAction(20), sync);
                        dialog.load();
                    }
                    checkAppVersion(HomePage.this, activeTab);
                    BaseActivity.foregroundActive = false;
                }
                // Menu icons and items are built only while AmountState.menuItems is null, so
                // later creations reuse the same list. Both branches share this step.
                if (AmountState.menuItems == null) {
                    IconLoader.initIconMaps();
                    IconLoader.buildMenu();
                }

            } else {
                // The lower-level path is guarded by sessionActive instead. A
                // TransactionController with TaskHandler code 20 takes the place of the
                // operator-list check, and if it fails the error is logged and the version check
                // still runs.
                if (BaseActivity.sessionActive) {
                    fetchNewsList(HomePage.this);
                    try {
                        tasks.TaskHandler handler = new tasks.TaskHandler(20);
                        TransactionController txn = new TransactionController(HomePage.this, handler);
                        txn.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.log(e);
                    }
                    checkAppVersion(HomePage.this, activeTab);
                    BaseActivity.sessionActive = false;
                }
                if (AmountState.menuItems == null) {
                    IconLoader.initIconMaps();
                    IconLoader.buildMenu();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        ArrayList menuList = AmountState.menuItems;
        RelativeLayout layout = contentLayout;
        // The adapter gets the layout, context and items through its constructor and again through
        // its public fields, and the page layout only through a field.
        gridAdapter = new MultiViewAdapter(HomePage.this, 2131492998, menuList);

        // set adapter fields
        gridAdapter.folderName = null;
        gridAdapter.layoutRes = 2131492998;
        gridAdapter.context = HomePage.this;
        gridAdapter.items = menuList;
        gridAdapter.page = layout;

        gridAdapter.notifyDataSetChanged();
        serviceGrid.setAdapter(gridAdapter);

        try {
            // Errors in navigation setup are only printed, so creation still finishes and the
            // marquee listener below is attached.
            setupNavigation(HomePage.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        marqueeView.setOnClickListener(new ViewClickHandler(10,this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        int menuRes = (AmountState.currentLevel >= AmountState.requiredLevel) ? 2131623941 : 2131623943;
        inflater.inflate(menuRes, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(HomePage.this);
        } else if (item.getItemId() == R.id.action_changepwd) {
            changePassword(HomePage.this);
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Unregisters before hiding progress and calling super.onPause. onResume registers again,
        // so balance updates reach only a resumed screen.
        BasePage.unregisterLocalReceiver(HomePage.this,balanceReceiver);
        BasePage.hideProgress();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and results and rechecks the whole current permissionList.
        // Example: on Android 13, if notifications were denied but location was granted,
        // checkLocation does not run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // re-check permissions after the result
        if (BasePage.hasPermissions(HomePage.this, permissionList)) {
            checkLocation();
        }
    }

    @Override
    public final void onResume() {
        // Registers the receiver again before super.onResume, matching the unregister in onPause.
        BasePage.registerLocalReceiver(HomePage.this,balanceReceiver,"home_bal_update");
        super.onResume();
    }
}
