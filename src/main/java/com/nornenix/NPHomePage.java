/*
 * Shows the home grid of services, or sends the user straight to one service screen when the
 * launching app asks for one. onCreate reads session, location, colour and service-type extras
 * into static G1_2 fields, reports empty ones through onBackPressed, and then sends the
 * NPWA_GetAppMenu request. It also sends the news request when AppState.loadNews is set.
 * handleRightsResponse stores the allowed codes from a rights reply and either opens the requested
 * screen or rebuilds the grid through buildMenu, which filters the thirteen codes of
 * getServiceCodes against those rights. handleAuthResponse acts on a two-factor status reply, and
 * onResume closes the page with a message when it finds signs of root.
 */
package com.nornenix;

import app.callbacks3.DialogClickListener;
import app.callbacks3.HomePageResponseHandler;
import app.callbacks3.HomePageCallback;

import app.model.MenuItem2;
import app.model.MenuItem3;

import app.servicelogo.MenuAdapter;

import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.JsonResponseListener;

import com.google.android.gms.internal.measurement.G1_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import common.AppState;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPHomePage extends MainActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Maps each code from getServiceCodes to its MenuItem2 with label and icon. It is rebuilt on
     * each buildMenu pass that starts from an empty menuEntries.
     */
    public HashMap menuItemsByKey;
    public MenuItem2 currentMenuItem;
    /**
     * The grid rows handed to MenuAdapter. buildMenu rebuilds them only when this list is empty,
     * so onCreate and handleRightsResponse assign a fresh ArrayList before calling it.
     */
    public ArrayList menuEntries;
    /**
     * Icon ids of the allowed services, in the same slots as the allowed labels in buildMenu.
     * Slots past the last allowed service stay 0.
     */
    public int[] drawableIds;
    public String pageTitle;

    public TextView newsTextView;
    public StringBuilder newsBuilder;


    /**
     * Caches views by id so that findCachedView calls findViewById at most once for each view it
     * finds.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Read from the IsBackDialog extra, default true. It decides whether onBackPressed asks before
     * exiting or closes the session at once.
     */
    public boolean showExitDialog = true;
    /** The service labels of getMenuLabels(), each kept as it is read. */
    public String loadServices, listView, loadLabelsForMenu, loadLabelsForCodes, loadLabelsForHome, encodeBitmapBase64,
            validatePin, checkAppVersion, paytmUpiLabel, printReceipt, menuItems, menuAdapter;

    /**
     * Index i here pairs with index i of getMenuLabels and of the icon table in buildMenu, so all
     * three must change together. A new array is built on each call, and buildMenu calls this
     * inside its loops.
     */
    public final String[] getServiceCodes() {
        return new String[]{"101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"};
    }

    /**
     * Returns resultMessage to the launching activity under the key msg with RESULT_OK and then
     * closes this page. onResume uses it when root is detected.
     */
    public final void finishWithMessage() {

        Intent msg = new Intent();
        msg.putExtra("msg", resultMessage);
        setResult(RESULT_OK, msg);
        finish();
    }

    /**
     * Returns the view for id i and fills viewCache on the first hit. A view that is not found is
     * returned as null and not cached, so later calls look it up again.
     */
    public final View findCachedView(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                cache.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    // Labels in the same order as getServiceCodes()
    public final String[] getMenuLabels() {
        // Each label is also stored in a field as it is read. The last one, settlement, is
        // returned in slot 12, matching code 503, but is not stored.
        String utility = getResources().getString(R.string.utility);
        loadServices = utility;
        String otherUtility = getResources().getString(R.string.npotherutility);
        listView = otherUtility;
        String wallet = getResources().getString(R.string.wallet);
        loadLabelsForMenu = wallet;
        String creditCard = getResources().getString(R.string.txt_npipcreditcard);
        loadLabelsForCodes = creditCard;
        String aeps = getResources().getString(R.string.aeps);
        loadLabelsForHome = aeps;
        String aadharPay = getResources().getString(R.string.aadharpay);
        encodeBitmapBase64 = aadharPay;
        String miniAtm = getResources().getString(R.string.miniatm);
        validatePin = miniAtm;
        String cms = getResources().getString(R.string.cms);
        checkAppVersion = cms;
        String paytmUpi = getResources().getString(R.string.paytmupi);
        paytmUpiLabel = paytmUpi;
        String report = getResources().getString(R.string.report);
        printReceipt = report;
        String kyc = getResources().getString(R.string.txt_npkyc);
        menuItems = kyc;
        String myBank = getResources().getString(R.string.txt_npmybank);
        menuAdapter = myBank;
        String settlement = getResources().getString(R.string.txt_npsettlemnet);
        return new String[]{loadServices, listView, loadLabelsForMenu, loadLabelsForCodes, loadLabelsForHome, encodeBitmapBase64, validatePin, checkAppVersion, paytmUpiLabel, printReceipt, menuItems, menuAdapter, settlement};
    }


    /**
     * Builds the two-column grid. When menuEntries is empty it creates thirteen MenuItem2 records
     * keyed by code, keeps those whose code is in G1_2.serviceCodes, and appends a settings entry.
     * A non-empty list is reused as it is.
     */
    public final void buildMenu() {
        ArrayList entries = this.menuEntries;
        MenuAdapter adapter = null;
        // A null menuEntries would throw here, which is why callers assign a new list first.
        if (entries.size() == 0) {
            this.menuItemsByKey = new HashMap();
            String[] menuLabels = getMenuLabels();
            int index = 0;
            // Thirteen is the length of getServiceCodes, getMenuLabels and the icon table. Growing
            // one of them without the others throws ArrayIndexOutOfBoundsException.
            while (index < 13) {
                MenuItem2 menuItem = new MenuItem2();
                this.currentMenuItem = menuItem;
                menuItem.title = menuLabels[index];
                // The icon for this slot, taken by position from a fixed table of drawable ids.
                menuItem.iconResId = new int[]{2131231054, 2131231051, 2131231055, 2131231048, 2131231044, 2131231568, 2131231045, 2131231047, 2131231052, 2131231053, 2131231050, 2131231046, 2131231049}[index];
                // A repeated code would overwrite the earlier item in the map. The listed codes
                // are all distinct.
                this.menuItemsByKey.put(getServiceCodes()[index], this.currentMenuItem);
                index++;
            }
            getMenuLabels();
            // Keep only the services the user has rights for, packed to the front
            String[] allowedLabels = new String[13];
            this.drawableIds = new int[13];
            int count = 0;
            // Example: with serviceCodes {"101","501"}, slot 0 gets the label and icon at index 0,
            // and slot 1 gets the label at index 10, where 501 sits. Slots 2 to 12 then stay null
            // and 0.
            for (int i = 0; i < 13; i++) {
                // contains compares with equals, so a code must match exactly. A space around a
                // comma in the rights string keeps that service off the grid.
                if (Arrays.asList(G1_2.serviceCodes).contains(getServiceCodes()[i])) {
                    MenuItem2 item = (MenuItem2) this.menuItemsByKey.get(getServiceCodes()[i]);
                    allowedLabels[count] = item.title;
                    int[] icons = this.drawableIds;
                    icons[count] = item.iconResId;
                    count++;
                }
            }
            // Only filled slots become rows, so the grid follows the order of getServiceCodes, not
            // the order of the server's rights.
            this.menuEntries = new ArrayList();
            for (int i = 0; i < 13; i++) {
                if (allowedLabels[i] != null) {
                    int[] icons = this.drawableIds;
                    // A zero icon id also marks a slot as unused.
                    if (icons[i] != 0) {
                        this.networkClient = new MenuItem3();
                        MenuItem3 entry = this.networkClient;
                        entry.title = allowedLabels[i];
                        entry.iconResId = this.drawableIds[i];
                        this.menuEntries.add(this.networkClient);
                    }
                }
            }
            // The settings entry always goes last, so a rebuilt grid holds at least one row even
            // with no rights.
            this.networkClient = new MenuItem3();
            MenuItem3 settingsEntry = this.networkClient;
            String settings = getResources().getString(R.string.npsettings);
            settingsEntry.title = settings;
            settingsEntry.iconResId = 2131231587;
            this.menuEntries.add(this.networkClient);
        }
        ArrayList menuEntries = this.menuEntries;
        if (menuEntries != null) {
            adapter = new MenuAdapter(this, menuEntries);
        }
        ((RecyclerView) findCachedView(2131297158)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findCachedView(2131297158)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(2131297158)).setAdapter(adapter);
    }


    /**
     * With STCODE 0, TFAS 0 opens the aeps or aadharpay screen named by nextPageName, and TFAS 1
     * or 2 opens NPAepsFAAuthentication with Method 10 or 11. Any other TFAS, or an unmatched name
     * under TFAS 0, returns without leaving. A non-zero STCODE shows STMSG, and a missing key
     * throws JSONException, which is only printed.
     */
    public static final void handleAuthResponse(NPHomePage page, JSONObject object, String nextPageName) {

        try {

            if (object.getInt("STCODE") == 0) {
                int tfasType = object.getInt("TFAS");
                String agentCode = object.getString("AANO");
                String mobileNumber = object.getString("AMNO");
                if (tfasType != 0) {
                    if (tfasType != 1) {
                        if (tfasType != 2) {
                            return;
                        }

                        Intent intent = new Intent(page, NPAepsFAAuthentication.class);
                        // The origin, nextPageName unchanged, and the agent number and mobile read
                        // from the reply are passed to the authentication screen.
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("nextpagenm", nextPageName);
                        intent.putExtra("AANO", agentCode);
                        intent.putExtra("Mob", mobileNumber);
                        intent.putExtra("Method", "11");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else {

                        Intent intent = new Intent(page, NPAepsFAAuthentication.class);
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("nextpagenm", nextPageName);
                        intent.putExtra("AANO", agentCode);
                        intent.putExtra("Mob", mobileNumber);
                        intent.putExtra("Method", "10");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    }
                } else if (nextPageName.equals(page.getResources().getString(R.string.aeps))) {

                    Intent intent = new Intent(page, NPAeps.class);
                    intent.putExtra("pagenm", "Home");
                    intent.putExtra("isBack", true);
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                } else {
                    if (!nextPageName.equals(page.getResources().getString(R.string.aadharpay))) {
                        return;
                    }

                    Intent intent = new Intent(page, NPAdharpay.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                }
                // Reached only after one of the screens above was started.
                page.finish();
            } else {
                showMessage(page, 2131231581, object.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With STCODE 0 this splits MRIGHTS into G1_2.serviceCodes and matches G1_2.serviceType
     * against a series of resource strings. A match opens one screen and finishes the page. Two of
     * the types send NPWA_AEPSAgent2FAStatus instead, and a type that matches nothing keeps the
     * page open and rebuilds the grid.
     */
    public static final void handleRightsResponse(NPHomePage page, JSONObject object) {

        try {
            if (object.getInt("STCODE") == 0) {
                String mrights = object.getString("MRIGHTS");
                // A limit of 0 keeps every field, empty ones included, with no trimming. For
                // example, "101,,111" gives three items, the middle one empty.
                List<String> items = StringsKt.split(mrights, new String[]{","}, false, 0);
                String[] array = items.toArray(new String[0]);
                page.networkClient = new MenuItem3();
                // The codes are stored before any routing, so buildMenu below reads the new
                // rights.
                G1_2.serviceCodes = array;

                // A match here starts NPUtilityCategory and finishes the page, but control still
                // goes on into the route block below.
                if (G1_2.serviceType.equals(page.getResources().getString(2131886591))) {

                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    page.finish();
                }
                // Open the screen of the service requested by the calling app
                route:
                {
                    if (G1_2.serviceType.equals(page.getResources().getString(2131886162))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (G1_2.serviceType.equals(page.getResources().getString(2131886601))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (G1_2.serviceType.equals(page.getResources().getString(2131886598))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (G1_2.serviceType.equals(page.getResources().getString(2131886599))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (G1_2.serviceType.equals(page.getResources().getString(2131886602))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (G1_2.serviceType.equals(page.getResources().getString(2131886625))) {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    } else if (!G1_2.serviceType.equals(page.getResources().getString(2131886617))) {
                        JsonResponseListener predefinedDialogCallback;
                        if (G1_2.serviceType.equals(page.getResources().getString(2131886576))) {
                            // The status reply goes to the callback object, so nothing is finished
                            // here. break route then leaves the page up and rebuilds the grid.
                            predefinedDialogCallback = new HomePageCallback(page, 2);
                            page.callSoapService("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, predefinedDialogCallback);
                            break route;
                        }
                        if (G1_2.serviceType.equals(page.getResources().getString(2131886575))) {
                            predefinedDialogCallback = new HomePageResponseHandler(page, 3);
                            page.callSoapService("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, predefinedDialogCallback);
                            break route;
                        }
                        if (G1_2.serviceType.equals(page.getResources().getString(2131886600))) {

                            Intent intent = new Intent(page, NPEditeProfile.class);
                            intent.putExtra("pagenm", "Home");
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886597))) {

                            Intent intent = new Intent(page, NPUtilityCategory.class);
                            intent.putExtra("pagenm", "Home");
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886603))) {

                            Intent intent = new Intent(page, NPUtilityCategory.class);
                            intent.putExtra("pagenm", "Home");
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886607))) {

                            Intent intent = new Intent(page, NPUtilityCategory.class);
                            // This route passes a label string as pagenm instead of Home.
                            intent.putExtra("pagenm", page.getResources().getString(2131886638));
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886790))) {

                            Intent intent = new Intent(page, NPSettingsList.class);
                            intent.putExtra("pagenm", "Home");
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886422))) {

                            // The credit card screen gets isSerType instead of pagenm.
                            Intent intent = new Intent(page, NPIPCreditCardActivity.class);
                            intent.putExtra("isSerType", true);
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(R.string.txt_npkyc))) {

                            Intent intent = new Intent(page, NPEditeProfile.class);
                            intent.putExtra("pagenm", "Home");
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (G1_2.serviceType.equals(page.getResources().getString(2131886770))) {

                            Intent intent = new Intent(page, NPReportList.class);
                            intent.putExtra("pagenm", "Home");
                            intent.putExtra("isSerType", true);
                            page.startActivity(intent);
                            page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                        } else if (!G1_2.serviceType.equals(page.getResources().getString(2131886263))) {
                            break route;
                        }
                    } else {

                        Intent intent = new Intent(page, NPUtilityCategory.class);
                        intent.putExtra("pagenm", "Home");
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
                    }
                    page.finish();
                }

                // Reached after a matched route as well as an unmatched one, so the grid is
                // rebuilt even when finish() has just been called.
                page.menuEntries = new ArrayList();
                page.buildMenu();
            } else {
                showMessage(page, 2131231581, object.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // JSON errors, such as a missing MRIGHTS, show this generic text instead of STMSG.
            showMessage(page, 2131231581, "Something goes wrong");
        }
    }

    /**
     * Extras are read only when sesionkey is present. Without it only the exit message is set, and
     * whatever G1_2 already holds is used for the colour, service and menu decisions below.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_npmainmenulist);
        Intent intent = getIntent();

        showExitDialog = intent.getBooleanExtra("IsBackDialog", true);

        if (intent.hasExtra("sesionkey")) {
            // String.valueOf turns a missing extra into the text "null", not "", so the checks
            // below catch only extras sent empty. Colour uses Objects.toString with an empty
            // default instead, so a missing colour does count as empty.
            G1_2.sessionKey = String.valueOf(intent.getStringExtra("sesionkey"));
            G1_2.accessKey = String.valueOf(intent.getStringExtra("accesskey"));
            G1_2.appName = String.valueOf(intent.getStringExtra("app_name"));
            G1_2.latitude = String.valueOf(intent.getStringExtra("Latitude"));
            G1_2.longitude = String.valueOf(intent.getStringExtra("Longitude"));
            G1_2.accuracy = String.valueOf(intent.getStringExtra("Accuracy"));
            G1_2.baseUrl = String.valueOf(intent.getStringExtra("URL"));
            G1_2.themeColour = Objects.toString(intent.getStringExtra("Colour"), "");
            G1_2.serviceType = String.valueOf(intent.getStringExtra("Sertype"));
            // ATstatus counts as false when it is absent.
            if (intent.hasExtra("ATstatus")) {
                G1_2.singleService = intent.getBooleanExtra("ATstatus", false);
            } else {
                G1_2.singleService = false;
            }
            G1_2.databaseVersion = 6;

            // The values are checked in this order and only the first empty one is reported.
            if ("".equals(G1_2.sessionKey)) {
                resultMessage = "Please provide sessionId";
                // onBackPressed either shows the exit dialog or closes the session. onCreate
                // carries on after it returns.
                onBackPressed();
            } else if ("".equals(G1_2.accessKey)) {
                resultMessage = "Please provide accessKey";
                onBackPressed();
            } else if ("".equals(G1_2.appName)) {
                resultMessage = "Please provide app name";
                onBackPressed();
            } else if ("".equals(G1_2.latitude)) {
                resultMessage = "Please provide latitude";
                onBackPressed();
            } else if ("".equals(G1_2.longitude)) {
                resultMessage = "Please provide longitude";
                onBackPressed();
            } else if ("".equals(G1_2.accuracy)) {
                resultMessage = "Please provide geo location";
                onBackPressed();
            } else if ("".equals(G1_2.themeColour)) {
                resultMessage = "Please provide Colour";
                onBackPressed();
            } else if ("".equals(G1_2.serviceType)) {
                resultMessage = "Please select service";
                onBackPressed();
            }
        } else {
            resultMessage = "User exit from services";
        }

        // Color.parseColor throws IllegalArgumentException on a malformed colour string, and
        // nothing here catches it.
        if (G1_2.themeColour != null && !"".equals(G1_2.themeColour)) {
            ((LinearLayout) findCachedView(2131297097)).setBackgroundColor(Color.parseColor(G1_2.themeColour));
        }
        JsonResponseListener predefinedDialogCallback = null;
        // A single service with a type requests the menu with HomePageResponseHandler. A single
        // service without a type builds the grid from the codes already held. In every other case
        // the menu is requested with HomePageCallback.
        if (G1_2.singleService && !"".equals(G1_2.serviceType)) {
            predefinedDialogCallback = new HomePageResponseHandler(this, 1);
            callSoapService("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, predefinedDialogCallback);
        } else if (G1_2.singleService) {
            // An empty code array skips buildMenu, leaving the RecyclerView with no adapter.
            if (!(G1_2.serviceCodes.length == 0)) {
                menuEntries = new ArrayList();
                buildMenu();
            }
        } else {
            predefinedDialogCallback = new HomePageCallback(this, 1);
            callSoapService("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, predefinedDialogCallback);
        }

        newsTextView = (TextView) findViewById(2131297626);
        // News is requested only while AppState.loadNews is set, and the flag is cleared right
        // after, so later creations of this page send no news request.
        if (AppState.loadNews) {
            newsBuilder = new StringBuilder();
            AppState.newsItems = new ArrayList();
            callSoapService("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new HomePageResponseHandler(this, 2));
            AppState.loadNews = false;
        }
        // An empty AppState.newsText hides the news line. Otherwise it is shown as a selected
        // single line.
        boolean equals = AppState.newsText.equals("");

        dismissProgress();
        if (equals) {
            newsTextView.setVisibility(View.GONE);
            return;
        }
        newsTextView.setVisibility(View.VISIBLE);
        newsTextView.setSelected(true);
        newsTextView.setSingleLine(true);
        newsTextView.setText(AppState.newsText);
    }

    // Root check: test-keys build, a known su binary, or "which su" finding one
    @Override
    public final void onResume() {
        super.onResume();
        // Build.TAGS containing test-keys counts as rooted at once. Otherwise the fixed su paths
        // are probed, and if none exists, which su is run.
        if (Build.TAGS == null || !StringsKt.contains(Build.TAGS, "test-keys", false)) {
            String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            boolean rooted = false;
            // Ten is the length of suPaths, and the loop stops at the first path that exists.
            for (int i = 0; i < 10; i++) {
                if (new File(suPaths[i]).exists()) {
                    rooted = true;
                    break;
                }
            }

            if (!rooted) {
                Process process = null;
                try {
                    // Any output line from which counts as rooted. An exec or read failure is
                    // swallowed and counts as not rooted.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                        rooted = true;
                    }
                } catch (Throwable ignored) {
                } finally {
                    // The child process is destroyed whether or not the read succeeded.
                    if (process != null) {
                        process.destroy();
                    }
                }
                if (!rooted) {
                    return;
                }
            }
        }
        // This runs on every resume of a rooted device, showing a long toast and returning this
        // message to the caller.
        String str = "This device is rooted. You can't use this app.";
        resultMessage = str;
        Toast.makeText(this, str, 1).show();
        finishWithMessage();
    }

    /**
     * With showExitDialog false it sends NPWA_SessionClose and leaves the rest to the
     * HomePageResponseHandler reply. Otherwise a yes/no dialog asks first, and yes goes to
     * DialogClickListener. The default back handling of super is not called in either case.
     */
    @Override
    public final void onBackPressed() {
        if (!this.showExitDialog) {
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new HomePageResponseHandler(this, 0));
            return;
        }

        new AlertDialog.Builder(this).setTitle(2131886153).setMessage("Do you want to exit?").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogClickListener(0, this)).create().show();
    }
}
