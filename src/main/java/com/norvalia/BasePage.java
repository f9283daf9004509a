/*
 * A base activity for the app's screens and a shared toolbox of static helpers. Its setContentView
 * wraps a screen's own layout in a navigation drawer, with a header showing the user's name, firm,
 * balance and mobile number and a menu that populateMenu builds from the member's rights and
 * level. The static helpers cover one shared progress dialog and alert kept in AmountState, SOAP
 * envelopes for requests to ServerConfig.baseUrl plus "service.asmx", error texts chosen by
 * exception type, connectivity and permission checks, local broadcast registration, and parallel
 * code, label and icon arrays for the service tiles. Instance methods read members, operators,
 * states and offline transactions from the local database through DatabaseHelper. The header views
 * are static and are filled by the latest setContentView, so refreshBalanceHeader only works after
 * some screen has built its drawer. Many methods are alternate names that forward to a single
 * implementation.
 */
package com.norvalia;

import androidx.core.view.GravityCompat;
import callbacks.ConfirmClickListener;
import callbacks.LogoCallback;

import androidx.core.content.ContextCompat;

import listeners.RequestErrorListener;


import app.adapters.DialogClickListener;
import app.adapters.MultiTypeAdapter;

import app.callbacks2.ApiRequest;

import app.callbacks3.SettlementCallback;

import listeners.ImageErrorListener;
import app.billing.PrintWebViewClient;
import app.billing.RefreshHandler;
import app.billing.ScrollListener;
import app.billing.StateListCallback;

import app.listener.ViewClickHandler;

import app.recharge.DialogActionListener;
import app.recharge.ItemClickListener;
import app.recharge.SoapRequest;

import app.recharge2.PatternList;
import app.recharge2.PaymentModeTask;

import app.tasks.ConfigBuilder;

import app.transaction.TransactionController;

import app.util.AppConfig;

import config.ServerConfig;

import logging.ErrorLogger;

import retry.RetryPolicy;
import app.callbacks3.ResponseHandler;

import dialogs.AlertDialogBuilder;

import app.database.DatabaseHelper;
import database.PendingRequest;

import broadcast.BroadcastManager;
import broadcast.ReceiverRecord;

import network.NetworkRequest;

import state.AmountState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import errors.ApiException;
import errors.GenerateOtpCallback;
import errors.NetworkException;
import errors.ResponseException;
import errors.ServerException;
import errors.TimeoutException;

import app.model.ChoiceItem;
import app.model.MediaItem;
import app.model.MemberInfo;
import app.model.OperatorInfo;
import app.model.ProductItem;
import app.model.TransactionDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.HtmlComposer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.belvador.dashboard.HomePage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cursor.getColumnIndex can return -1, and lint's Range check flags passing that to getString or
 * getInt. The class uses getColumnIndex with literal column names throughout, so the check is
 * suppressed for the whole class.
 */
@SuppressLint({"Range"})
public class BasePage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    // The header views are static and are reassigned by each setContentView, so they always point
    // at the drawer header built most recently. refreshBalanceHeader writes to them and throws
    // NullPointerException if no screen has built a drawer yet.
    public static TextView headerFirmView;
    public static TextView headerBalanceView;
    public static TextView versionView;
    public static TextView headerMobileView;
    public static HashMap pendingMap;
    // Set by validatePin to the reason for its latest failure. A successful check does not clear
    // it, so it can still hold an older message.
    public static String errorMessage = "";
    public static TextView headerNameView;
    // Created in setContentView. The lookup methods replace it with a new helper for the context
    // they are given, while loadTransactions uses whichever helper is current.
    public DatabaseHelper dbHelper;
    public DrawerLayout drawerLayout;

    public Toolbar toolbar;
    public View headerView;
    public ListView listView;

    public NavigationView navigationView;
    public MultiTypeAdapter menuAdapter;
    // Rebuilt by populateMenu. setContentView hands this exact list to the drawer's adapter, so it
    // must be filled before the adapter is created.
    public ArrayList menuItems;
    // These titles are resource strings read in setContentView. They must be set before
    // populateMenu copies them into the menu items, otherwise the items get null titles.
    public String settingsTitle;
    public String homeTitle;
    public String profileTitle;
    public String helpTitle;
    public String logoutTitle;
    public String updateTitle;
    public String balanceTitle;
    public String transactionTitle;
    public String contactTitle;
    public String uploadTitle;
    // Found in setContentView. A pull on it is handled by RefreshHandler.
    public SwipeRefreshLayout swipeRefreshLayout;
    public PatternList patternList;
    public ResponseHandler responseHandler;
    public LogoCallback logoCallback;
    public PaymentModeTask paymentModeTask;
    // Read by listLoader when that step runs, and paymentModeTask is read by refreshLoader. Both
    // must be assigned before those steps are invoked.
    public TransactionController transactionController;

    // Builds the message shown for a failed request. The result is the caller's prefix, two
    // spaces, a message chosen by the error's runtime class, a space, and a common trailing
    // string. The classes are tested in this order: ResponseException, NetworkException,
    // ServerException, TimeoutException, GenerateOtpCallback, then anything else. A null error
    // matches no instanceof test and gets the general message. For example, a prefix "Recharge"
    // with a TimeoutException gives "Recharge  " plus the timeout text, a space and the trailing
    // text.
    public static String buildErrorMessage(Context context, String str, ApiException error) {
        StringBuilder builder;
        Resources resources;
        int resId;
        String string;
        if (error instanceof ResponseException) {
            builder = new StringBuilder();
            builder.append(str);
            builder.append("  ");
            resources = context.getResources();
            resId = 2131886818;
            builder.append(resources.getString(resId));
            builder.append(" ");
            string = context.getResources().getString(2131886831);
        } else if (error instanceof NetworkException) {
            // A network error has two outcomes. With no connected network, it gets the
            // no-connection text with no trailing string; otherwise it gets a network-error text
            // followed by the common trailing string.
            if (!isNetworkConnected(context)) {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                string = context.getString(2131886214);
            } else {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                resources = context.getResources();
                resId = 2131886246;
                builder.append(resources.getString(resId));
                builder.append(" ");
                string = context.getResources().getString(2131886831);
            }
        } else {
            // These four branches only choose the resource id. The append of that message, the
            // space and the trailing string is shared after them.
            if (error instanceof ServerException) {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                resources = context.getResources();
                resId = 2131886543;
            } else if (error instanceof TimeoutException) {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                resources = context.getResources();
                resId = 2131886787;
            } else if (error instanceof GenerateOtpCallback) {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                resources = context.getResources();
                resId = 2131886544;
            } else {
                builder = new StringBuilder();
                builder.append(str);
                builder.append("  ");
                resources = context.getResources();
                resId = 2131886317;
            }
            builder.append(resources.getString(resId));
            builder.append(" ");
            string = context.getResources().getString(2131886831);
        }
        return builder.append(string).toString();
    }

    // Sixteen 3xx service codes. Position matters: "317" sits at index 9, out of numeric order,
    // and the matching label arrays keep label217 at index 9 so that code, label and icon
    // positions line up.
    public static String[] getCodeListA() {
        return new String[]{"301", "302", "303", "304", "305", "306", "307", "308", "309", "317", "310", "311", "312", "313", "314", "315"};
    }

    // Twenty-eight 4xx service codes, the same count as loadLabelsForMenu returns. They are not in
    // numeric order; for example, index 3 is "466" and index 5 is "418", so lookups must go by
    // position, not by sorting.
    public static String[] getCodeListB() {
        return new String[]{"401", "402", "403", "466", "424", "418", "404", "405", "406", "407", "408", "438", "409", "410", "415", "427", "411", "412", "413", "414", "419", "420", "421", "416", "417", "423", "435", "439"};
    }

    // Sixteen 2xx codes, laid out exactly like getCodeListA with the first digit changed. "217" is
    // at index 9, matching label217 in loadLabelsForCodes and loadLabelsForHome.
    public static String[] getCodeListC() {
        return new String[]{"201", "202", "203", "204", "205", "206", "207", "208", "209", "217", "210", "211", "212", "213", "214", "215"};
    }

    // Sixteen drawable ids, one for each position of the 16-entry code lists. The same id appears
    // at index 1 and index 10, so two tiles share an icon.
    public static int[] getIconIds() {
        return new int[]{
            2131231637,
            2131231735,
            2131231506,
            2131231764,
            2131231766,
            2131230905,
            2131230906,
            2131231744,
            2131231772,
            2131230840,
            2131231735,
            2131231737,
            2131231767,
            2131231667,
            2131231640,
            2131231758
        };
    }

    // Uses the public DCIM folder when the external storage state is "mounted", and the data
    // directory otherwise. saveBase64Image builds its app folder under whichever one is returned.
    public static File getStorageDirectory() {
        return Environment.getExternalStorageState().equals("mounted") ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : Environment.getDataDirectory();
    }

    // labels in the order of the codes from getCodeListC()
    public static String[] loadLabelsForCodes(Context context) {
        // Refreshes these AmountState labels from resources as a side effect before copying them
        // into the result. label217 is not set here, so index 9 takes whatever
        // AmountState.label217 already holds (loadLabelsForHome sets it) and may be null. label418
        // is set here for loadLabelsForMenu's use but is not part of this array.
        AmountState.label201 = context.getResources().getString(2131886832);
        AmountState.label202 = context.getResources().getString(2131886856);
        AmountState.label203 = context.getResources().getString(2131886846);
        AmountState.label204 = context.getResources().getString(2131886858);
        AmountState.label206 = context.getResources().getString(2131886840);
        AmountState.label207 = context.getResources().getString(2131886841);
        AmountState.label214 = context.getResources().getString(2131886854);
        AmountState.label205 = context.getResources().getString(2131886859);
        AmountState.label213 = context.getResources().getString(2131886789);
        AmountState.label210 = context.getResources().getString(2131886823);
        AmountState.label211 = context.getResources().getString(2131886824);
        AmountState.label212 = context.getResources().getString(2131886759);
        AmountState.label209 = context.getResources().getString(2131886885);
        AmountState.label418 = context.getResources().getString(2131886298);
        AmountState.label208 = context.getResources().getString(2131886830);
        AmountState.label215 = context.getResources().getString(2131886364);
        String[] code_list = new String[16];
        String str = AmountState.label201;

        // The array follows getCodeListC position by position: label205 at index 4 and label217 at
        // index 9, even though the assignments above run in a different order.
        code_list[0] = str;
        code_list[1] = AmountState.label202;
        code_list[2] = AmountState.label203;
        code_list[3] = AmountState.label204;
        code_list[4] = AmountState.label205;
        code_list[5] = AmountState.label206;
        code_list[6] = AmountState.label207;
        code_list[7] = AmountState.label208;
        code_list[8] = AmountState.label209;
        code_list[9] = AmountState.label217;
        code_list[10] = AmountState.label210;
        code_list[11] = AmountState.label211;
        code_list[12] = AmountState.label212;
        code_list[13] = AmountState.label213;
        code_list[14] = AmountState.label214;
        code_list[15] = AmountState.label215;
        return code_list;
    }

    // labels in the order of the codes from getCodeListB()
    public static String[] loadLabelsForMenu(Context context) {
        // Refreshes some AmountState labels, but also reads label418 and label217, which only
        // loadLabelsForCodes or loadLabelsForHome set. One of those must have run first, or
        // indexes 5 and 11 are null.
        AmountState.label208 = context.getResources().getString(2131886830);
        AmountState.label403 = context.getResources().getString(2131886399);
        AmountState.label401 = context.getResources().getString(2131886401);
        AmountState.label402 = context.getResources().getString(2131886375);
        AmountState.label466 = context.getResources().getString(2131886424);
        AmountState.label424 = context.getResources().getString(2131886423);
        AmountState.label411 = context.getResources().getString(2131886187);
        AmountState.label210 = context.getResources().getString(2131886823);
        AmountState.label412 = context.getResources().getString(2131886189);
        AmountState.label414 = context.getResources().getString(2131886324);
        AmountState.label413 = context.getResources().getString(2131886345);
        AmountState.label415 = context.getResources().getString(2131886476);
        AmountState.label404 = context.getResources().getString(2131886634);
        AmountState.label206 = context.getResources().getString(2131886840);
        AmountState.label207 = context.getResources().getString(2131886841);
        AmountState.label209 = context.getResources().getString(2131886885);
        AmountState.label214 = context.getResources().getString(2131886854);
        AmountState.label213 = context.getResources().getString(2131886789);
        AmountState.label419 = context.getResources().getString(2131886359);
        AmountState.label420 = context.getResources().getString(2131886474);
        AmountState.label421 = context.getResources().getString(2131886301);
        AmountState.label215 = context.getResources().getString(2131886364);
        AmountState.label435 = context.getResources().getString(2131886636);
        // Kept only in the last slot of the array, and not stored in AmountState.
        String paytmUpiLabel = context.getResources().getString(2131886653);
        String[] code_list = new String[28];
        // Index 15 holds a plain resource string that is not stored in AmountState, unlike its
        // neighbours.
        String string = context.getResources().getString(2131886140);

        code_list[0] = AmountState.label401;
        code_list[1] = AmountState.label402;
        code_list[2] = AmountState.label403;
        code_list[3] = AmountState.label466;
        code_list[4] = AmountState.label424;
        code_list[5] = AmountState.label418;
        code_list[6] = AmountState.label404;
        code_list[7] = AmountState.label206;
        code_list[8] = AmountState.label207;
        code_list[9] = AmountState.label208;
        code_list[10] = AmountState.label209;
        code_list[11] = AmountState.label217;
        code_list[12] = AmountState.label210;
        code_list[13] = AmountState.label212;
        code_list[14] = AmountState.label415;
        code_list[15] = string;
        code_list[16] = AmountState.label411;
        code_list[17] = AmountState.label412;
        code_list[18] = AmountState.label413;
        code_list[19] = AmountState.label414;
        code_list[20] = AmountState.label419;
        code_list[21] = AmountState.label420;
        code_list[22] = AmountState.label421;
        code_list[23] = AmountState.label213;
        code_list[24] = AmountState.label214;
        code_list[25] = AmountState.label215;
        code_list[26] = AmountState.label435;
        code_list[27] = paytmUpiLabel; // 439: the UPI Collection tile (PaytmUPI)
        return code_list;
    }

    // Does the same as loadLabelsForCodes, but also sets label217 from its own resource, so index
    // 9 is always filled. That also makes label217 available to a later loadLabelsForMenu call.
    public static String[] loadLabelsForHome(Context context) {
        AmountState.label201 = context.getResources().getString(2131886832);
        AmountState.label202 = context.getResources().getString(2131886856);
        AmountState.label203 = context.getResources().getString(2131886846);
        AmountState.label204 = context.getResources().getString(2131886858);
        AmountState.label206 = context.getResources().getString(2131886840);
        AmountState.label207 = context.getResources().getString(2131886841);
        AmountState.label214 = context.getResources().getString(2131886854);
        AmountState.label205 = context.getResources().getString(2131886859);
        AmountState.label213 = context.getResources().getString(2131886789);
        AmountState.label210 = context.getResources().getString(2131886823);
        AmountState.label211 = context.getResources().getString(2131886824);
        AmountState.label212 = context.getResources().getString(2131886759);
        AmountState.label209 = context.getResources().getString(2131886885);
        AmountState.label418 = context.getResources().getString(2131886298);
        AmountState.label208 = context.getResources().getString(2131886830);
        AmountState.label215 = context.getResources().getString(2131886364);
        String[] code_list = new String[16];
        String label201 = AmountState.label201;
        // The chained assignment stores the label in AmountState and in the local variable used
        // for index 9.
        String label217 = AmountState.label217 = context.getResources().getString(2131886127);

        code_list[0] = label201;
        String label202 = AmountState.label202;
        code_list[1] = label202;
        String label203 = AmountState.label203;
        code_list[2] = label203;
        String label204 = AmountState.label204;
        code_list[3] = label204;
        String label205 = AmountState.label205;
        code_list[4] = label205;
        String label206 = AmountState.label206;
        code_list[5] = label206;
        code_list[6] = AmountState.label207;
        code_list[7] = AmountState.label208;
        code_list[8] = AmountState.label209;
        code_list[9] = label217;
        code_list[10] = AmountState.label210;
        code_list[11] = AmountState.label211;
        code_list[12] = AmountState.label212;
        code_list[13] = AmountState.label213;
        code_list[14] = AmountState.label214;
        code_list[15] = AmountState.label215;
        return code_list;
    }

    // Compresses at quality 40 (the PNG format ignores quality) and Base64-encodes the bytes. Flag
    // 0 is DEFAULT, whose output has a line break after every 76 characters; a receiver that
    // expects a single line must strip them.
    public static String encodeBitmapBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, 40, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
    }

    // Runs three checks in order: the PIN is not empty, it is exactly 4 characters, and it equals
    // the stored AppConfig.smsPassword. The first check that fails sets errorMessage and returns
    // false. For example, "123" fails on length, and a 4-character value that differs from the
    // stored one fails on the last check. A null pin throws at isEmpty.
    public static boolean validatePin(Context context, String pin) {
        String savedPin = AppConfig.smsPassword;
        String string;

        if (pin.isEmpty()) {
            string = context.getResources().getString(2131886702);
            errorMessage = string;
            return false;
        }

        if (pin.length() != 4) {
            string = context.getResources().getString(2131886661);
            errorMessage = string;
            return false;
        }

        if (pin.equals(savedPin)) {
            return true;
        }

        string = context.getResources().getString(2131886660);
        errorMessage = string;
        return false;
    }

    // Does nothing unless a dialog exists and is showing. The field keeps its reference after
    // dismiss, and showProgress replaces it with a new dialog.
    public static void dismissProgress() {
        Dialog dialog = AmountState.progressDialog;
        if (dialog == null || !dialog.isShowing()) return;
        AmountState.progressDialog.dismiss();
    }

    /** dismissProgress as the answer handlers call it, with the screen of the dialog. */
    public static void dismissProgress(Context context) {
        dismissProgress();
    }

    // For a content Uri, reads the "_display_name" column of the first row. If that gives nothing,
    // or the scheme is not content, it falls back to the last path segment: "/a/b/photo.jpg" gives
    // "photo.jpg". A Uri without a scheme throws NullPointerException at the scheme check.
    public static String getFileNameFromUri(Context context, Uri uri) {
        String str = null;
        if (uri.getScheme().equals("content")) {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        str = query.getString(query.getColumnIndex("_display_name"));
                    }
                } catch (Throwable throwable) {
                    query.close();
                    throw throwable;
                }
                query.close();
            }
        }

        if (str == null) {
            str = uri.getPath();

            int lastIndexOf = str.lastIndexOf('/');
            if (lastIndexOf != -1) {
                str = str.substring(lastIndexOf + 1);
            }
        }

        return str;
    }

    // Returns false as soon as one permission is not granted (0 is PERMISSION_GRANTED). It returns
    // true when every permission is granted, when the list is empty, or when the context or the
    // array is null.
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {

            String[] permissionList = permissions;
            int length = permissionList.length;
            int index = 0;
            while (index < length) {

                String permission = permissionList[index];
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }

                index++;
            }
        }

        return true;
    }

    // Asks the connectivity service for all networks and returns true if any of them is CONNECTED,
    // logging each state it checks. It returns false when the service or its list is null.
    // getAllNetworkInfo is deprecated in newer Android but still returns results.
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo[] allNetworkInfo;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null && (allNetworkInfo = connectivityManager.getAllNetworkInfo()) != null) {

            for (int index = 0; index < allNetworkInfo.length; index++) {

                Log.i("Class", allNetworkInfo[index].getState().toString());
                if (allNetworkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isValidEmail(CharSequence charSequence) {
        return charSequence != null && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

    // The parameters come as month, year, day for each end. Each end is formatted as "dd/MM/yyyy"
    // and parsed; for example, day 5 and month 3 give "05/03/" followed by the year. The range is
    // rejected with an alert if it runs backwards or either end lies after the current moment.
    // Dates parse to midnight, so a to-date of today passes. If parsing fails, the exception is
    // logged and the method still returns true.
    public static boolean isValidDateRange(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay) {

        boolean valid = true;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            DecimalFormat decimalFormat = new DecimalFormat("00");
            // The default lenient SimpleDateFormat does not reject out-of-range values; a day of
            // 32 rolls into the next month instead of failing to parse.
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            Calendar today = Calendar.getInstance();
            Calendar fromCalendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();

            StringBuilder fromBuilder = new StringBuilder();
            fromBuilder.append(decimalFormat.format(fromDay));
            fromBuilder.append("/");
            fromBuilder.append(decimalFormat.format(Integer.parseInt(decimalFormat.format(fromMonth))));
            fromBuilder.append("/");
            fromBuilder.append(fromYear);
            fromCalendar.setTime(simpleDateFormat.parse(fromBuilder.toString()));

            StringBuilder toBuilder = new StringBuilder();
            toBuilder.append(decimalFormat.format(toDay));
            toBuilder.append("/");
            toBuilder.append(decimalFormat.format(Integer.parseInt(decimalFormat.format(toMonth))));
            toBuilder.append("/");
            toBuilder.append(toYear);
            toCalendar.setTime(simpleDateFormat.parse(toBuilder.toString()));

            if (fromCalendar.after(toCalendar) || toCalendar.before(fromCalendar) || fromCalendar.after(today) || toCalendar.after(today)) {
                showAlert(context, 2131230943, "Please enter proper date");
                valid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        return valid;
    }

    // Adds a ReceiverRecord for the receiver under the manager's lock, both to that receiver's own
    // list and to the list for each action in the filter. The filter holds one action, so the loop
    // runs once. Registering the same receiver again adds a second record rather than replacing
    // the first. unregisterLocalReceiver undoes both maps.
    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, String action) {

        BroadcastManager manager = BroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter(action);

        synchronized (manager.receivers) {
            ReceiverRecord receiverRecord = new ReceiverRecord(intentFilter, receiver);

            ArrayList arrayList = (ArrayList) manager.receivers.get(receiver);
            if (arrayList == null) {
                arrayList = new ArrayList(1);
                manager.receivers.put(receiver, arrayList);
            }

            arrayList.add(receiverRecord);

            for (int index = 0; index < intentFilter.countActions(); index++) {

                String filterAction = intentFilter.getAction(index);
                ArrayList records = (ArrayList) manager.actions.get(filterAction);
                if (records == null) {
                    records = new ArrayList(1);
                    manager.actions.put(filterAction, records);
                }

                records.add(receiverRecord);
            }
        }
    }

    // Each call closes any earlier shared progress dialog and replaces it with a new one, so only
    // the latest dialog is showing.
    public static void showProgress(Context context) {
        // The dialog is created fresh, so the isShowing test always passes. show() is skipped only
        // if the activity is both finishing and destroyed. The context must be an Activity: any
        // other context throws ClassCastException, which is logged and turned into the general
        // error alert without showing progress. Style 0 is the spinner style, and the dialog
        // cannot be cancelled, so only a dismissProgress call closes it.
        try {
            dismissProgress();
            AmountState.progressDialog = new ProgressDialog(context);
            if (!AmountState.progressDialog.isShowing()) {
                AmountState.progressDialog.setMessage(context.getResources().getString(2131886881));
                AmountState.progressDialog.setTitle(ServerConfig.appName);
                AmountState.progressDialog.setIndeterminate(true);
                AmountState.progressDialog.setIcon(ServerConfig.appIcon);
                AmountState.progressDialog.setProgressStyle(0);
                AmountState.progressDialog.setCancelable(false);

                if (!AmountState.progressDialog.isShowing() && !(((Activity) context).isFinishing() && ((Activity) context).isDestroyed())) {
                    AmountState.progressDialog.show();
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            ErrorLogger.log(e);

            showAlert(context, 2131230943, context.getResources().getString(2131886317));
        }
    }

    // Closes any progress dialog first so the alert is not hidden behind it, then stores the new
    // alert in AmountState.alertDialog. A NullPointerException or IllegalStateException is
    // rethrown as a new exception of the same type without the original cause. Any other exception
    // is only printed, and the alert is not shown.
    public static void showAlert(Context context, int iconId, String message) {
        try {
            dismissProgress();

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setTitle(ServerConfig.appName)
                    .setIcon(iconId)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogClickListener(10));

            AmountState.alertDialog = builder.create();

            AmountState.alertDialog.setCancelable(false);
            AmountState.alertDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
            throw new NullPointerException();
        } catch (IllegalStateException e) {
            e.printStackTrace();

            throw new IllegalStateException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // URL-encodes the request in UTF-8 (form encoding, so "<" becomes "%3C" and a space becomes
    // "+") and puts it in the sRequest element of a SOAP 1.2 envelope. The header carries
    // AppConfig's SOAP user id and password, inserted without escaping. methodName is used as both
    // the opening and the closing tag of the body element. A null request makes encode throw, so
    // the method logs it and returns null.
    public static String buildSoapEnvelope(String request, String methodName) {

        String encoded = null;
        try {
            encoded = URLEncoder.encode(request, "utf-8");

            StringBuilder builder = new StringBuilder();
            builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Header><NRSoapHeader xmlns=\"http://tempuri.org/\"><UserID>");
            builder.append(AppConfig.soapUserId);
            builder.append("</UserID><Password>");
            builder.append(AppConfig.soapPassword);
            builder.append("</Password><Version>2.2.2-non-native</Version></NRSoapHeader></soap:Header><soap:Body><");
            builder.append(methodName);
            builder.append(" xmlns=\"http://tempuri.org/\"><sRequest>");
            builder.append(encoded);
            builder.append("</sRequest></");
            builder.append(methodName);
            builder.append("></soap:Body></soap:Envelope>");

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);

            return null;
        }
    }

    // The screens call buildSoapEnvelope under these names as well.
    public static String buildSoapRequest(String request, String methodName) {
        return buildSoapEnvelope(request, methodName);
    }

    public static String buildRequest(String request, String methodName) {
        return buildSoapEnvelope(request, methodName);
    }

    public static String wrapSoapEnvelope(String request, String methodName) {
        return buildSoapEnvelope(request, methodName);
    }

    public static String buildRequestBody(String request, String methodName) {
        return buildSoapEnvelope(request, methodName);
    }

    public static String wrapSoapRequest(String request, String methodName) {
        return buildSoapEnvelope(request, methodName);
    }

    // The screens call showAlert, dismissProgress, showProgress and isNetworkConnected under
    // these names as well.
    public static void showMessage(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    public static void showToast(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    public static void closeProgressDialog() {
        dismissProgress();
    }

    public static void hideProgress() {
        dismissProgress();
    }

    public static void closeProgress() {
        dismissProgress();
    }

    public static void showProgressDialog(Context context) {
        showProgress(context);
    }

    public static void showLoading(Context context) {
        showProgress(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    // The Kotlin screens and handlers call dismissProgress and showAlert by their short names.
    public static void d0() {
        dismissProgress();
    }

    public static void x0(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    /** buildErrorMessage for any request failure; one that is no ApiException gets the general message. */
    public static String getErrorMessage(Context context, String str, g1.n_2 error) {
        // Forwards to buildErrorMessage, passing the error only if it is an ApiException and null
        // otherwise.
        return buildErrorMessage(context, str, error instanceof ApiException ? (ApiException) error : null);
    }

    // Writes AppConfig's balance, mobile number and firm name into the shared header views; the
    // name view is left as it is. It then broadcasts "home_bal_update" with isBal true and isNews
    // false to receivers registered for that action. The static views must already exist.
    public static void refreshBalanceHeader(Context context) {
        headerBalanceView.setText(AppConfig.balance);
        headerMobileView.setText(AppConfig.mobileNumber);
        headerFirmView.setText(AppConfig.firmName);

        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal", true);
        intent.putExtra("isNews", false);

        BroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // Removes the receiver's record list, marks each of its records dead, and for every action in
    // their filters removes any record of the same receiver from that action's list. An action
    // list left empty is removed from the map. The loops run backwards so removing an entry does
    // not shift entries still to be visited. A receiver that was never registered leaves both maps
    // unchanged.
    public static void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        BroadcastManager manager = BroadcastManager.getInstance(context);

        synchronized (manager.receivers) {
            ArrayList arrayList = (ArrayList) manager.receivers.remove(receiver);
            if (arrayList != null) {
                for (int index = arrayList.size() - 1; index >= 0; index--) {
                    ReceiverRecord receiverRecord = (ReceiverRecord) arrayList.get(index);
                    receiverRecord.dead = true;
                    for (int actionIndex = 0; actionIndex < receiverRecord.filter.countActions(); actionIndex++) {
                        String action = receiverRecord.filter.getAction(actionIndex);
                        ArrayList records = (ArrayList) manager.actions.get(action);
                        if (records != null) {
                            for (int size = records.size() - 1; size >= 0; size--) {
                                ReceiverRecord record = (ReceiverRecord) records.get(size);
                                if (record.receiver == receiver) {
                                    record.dead = true;
                                    records.remove(size);
                                }
                            }
                            if (records.size() <= 0) {
                                manager.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setContentView(int layoutId) {

        // The drawer layout and its header are inflated by hand, and the screen's own layout goes
        // into the drawer's content frame. Only then is the drawer passed to super.setContentView,
        // so the screen's views exist before any findViewById below.
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(2131492923, null);
        headerView = getLayoutInflater().inflate(2131493080, null, false);
        FrameLayout agtFrame = (FrameLayout) drawerLayout.findViewById(2131296373);
        getLayoutInflater().inflate(layoutId, agtFrame, true);

        super.setContentView(drawerLayout);

        homeTitle = getResources().getString(2131886344);
        settingsTitle = getResources().getString(2131886830);
        profileTitle = getResources().getString(2131886157);
        helpTitle = getResources().getString(2131886247);
        logoutTitle = getResources().getString(2131886179);
        updateTitle = getResources().getString(2131886808);
        balanceTitle = getResources().getString(2131886468);
        // The string is read but not kept.
        getResources().getString(2131886225);
        transactionTitle = getResources().getString(2131886553);
        contactTitle = getResources().getString(2131886256);
        uploadTitle = getResources().getString(2131886885);
        dbHelper = new DatabaseHelper(this);
        listView = (ListView) findViewById(2131296690);
        toolbar = (Toolbar) findViewById(2131297534);
        navigationView = (NavigationView) findViewById(2131297036);
        headerNameView = (TextView) headerView.findViewById(2131296809);
        headerFirmView = (TextView) headerView.findViewById(2131297732);
        headerBalanceView = (TextView) headerView.findViewById(2131297733);
        headerMobileView = (TextView) headerView.findViewById(2131297734);
        versionView = (TextView) findViewById(2131296770);
        // The levels are parsed before populateMenu, because the balance entry depends on them.
        // Empty values leave the previous levels in place; a non-numeric value throws
        // NumberFormatException and stops the setup.
        if (!AppConfig.memberType.isEmpty()) {
            AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
        }
        if (!AppConfig.rtLevel.isEmpty()) {
            AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
        }
        // populateMenu must run after the titles and levels above are set, and before the adapter
        // below takes menuItems.
        populateMenu();
        headerNameView.setText(AppConfig.firstName);
        headerFirmView.setText(AppConfig.firmName);
        headerBalanceView.setText(AppConfig.balance);
        headerMobileView.setText(AppConfig.mobileNumber);
        versionView.setText("Version : " + ServerConfig.versionName);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(2131297442);
        swipeRefreshLayout.setColorSchemeColors(-7829368, -16711936, -16776961, -65536, -16711681);
        // A pull of only 10 pixels starts a refresh.
        swipeRefreshLayout.setDistanceToTriggerSync(10);
        swipeRefreshLayout.setSize(0);
        swipeRefreshLayout.setOnRefreshListener(new RefreshHandler(this));
        ArrayList items = menuItems;
        // The adapter's layout, context and item fields are set again right after construction to
        // the same values passed to the constructor.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(2131492987, 8, this, items);
        multiTypeAdapter.itemLayoutRes = 2131492987;
        multiTypeAdapter.context = this;
        multiTypeAdapter.items = items;
        menuAdapter = multiTypeAdapter;
        // The header goes in before setAdapter, which older platform versions require. As a
        // non-selectable row, it takes list position 0, ahead of the menu items.
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(menuAdapter);
        setSupportActionBar(toolbar);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, com.belvador.dashboard.R.string.navigation_drawer_open, com.belvador.dashboard.R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // sync the toggle indicator with the current drawer state
        actionBarDrawerToggle.syncState();
        listView.setOnScrollListener(new ScrollListener(0, this));
        versionView.setOnClickListener(new ViewClickHandler(22, this));
        listView.setOnItemClickListener(new ItemClickListener(14, this));
        // ServerConfig.setup runs last, after all the views and listeners are in place.
        ServerConfig.setup(this);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Closes the drawer and hands the item to onOptionsItemSelected, so selections from the
        // navigation view are handled by the screen's options menu handler. The item id is read
        // but not used.
        drawerLayout.closeDrawer(GravityCompat.START);
        menuItem.getItemId();
        return super.onOptionsItemSelected(menuItem);
    }

    // Starts the TransactionController request when a network is connected, and shows the
    // no-connection alert otherwise. Any exception is logged and rethrown as a RuntimeException
    // without a message or cause.
    public final void startDownload(Context context) {
        try {
            if (isNetworkConnected(context)) {
                new TransactionController(context, new RequestErrorListener(context, false)).performRequest();
            } else {
                showAlert(context, 2131230943, getResources().getString(2131886214));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            throw new RuntimeException();
        }
    }

    // Compares the installed version code with the latest and minimum versions parsed from
    // AppConfig as doubles. For example, with code 12, latest "14" and minimum "10", an update is
    // available but not required, so a plain alert appears. With a minimum of "13", the dialog
    // must be acknowledged and its button goes to DialogActionListener. An empty or non-numeric
    // config value throws, and nothing here catches it.
    public final void checkAppVersion(Context context, int versionCode) {

        boolean updateAvailable = versionCode < Double.parseDouble(AppConfig.latestVersion);
        boolean updateRequired = versionCode < Double.parseDouble(AppConfig.minVersion);
        getPackageName();

        if (!updateRequired) {
            if (!updateAvailable) {
                return;
            }
            showAlert(context, 2131230943, "Please Update Application");
            return;
        }

        try {
            new AlertDialog.Builder(context).setMessage("Please Update Application. It's Mandatory").setTitle(ServerConfig.appName).setIcon(2131230943).setCancelable(false).setPositiveButton("Ok", new DialogActionListener(context, 1)).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a GSLOGO request with the trimmed mobile number, SMS password and service id, wraps
    // it for GetServiceLogo, and queues it on AppController with the tag "ImgDwnld_Req". The
    // answer goes to ApiRequest with the image name and service id, and a failure goes to
    // ImageErrorListener with defaultImage. Values are inserted without XML escaping. A failure
    // while building is only logged.
    public final void downloadServiceLogo(String serviceId, String imageName, String defaultImage) {
        try {

            String request = "<MRREQ><REQTYPE>GSLOGO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><SID>" + serviceId + "</SID></MRREQ>";

            String buildSoapEnvelope = buildSoapEnvelope(request, "GetServiceLogo");
            String url = ServerConfig.baseUrl + "service.asmx";
            NetworkRequest soapRequest = new SoapRequest(url, new ApiRequest(this, imageName, serviceId, 15, false), new ImageErrorListener(0, defaultImage), buildSoapEnvelope, 13);

            soapRequest.retryPolicy = new RetryPolicy(60000);
            AppController.getInstance().addToRequestQueue(soapRequest, "ImgDwnld_Req");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    // Sends the same GSLOGO request as downloadServiceLogo, but through an AppConfig request
    // builder with the content type "application/soap+xml". The result goes to a LogoCallback that
    // carries the index and the caller's callback. When no network is connected, nothing is sent
    // and the callback is never called.
    public final void getServiceLogo(AppCompatActivity activityBase, String str, int index, SettlementCallback switchCallback) {
        try {
            if (isNetworkConnected(activityBase)) {
                StringBuilder requestBuilder = new StringBuilder();
                requestBuilder.append("<MRREQ><REQTYPE>GSLOGO</REQTYPE><MOBILENO>");
                requestBuilder.append(AppConfig.mobileNumber.trim());
                requestBuilder.append("</MOBILENO><SMSPWD>");
                requestBuilder.append(AppConfig.smsPassword.trim());
                requestBuilder.append("</SMSPWD><SID>");
                requestBuilder.append(str);
                requestBuilder.append("</SID></MRREQ>");

                String buildSoapEnvelope = buildSoapEnvelope(requestBuilder.toString(), "GetServiceLogo");

                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(ServerConfig.baseUrl);
                urlBuilder.append("service.asmx");

                ConfigBuilder configBuilder = AppConfig.newRequest(urlBuilder.toString());
                configBuilder.localeTag = "application/soap+xml";
                configBuilder.data = buildSoapEnvelope.getBytes();
                configBuilder.value = "GetServiceLogo";
                configBuilder.flags = 3;
                configBuilder.build().execute(new LogoCallback(this, str, switchCallback, index, activityBase));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads every row of ChildUserInfo into MemberInfo objects. "Commision" is the column's name
    // as stored. An empty table gives an empty list; a null cursor is logged and also gives an
    // empty list. fillRowTexts runs after all the fields are set.
    public static ArrayList getMemberList(Context context) {
        ArrayList arrayList = new ArrayList();

        Cursor cursor = new DatabaseHelper(context).queryAll("ChildUserInfo");
        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return arrayList;
            }

            do {
                String memberName = cursor.getString(cursor.getColumnIndex("MemberName"));
                String memberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
                String memberId = cursor.getString(cursor.getColumnIndex("MemberId"));
                String firmName = cursor.getString(cursor.getColumnIndex("FirmName"));
                String mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                String commission = cursor.getString(cursor.getColumnIndex("Commision"));
                String balance = cursor.getString(cursor.getColumnIndex("Balance"));
                String dmrBalance = cursor.getString(cursor.getColumnIndex("DMRBal"));

                MemberInfo memberInfo = new MemberInfo();
                memberInfo.memberName = memberName;
                memberInfo.memberCode = memberCode;
                memberInfo.memberId = memberId;
                memberInfo.firmName = firmName;
                memberInfo.mobileNumber = mobileNumber;
                memberInfo.commission = commission;
                memberInfo.balance = balance;
                memberInfo.dmrBalance = dmrBalance;
                memberInfo.fillRowTexts();

                arrayList.add(memberInfo);
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            Log.d("Cursor null", "Cursor null");
        }

        return arrayList;
    }

    // An empty text returns every member. Otherwise the first up-to-three characters choose the
    // column: three digits search MobileNumber, a letter or two followed by digits searches
    // MemberCode, and anything else searches FirmName. For example, "987" searches mobile numbers,
    // "AB1" searches codes, and "12" (only two characters) or "Ram" search firm names. The match
    // is a prefix LIKE, so "%" or "_" typed by the user act as wildcards. If the table does not
    // exist, the list is empty.
    public final ArrayList searchMembers(Context context, String str) {
        dbHelper = new DatabaseHelper(context);

        ArrayList arrayList = new ArrayList();

        Cursor cursor;
        if (str.isEmpty()) {
            cursor = dbHelper.queryAll("ChildUserInfo");
        } else {
            DatabaseHelper helper = dbHelper;
            if (helper.tableExists("ChildUserInfo")) {
                helper.database = helper.getReadableDatabase();
                // Looks at up to the first three characters of the query.
                String prefix = str.substring(0, Math.min(3, str.length()));
                SQLiteDatabase database;
                StringBuilder query;
                // the search column depends on what the first characters look like
                if (prefix.matches("[0-9]{3}")) {
                    database = helper.database;
                    query = new StringBuilder("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MobileNumber like ?");
                } else {
                    boolean matches = prefix.matches("^[a-zA-Z]{1,2}[0-9]{1,5}");
                    database = helper.database;
                    query = matches
                            ? new StringBuilder("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MemberCode like ?")
                            : new StringBuilder("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where FirmName like ?");
                }
                cursor = database.rawQuery(query.toString(), new String[]{str + "%"});
            } else {
                cursor = null;
            }
        }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ChoiceItem choiceItem = new ChoiceItem();
                choiceItem.firmName = cursor.getString(cursor.getColumnIndex("FirmName"));
                choiceItem.mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                choiceItem.memberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
                // The suggestion rows show, and the screens read, the three values under these names.
                choiceItem.label = choiceItem.primaryText = choiceItem.firmName;
                choiceItem.detail = choiceItem.secondaryText = choiceItem.mobileNumber;
                choiceItem.code = choiceItem.tertiaryText = choiceItem.memberCode;

                // The balance is read but not stored.
                cursor.getString(cursor.getColumnIndex("Balance"));
                arrayList.add(choiceItem);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    // Reads the picked contact's "data1" number and joins all its digit runs, then keeps the last
    // ten digits. For example, "+12 3456-789 012" joins to "123456789012" and becomes
    // "3456789012". A number with ten or fewer digits is kept whole, and a null number gives "".
    // The intent must point at a row; an empty result makes getString throw.
    public final String getContactNumber(Intent intent) {
        Uri data = intent.getData();
        Pattern compile = Pattern.compile("\\d+");

        Cursor query = getContentResolver().query(data, new String[]{"display_name", "data1", "photo_thumb_uri"}, null, null, null);
        query.moveToFirst();

        query.getString(query.getColumnIndex("display_name"));
        String number = query.getString(query.getColumnIndex("data1"));

        String str = "";
        if (number != null) {
            Matcher matcher = compile.matcher(number);
            while (matcher.find()) {
                str = str + matcher.group(0);
            }
        }

        String substring = str.length() > 10 ? str.substring(str.length() - 10, str.length()) : str;
        query.close();

        return substring;
    }

    // Each StateInfo row becomes a ProductItem, with the id taken from the "MemberId" column and
    // the name from STATE_NAME.
    public final ArrayList getStateList(Context context) {
        ArrayList arrayList = new ArrayList();

        dbHelper = new DatabaseHelper(context);
        Cursor cursor = dbHelper.queryAll("StateInfo");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int stateId = cursor.getInt(cursor.getColumnIndex("MemberId"));
                String string = cursor.getString(cursor.getColumnIndex("STATE_NAME"));

                ProductItem productItem = new ProductItem();
                productItem.id = stateId;
                productItem.name = string;
                arrayList.add(productItem);
            } while (cursor.moveToNext());
        }

        return arrayList;
    }

    // Requests the state list only when the StateInfo table is empty; a null cursor sends nothing.
    // The callbacks cast this page to HomePage, so on any other screen the cast throws and is only
    // printed. One StateListCallback type serves as both the success and the error listener.
    public final void loadStateList(Context context) {
        try {
            dbHelper = new DatabaseHelper(context);
            Cursor cursor = dbHelper.queryAll("StateInfo");

            if (cursor != null && cursor.getCount() <= 0) {
                String buildSoapEnvelope = buildSoapEnvelope(AppConfig.buildRequest("GSTL"), "GetStateList");

                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(ServerConfig.baseUrl);
                urlBuilder.append("service.asmx");

                NetworkRequest soapRequest = new SoapRequest(urlBuilder.toString(), new StateListCallback((HomePage) this, context), new StateListCallback((HomePage) this, context), buildSoapEnvelope, 14);

                soapRequest.retryPolicy = new RetryPolicy(60000);
                AppController.getInstance().addToRequestQueue(soapRequest, "StateList_Req");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns null if the text does not decode to a bitmap. Otherwise it makes a folder named
    // after the app under getStorageDirectory, deletes any file of the same name, and writes the
    // image at quality 90 as JPEG for ".jpg" or ".jpeg" and as PNG for ".png". Any other extension
    // leaves an empty file. Write errors surface as IOException.
    public File saveBase64Image(String base64, String fileName, String extension) throws IOException {
        Bitmap bitmap;
        try {
            byte[] decode = Base64.decode(base64, 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception unused) {
            bitmap = null;
        }
        if (bitmap == null) return null;

        File baseDir = getStorageDirectory();
        File folder = new File(baseDir.getAbsoluteFile() + "/" + ServerConfig.appName);
        if (!folder.exists() && !folder.mkdirs()) {
            folder.mkdirs();
        }
        File target = new File(baseDir.getAbsoluteFile() + "/" + ServerConfig.appName + "/" + fileName);
        if (target.exists()) {
            target.delete();
        }
        String filePath = folder.getAbsolutePath() + "/" + fileName;
        FileOutputStream fileOutputStream = new FileOutputStream(filePath);

        if (extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } else if (extension.equalsIgnoreCase(".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        }

        fileOutputStream.flush();
        fileOutputStream.close();

        return target;
    }

    // Lists the operators whose UBServices column equals "1". An "All" entry with service id and
    // SMS code "0" goes first, so callers can offer "no filter". An empty result gets no "All"
    // entry.
    public final ArrayList getOperatorList(Context context) {
        dbHelper = new DatabaseHelper(context);

        Cursor cursor = dbHelper.queryByColumn("OperatorList", "UBServices", "1");
        ArrayList arrayList = new ArrayList();
        if (cursor != null && cursor.getCount() > 0) {
            OperatorInfo allItem = new OperatorInfo();
            allItem.serviceName = "All";
            allItem.smsCode = "0";
            allItem.serviceId = "0";
            arrayList.add(allItem);

            cursor.moveToFirst();
            do {
                String serviceId = cursor.getString(cursor.getColumnIndex("ServiceID"));
                String serviceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String smsCode = cursor.getString(cursor.getColumnIndex("SMSCode"));

                OperatorInfo operatorInfo = new OperatorInfo();
                operatorInfo.serviceId = serviceId;
                operatorInfo.serviceName = serviceName;
                operatorInfo.smsCode = smsCode;
                operatorInfo.serviceMode = cursor.getString(cursor.getColumnIndex("ServiceMode"));
                operatorInfo.ubServices = cursor.getInt(cursor.getColumnIndex("UBServices"));

                arrayList.add(operatorInfo);
            } while (cursor.moveToNext());
        }

        return arrayList;
    }

    // Lists the operators of the given service type, with a placeholder entry first whose codes
    // are all empty, added only on the first row. The placeholder's label comes from a resource,
    // and getOperatorList with a label overwrites it. No rows gives an empty list with no
    // placeholder.
    public final ArrayList loadOperators(Context context, String str) {
        dbHelper = new DatabaseHelper(context);

        Cursor cursor = dbHelper.queryOperatorsByServiceType(str);
        ArrayList arrayList = new ArrayList();

        if (cursor != null && cursor.getCount() > 0) {
            int index = 0;
            cursor.moveToFirst();

            do {
                if (index == 0) {
                    OperatorInfo operatorInfo = new OperatorInfo();
                    operatorInfo.serviceName = context.getResources().getString(2131886396);
                    operatorInfo.smsCode = "";
                    operatorInfo.operatorId = "";
                    operatorInfo.serviceId = "";
                    operatorInfo.serviceType = "";
                    operatorInfo.customerCare = "";

                    arrayList.add(operatorInfo);
                }

                String operatorId = cursor.getString(cursor.getColumnIndex("OperatorID"));
                String serviceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String smsCode = cursor.getString(cursor.getColumnIndex("SMSCode"));
                String serviceId = cursor.getString(cursor.getColumnIndex("ServiceID"));
                String plansLink = cursor.getString(cursor.getColumnIndex("PLANS_LINK"));
                String customerCare = cursor.getString(cursor.getColumnIndex("OpeCuCare"));

                OperatorInfo operatorInfo = new OperatorInfo();
                operatorInfo.serviceName = serviceName;
                operatorInfo.smsCode = smsCode;
                operatorInfo.operatorId = operatorId;
                operatorInfo.serviceId = serviceId;
                operatorInfo.plansLink = plansLink;
                operatorInfo.customerCare = customerCare;
                operatorInfo.serviceType = cursor.getString(cursor.getColumnIndex("ServiceType"));

                arrayList.add(operatorInfo);
                index++;

            } while (cursor.moveToNext());
        }

        return arrayList;
    }

    // For a content Uri, reads the "_data" column of the first row. A failure in that read shows
    // the general error alert and is logged, and the method falls back to the Uri's own path. Any
    // other scheme returns the path directly.
    public final String getFilePathFromUri(Context context, Uri uri) {
        String str = null;
        if (uri.getScheme().equals("content")) {
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);

            if (query != null) {
                try {
                    try {
                        if (query.moveToFirst()) {
                            str = query.getString(query.getColumnIndex("_data"));
                        }
                    } catch (Exception e) {
                        showAlert(context, 2131230943, getResources().getString(2131886317));
                        ErrorLogger.log(e);
                        e.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    query.close();
                    throw throwable;
                }
                query.close();
            }
        }

        return str == null ? uri.getPath() : str;
    }

    // Uses the current dbHelper, which setContentView or an earlier lookup created. Each row
    // becomes a TransactionDetails. KeyID must hold an integer, or parseInt throws and the whole
    // load fails.
    public final ArrayList loadTransactions() {
        ArrayList arrayList = new ArrayList();

        DatabaseHelper helper = dbHelper;
        String tableName = DatabaseHelper.tableName;
        Cursor cursor = helper.getLastOfflineTransaction();
        if (cursor.moveToFirst()) {
            do {
                String serviceType = cursor.getString(cursor.getColumnIndex("ServiceType"));
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String customerId = cursor.getString(cursor.getColumnIndex("CustomerID"));
                String date = cursor.getString(cursor.getColumnIndex("Date"));
                String amount = cursor.getString(cursor.getColumnIndex("Amount"));
                String operatorNames = cursor.getString(cursor.getColumnIndex("Opernamelist"));
                String operatorSmsCode = cursor.getString(cursor.getColumnIndex("Opesmscode"));
                String keyId = cursor.getString(cursor.getColumnIndex("KeyID"));
                String charge = cursor.getString(cursor.getColumnIndex("Charge"));
                String totalAmount = cursor.getString(cursor.getColumnIndex("TotalAmt"));

                TransactionDetails details = new TransactionDetails();
                details.serviceType = serviceType;
                details.name = name;
                details.customerId = customerId;
                details.date = date;
                details.amount = amount;
                details.operatorNames = operatorNames;
                details.operatorSmsCode = operatorSmsCode;
                details.keyId = Integer.parseInt(keyId);
                details.charge = charge;
                details.totalAmount = totalAmount;

                arrayList.add(details);
            } while (cursor.moveToNext());
        }

        return arrayList;
    }

    // The upload entry appears only if the member's rights include "209", "309" or "408". The
    // balance entry appears only if currentLevel is at least requiredLevel, and the contact entry
    // only if ctcsEnabled is set. For example, rights {"101","309"} with level 3 below a required
    // 5 and ctcsEnabled off give 8 entries: Home, Profile, Upload, Settings, Update, Transactions,
    // Help, Logout. The optional entries shift the positions of everything after them, so a click
    // handler that works by position must apply the same conditions.
    public final void populateMenu() {
        boolean hasUploadService = false;
        for (int index = 0; index < AppConfig.memberRights.length; index++) {
            if (AppConfig.memberRights[index].equalsIgnoreCase("209") || AppConfig.memberRights[index].equalsIgnoreCase("309") || AppConfig.memberRights[index].equalsIgnoreCase("408")) {
                hasUploadService = true;
            }
        }

        menuItems = new ArrayList();
        MediaItem homeItem = new MediaItem();
        homeItem.title = homeTitle;
        homeItem.iconId = 2131230927;
        menuItems.add(homeItem);

        MediaItem profileItem = new MediaItem();
        profileItem.title = profileTitle;
        profileItem.iconId = 2131230933;
        menuItems.add(profileItem);

        if (hasUploadService) {
            MediaItem uploadItem = new MediaItem();
            uploadItem.title = uploadTitle;
            uploadItem.iconId = 2131230925;
            menuItems.add(uploadItem);
        }

        MediaItem settingsItem = new MediaItem();
        settingsItem.title = settingsTitle;
        settingsItem.iconId = 2131230932;
        menuItems.add(settingsItem);

        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            MediaItem balanceItem = new MediaItem();
            balanceItem.title = balanceTitle;
            balanceItem.iconId = 2131230928;
            menuItems.add(balanceItem);
        }

        if (AppConfig.ctcsEnabled) {
            MediaItem contactItem = new MediaItem();
            contactItem.title = contactTitle;
            contactItem.iconId = 2131230908;
            menuItems.add(contactItem);
        }

        MediaItem updateItem = new MediaItem();
        updateItem.title = updateTitle;
        updateItem.iconId = 2131230931;
        menuItems.add(updateItem);

        MediaItem transactionItem = new MediaItem();
        transactionItem.title = transactionTitle;
        transactionItem.iconId = 2131230929;
        menuItems.add(transactionItem);

        MediaItem helpItem = new MediaItem();
        helpItem.title = helpTitle;
        helpItem.iconId = 2131230926;
        menuItems.add(helpItem);

        MediaItem logoutItem = new MediaItem();
        logoutItem.title = logoutTitle;
        logoutItem.iconId = 2131230930;
        menuItems.add(logoutItem);
    }

    // Shows progress first; the page is rendered off screen and PrintWebViewClient handles it once
    // loaded.
    public final void printReceipt(Context context, String txnNo, String txnDate, String service, String customerId, String status, String amount) {
        // The progress dialog is shown before the page loads; PrintWebViewClient takes over once
        // the page has loaded.
        showProgress(context);

        WebView webView = new WebView(context);
        webView.setWebViewClient(new PrintWebViewClient(this, context, 0));
        Calendar calendar = Calendar.getInstance();
        // The time is taken in the Asia/Calcutta zone whatever the device's zone. Calendar field 2
        // is the zero-based month, hence the +1.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);

        StringBuilder footer = new StringBuilder();
        footer.append(escapeHtml(AppConfig.firstName));
        footer.append("<br/> at ");
        footer.append(String.valueOf(day));
        footer.append("/");
        footer.append(String.valueOf(month));
        footer.append("/");
        footer.append(String.valueOf(year));
        footer.append("   ");
        // Hour, minute and second are not zero-padded, so five past nine with seven seconds prints
        // as "9:5:7".
        footer.append(calendar.get(11));
        footer.append(":");
        footer.append(calendar.get(12));
        footer.append(":");
        footer.append(calendar.get(13));

        StringBuilder html = new StringBuilder();

        html.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n        @page {\n            size: auto; /* auto is the initial value */\n            margin: 0mm; /* this affects the margin in the printer settings */\n        }\n\n        html {\n            background-color: #FFFFFF;\n            margin: 0px; /* this affects the margin on the html before sending to printer */\n        }\n    </style>\n    <style type=\"text/css\">\n        .auto-style2 {\n            text-align: justify;\n        }\n\n        .auto-style4 {\n            text-align: right;\n            height: 2px;\n            margin-top: 0px;\n        }\n\n        tr {\n            border-bottom: 1px solid black;\n            border-collapse: collapse;\n        }\n\n        \u200b.newStyle1 {\n            font-family: Georgia, \"Times New Roman\", Times, serif;\n        }\n\n        .newStyle2 {\n            border-collapse: collapse;\n        }\n    </style>\n</head>\n<body onload=\"gotoHtml()\">\n    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n            </td>\n        </tr>\n        <tr style=\"border: none;\">\n            <td class=\"auto-style2\" style=\"text-align:center;\">\n                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n                <div style=\"height: 15px; width:100%;\">\n                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n                    </h4>\n                </div>\n            </td>\n        </tr>\n        <tr>\n            <td>\n                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">");
        // Every caller value is HTML-escaped before it goes into the markup, so characters such as
        // "<" or "&" in a status appear as text.
        html.append(escapeHtml(txnNo));
        html.append("</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">");
        html.append(escapeHtml(txnDate));
        html.append("</td>\n                    </tr>\n                    <tr style=\"border: none;padding:0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtSN\" style=\"font-size: 12px;\">");
        HtmlComposer.appendParts(escapeHtml(service), "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">", escapeHtml(customerId), "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtStatus\" style=\"font-size: 12px;\">", html);
        HtmlComposer.appendParts(escapeHtml(status), "</td>\n                    </tr>\n                    <tr style=\"border: 0px;\">\n                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                        <td class=\"auto-style2\">:</td>\n                        <td id=\"txtAmt\" style=\"font-size: 12px;\">", escapeHtml(amount), "</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n        <tr>\n            <td style=\"text-align: center\" id=\"txtFooter\">\n                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> ", html);
        // The base URL is null and the logo comes from the app's assets folder.
        webView.loadDataWithBaseURL(null, HtmlComposer.appendAndBuild(footer.toString(), "</font>\n            </td>\n        </tr>\n    </table>\n</body>\n</html>", html), "text/HTML", "UTF-8", null);
    }

    private static String escapeHtml(String text) {
        // Null stays null instead of throwing; other text is HTML-encoded.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    // When a network is connected, shows a dialog whose text is the user name stored in the
    // pending request's preferences, with a ConfirmClickListener that carries this page, the
    // request and the retry flag. When offline, nothing happens. cancelable decides whether the
    // dialog can be dismissed.
    public final void submitPendingRequest(Context context, PendingRequest pendingRequest, boolean isRetry, boolean cancelable) {
        dbHelper = new DatabaseHelper(context);
        try {
            if (isNetworkConnected(context)) {
                ConfirmClickListener confirmListener = new ConfirmClickListener();
                confirmListener.basePage = this;
                confirmListener.pendingRequest = pendingRequest;
                confirmListener.retry = isRetry;
                confirmListener.context = context;
                String key = PendingRequest.KEY_USER_NAME;
                String string = pendingRequest.preferences.getString(key, "");
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                dialogBuilder.title = "";
                dialogBuilder.context = context;
                dialogBuilder.listener = confirmListener;
                dialogBuilder.text = string;
                dialogBuilder.show(cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    // ---- Names under which the screens and their helpers reach BasePage's members ----

    /** The payment mode names to their ids, filled by TopupRequest from the local table. */
    public static HashMap paymentModeIds;
    public static HashMap paramMap;
    /** errorMessage as the callers of isValidInput and isValidEntry read it. */
    public static String invalidInputMessage = "";
    // Holds validatePin's failure reason as isValidEntry copies it. It shares its name with the
    // getServiceLogo method, which Java keeps separate.
    public static String getServiceLogo = "";

    /** The steps of the drawer's data update (see ItemClickListener), each started by load(). */
    public interface SyncStep {
        void load();
    }

    // Read by mainLoader and newsLoader when those steps run. They must be assigned before that.
    public session.SessionCallback sessionCallback;
    public callbacks.PageResultCallback resultCallback;
    /** After the patterns: the operator list. */
    public final SyncStep mainLoader = () -> sessionCallback.load();
    /** After the operator list: the member list. */
    public final SyncStep listLoader = () -> transactionController.performRequest();
    /** After the member list: the payment modes. */
    public final SyncStep refreshLoader = () -> paymentModeTask.fetchPaymentModes();
    /** The last step: the news. */
    public final SyncStep newsLoader = () -> resultCallback.load();

    public static String errorMessage(Context context, String str, ApiException error) {
        return buildErrorMessage(context, str, error);
    }

    public static String formatErrorMessage(Context context, String str, ApiException error) {
        return buildErrorMessage(context, str, error);
    }

    public static String buildStatusMessage(Context context, String str, ApiException error) {
        return buildErrorMessage(context, str, error);
    }

    // Same as encodeBitmapBase64: quality 40 with line-wrapped Base64.
    public static String encodeBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        return encodeBitmapBase64(bitmap, compressFormat);
    }

    /** The 4xx service codes of the full menu, in the order of loadFullTitles. */
    public static String[] fullKeys() {
        return getCodeListB();
    }

    /** The 2xx service codes of the menu two levels below the full one. */
    public static String[] partialKeys() {
        return getCodeListC();
    }

    /** The 3xx service codes of the menu one level below the full one. */
    public static String[] altKeys() {
        return getCodeListA();
    }

    // The same 16 icon ids as getIconIds, one per position of the 16-code lists.
    public static int[] shortIcons() {
        return getIconIds();
    }

    // Same precondition as loadLabelsForMenu: label418 and label217 come from an earlier
    // loadPartialTitles or loadAltTitles call.
    public static String[] loadFullTitles(Context context) {
        return loadLabelsForMenu(context);
    }

    // Index 9 is null unless label217 was set earlier, for example by loadAltTitles.
    public static String[] loadPartialTitles(Context context) {
        return loadLabelsForCodes(context);
    }

    public static String[] loadAltTitles(Context context) {
        return loadLabelsForHome(context);
    }

    public static void hideProgressDialog() {
        dismissProgress();
    }

    public static void dismissProgressDialog() {
        dismissProgress();
    }

    public static void hideLoading() {
        dismissProgress();
    }

    public static String processImageUri(Context context, Uri uri) {
        return getFileNameFromUri(context, uri);
    }

    public static String getFileName(Context context, Uri uri) {
        return getFileNameFromUri(context, uri);
    }

    public static void showErrorDialog(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    public static void showMessageDialog(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    public static void showErrorMessage(Context context, int iconId, String message) {
        showAlert(context, iconId, message);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean k0(Context context) {
        return isNetworkConnected(context);
    }

    public static File getAppDirectory() {
        return getStorageDirectory();
    }

    public static File getBaseDirectory() {
        return getStorageDirectory();
    }

    public static File getImageDirectory() {
        return getStorageDirectory();
    }

    // Keeps isValidDateRange's parameter order (month, year, day for each end) and its alert on a
    // bad range.
    public static boolean setDateRange(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay) {
        return isValidDateRange(context, fromMonth, fromYear, fromDay, toMonth, toYear, toDay);
    }

    public static boolean isDateRangeValid(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay) {
        return isValidDateRange(context, fromMonth, fromYear, fromDay, toMonth, toYear, toDay);
    }

    public static boolean validateSmsPin(Context context, String pin) {
        return validatePin(context, pin);
    }

    /** validatePin; a failure's reason is also kept in invalidInputMessage. */
    public static boolean isValidInput(Context context, String pin) {
        // On success it still copies errorMessage, which then holds whatever reason an earlier
        // failure left.
        boolean valid = validatePin(context, pin);
        invalidInputMessage = errorMessage;
        return valid;
    }

    /** validatePin; a failure's reason is also kept in getServiceLogo. */
    public static boolean isValidEntry(Context context, String pin) {
        // On success it still copies errorMessage, the same as isValidInput.
        boolean valid = validatePin(context, pin);
        getServiceLogo = errorMessage;
        return valid;
    }

    public static boolean isValidFormat(CharSequence charSequence) {
        return isValidEmail(charSequence);
    }

    // Returns true for a null context or array, the same as hasPermissions.
    public static boolean hasPendingConfirm(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /** After a successful transaction the screens refresh the balance header under these names. */
    public static void updateHeader(Context context) {
        refreshBalanceHeader(context);
    }

    public static void updateBalance(Context context) {
        refreshBalanceHeader(context);
    }

    public static void finishTransaction(Context context) {
        refreshBalanceHeader(context);
    }

    public static void hideProgress(Context context) {
        // Unlike the no-argument hideProgress, this overload refreshes the header and leaves the
        // progress dialog as it is.
        refreshBalanceHeader(context);
    }

    public static void alertUser(Context context) {
        refreshBalanceHeader(context);
    }

    public static void prepareAlert(Context context) {
        refreshBalanceHeader(context);
    }

    /** Before a request the screens show the progress dialog under these names. */
    public static void clearErrors(Context context) {
        showProgress(context);
    }

    public static void prepareRequest(Context context) {
        showProgress(context);
    }

    public static ArrayList loadMembers(Context context) {
        return getMemberList(context);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        registerLocalReceiver(context, receiver, action);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregisterLocalReceiver(context, receiver);
    }

    /** Opens the home screen from the given screen and closes it. */
    public final void goHome(Activity activity) {
        // No intent flags are set, so an existing HomePage further back in the task stays there
        // and another instance starts. The given activity is finished, so the back button does not
        // return to it.
        Intent intent = new Intent(activity, HomePage.class);
        activity.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The options menu's Home entry under the names of the screens. */
    public final void navigateHome(Activity activity) {
        goHome(activity);
    }

    public final void moveToHome(Activity activity) {
        goHome(activity);
    }

    public final void handleMenuAction(Activity activity) {
        goHome(activity);
    }

    public final void showHelp(Activity activity) {
        goHome(activity);
    }

    /** The options menu's Menu entry: opens the navigation drawer. */
    public final void openDrawer(Activity activity) {
        // The null check covers calls made before setContentView has built the drawer.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public static void dismissDialog() {
        dismissProgress();
    }

    public final ArrayList getTypeList(Context context) {
        return getStateList(context);
    }

    public final String resolveFilePath(Context context, Uri uri) {
        return getFilePathFromUri(context, uri);
    }

    /** The members matching the text (all for ""), under the names of the screens. */
    public final ArrayList getMemberList(Context context, String str) {
        return searchMembers(context, str);
    }

    public final ArrayList loadMembers(Context context, String str) {
        return searchMembers(context, str);
    }

    public final ArrayList getSuggestionList(Context context, String str) {
        return searchMembers(context, str);
    }

    public final ArrayList loadSuggestions(Context context, String str) {
        return searchMembers(context, str);
    }

    /** The utility services' operators (with "All" first) under the name of the report input. */
    public final ArrayList loadOperators(Context context) {
        return getOperatorList(context);
    }

    /**
     * The operators of the calling recharge screen's service (OperatorList.ServiceType: 1 prepaid,
     * 2 DTH, 3 postpaid), after a first entry that shows the given label.
     */
    public final ArrayList getOperatorList(Context context, String label) {
        // Chooses the ServiceType value by the class of the calling screen: postpaid gets '3', the
        // three DTH screens get '2', and any other screen gets '1'. The value includes its own
        // single quotes, as passed to queryOperatorsByServiceType. For example, a call from the
        // DTH screen passes "'2'".
        String serviceType;
        if (context instanceof com.belvador.dashboard.Postpaid) {
            serviceType = "'3'";
        } else if (context instanceof com.belvador.dashboard.DTH || context instanceof com.belvador.dashboard.DTHOperatorCheck
                || context instanceof com.belvador.dashboard.DTHActivation_connection) {
            serviceType = "'2'";
        } else {
            serviceType = "'1'";
        }
        ArrayList operators = loadOperators(context, serviceType);
        // Replaces the placeholder's name with the caller's label. An empty list has no
        // placeholder to rename.
        if (!operators.isEmpty()) {
            ((OperatorInfo) operators.get(0)).serviceName = label;
        }
        return operators;
    }

    public final ArrayList loadServices(Context context, String label) {
        return getOperatorList(context, label);
    }

    /** The options menu's Settlement entry: opens the AEPS settlement screen. */
    public final void showSettlement(Activity activity) {
        Intent intent = new Intent(activity, com.belvador.dashboard.AEPSSettlement.class);
        activity.startActivity(intent);
    }

    /** Opens the change password screen (the options menu's entry). */
    public final void changePassword(Activity activity) {
        Intent intent = new Intent(activity, com.belvador.dashboard.ChangePwd.class);
        activity.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
        activity.startActivity(intent);
    }

    /** The options menu's Refresh: asks for the balance again and shows it in the header. */
    public final void refresh(Context context) {
        // When offline, shows the no-connection alert and sends nothing.
        if (!isNetworkConnected(context)) {
            showAlert(context, 2131230943, context.getResources().getString(2131886214));
            return;
        }
        // The callback ignores the status; it closes the progress dialog and redraws the header
        // from AppConfig whatever the result.
        callbacks.BankListCallback callback = status -> {
            dismissProgress();
            refreshBalanceHeader(context);
        };
        // The GetBalance call passes empty text, zero amounts and true to PaymentRequest.
        new app.recharge2.PaymentRequest(context, callback, "", 0.0, 0, "", "", true).execute("GetBalance");
    }

    /** The home screen's last start step: the state list for the forms that ask for a state. */
    public final void setupNavigation(Context context) {
        // Requests the states only if the StateInfo table is empty, and only from HomePage, as
        // loadStateList requires.
        loadStateList(context);
    }

    public final void fetchOperatorImage(String serviceId, String imageName, String defaultImage) {
        // Same request as downloadServiceLogo, queued with the "ImgDwnld_Req" tag.
        downloadServiceLogo(serviceId, imageName, defaultImage);
    }

    public final void fetchIconImage(AppCompatActivity activityBase, String str, int index, SettlementCallback switchCallback) {
        // Nothing is sent and the callback is not called when offline, the same as getServiceLogo.
        getServiceLogo(activityBase, str, index, switchCallback);
    }

    /** The messaging token's answer sends the stored token under these names. */
    public final void login(Context context, PendingRequest pendingRequest, boolean isRetry, boolean cancelable) {
        // Same behaviour as submitPendingRequest: the dialog appears only when a network is
        // connected.
        submitPendingRequest(context, pendingRequest, isRetry, cancelable);
    }

    public final void autoLogin(Context context, PendingRequest pendingRequest, boolean isRetry, boolean cancelable) {
        submitPendingRequest(context, pendingRequest, isRetry, cancelable);
    }
}
