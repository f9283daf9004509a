/*
 * Runs the two-factor AEPS authentication screen: it shows the Aadhaar and mobile numbers passed
 * in the intent, lets the user pick a device service type and a KYC type, and hands the proceed
 * button to ActionClickListener kind 1. Capture results come back through onActivityResult, which
 * routes on three request codes. A device-discovery result (7006) starts a fingerprint capture
 * (7000), and a fingerprint or face (100) result fills pidData. That result then asks the user to
 * confirm before AuthenticationAction runs. postAepsRequest and the progress dialog share
 * progressDialog2, so showProgress must run before dismissProgress.
 */
package com.nornenix;

import kotlin.collections.CollectionsKt;

import dialog.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.recharge.ResponseHandler;
import app.recharge.ResponseRouter;
import app.recharge.SpinnerSelectionListener;

import app.callbacks3.AuthenticationAction;
import app.callbacks3.ActionClickListener;
import callbacks.InfoDialogFragment;

import kotlin.text.StringsKt;

import app.adapters.StringListAdapter;

import app.util.AppConfig;

import app.tasks.ConfigBuilder;

import config.ServerConfig;

import androidx.core.util.Pair;


import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NPAepsFAAuthentication extends MainActivity {

    /**
     * Passed as the flags to Base64.encodeToString and as the getSharedPreferences mode; 0 is
     * Base64.DEFAULT and Context.MODE_PRIVATE respectively.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public String aadhaarNo = "";
    public String authMethod = "";
    public ArrayList<String> kycTypeIds;
    public String mobileNo = "";
    /**
     * The three request codes are set in the constructor and compared against requestCode in
     * onActivityResult; discovery results re-launch capture under fingerprintRequestCode, so the
     * two must differ.
     */
    public final int rdServiceRequestCode;
    public final int fingerprintRequestCode;
    public final int faceRequestCode;
    public String rdServicePackage = "";
    /**
     * Holds the latest captured PID block; it is replaced by its HTML-escaped form before the
     * confirmation dialog and reset to "" when a face capture is rejected.
     */
    public String pidData = "";
    public ArrayList<String> serviceTypes;
    public ProgressDialog progressDialog2;

    public Spinner spServiceType;
    public Spinner spKycType;
    /**
     * Keys are view ids autoboxed to Integer, values the looked-up View; only successful lookups
     * are stored.
     */
    public final LinkedHashMap viewCache;

    public NPAepsFAAuthentication() {
        viewCache = new LinkedHashMap();
        rdServiceRequestCode = 7006;
        fingerprintRequestCode = 7000;
        faceRequestCode = 100;
        serviceTypes = new ArrayList<>();
        kycTypeIds = new ArrayList<>();
    }

    @Override
    public final void dismissProgress() {
        // getProgressDialog2 throws if showProgress has never run, so calling this first fails
        // instead of doing nothing.
        if (getProgressDialog2().isShowing()) {
            getProgressDialog2().dismiss();
        }
    }

    @Override
    public final void showProgress(Context context) {
        // Throws at once on a null context, before any old dialog is touched.
        Intrinsics.checkNotNullParameter(context, "c");

        try {
            // A dialog that is still showing is dismissed before a new one replaces the field.
            if (progressDialog2 != null && progressDialog2.isShowing()) progressDialog2.dismiss();
            progressDialog2 = new ProgressDialog(context);
            getProgressDialog2().show();
            if (getProgressDialog2().getWindow() != null) {
                Window window = getProgressDialog2().getWindow();
                Intrinsics.checkNotNull(window);
                // A fully transparent background (colour 0) so only the custom content layout set
                // below is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // The custom layout is applied after show(), on the dialog that is already on screen.
            getProgressDialog2().setContentView(2131493116);
            getProgressDialog2().setIndeterminate(true);
            getProgressDialog2().setCancelable(false);
            getProgressDialog2().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {
            e.printStackTrace();
            MainActivity.showAlert(context, 2131231581, context.getResources().getString(2131886596));
        }

    }

    /**
     * Returns the cached view or looks it up; a miss is not cached, so a later call for the same
     * id retries findViewById.
     */
    public final View findViewByIdCached(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = this.findViewById(id);
            if (cached != null) {
                this.viewCache.put(id, cached);
            } else {
                return null; // Return null if view not found
            }
        }
        return cached;
    }

    /**
     * Opens the progress dialog, then posts to the AEPS endpoint with actionUrl appended after
     * '?', so it supplies the whole query string. dataJson is carried as the "CData" option, and
     * the reply goes to ResponseHandler kind 26 with this activity.
     */
    public final void postAepsRequest(String actionUrl, String dataJson) {
        this.showProgress(this);

        String baseUrl = "https://api.service-host.example/NPWAPIWH/AEPS1Service.ashx?";
        String fullUrl = baseUrl + actionUrl;
        ConfigBuilder builder = AppConfig.request(fullUrl);
        builder.requestMethod = 2;
        builder.options.put("CData", dataJson);
        builder.contentType = "application/text";

        builder.build().send(new ResponseHandler(26, this));
    }

    /**
     * Returns the current dialog or throws UninitializedPropertyAccessException naming
     * "NPpleaseWaitDialog" when showProgress has not yet assigned it.
     */
    public final ProgressDialog getProgressDialog2() {
        ProgressDialog progressDialog2 = this.progressDialog2;
        if (progressDialog2 != null) {
            return progressDialog2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
            throw null;
        }
    }

    /**
     * Encodes the UTF-8 bytes of text; with flags 0 the output is line-wrapped and ends with a
     * newline, unlike the NO_WRAP form used below.
     */
    public final String encodeBase64(String text) {
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] encodeToString = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "this as java.lang.String).getBytes(charset)");
        String encodedString = Base64.encodeToString(encodeToString, DEFAULT_CODE);
        return encodedString;
    }

    /**
     * Returns a fixed PidOptions XML string; a null txid throws before anything else, and a
     * missing digest algorithm surfaces as a RuntimeException.
     */
    public final String getPidOptions(String txid) {
        Intrinsics.checkNotNullParameter(txid, "txnId");

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] txIdBytes = "1000PYNNN".getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(txIdBytes, "this as java.lang.String).getBytes(charset)");
            byte[] hash = digest.digest(txIdBytes);
            String encodedTxnId = Base64.encodeToString(hash, 2); // No line breaks (Base64.NO_WRAP == 2)
            Intrinsics.checkNotNullExpressionValue(encodedTxnId, "encodeToString(hash, Base64.NO_WRAP)");

            String pidOptions = "<PidOptions ver=\"1.0\" env=\"P\">" +
                    "<Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType" +
                    "=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" " +
                    "otp=\"\" wadh=\"\" posh=\"\" />" +
                    "<CustOpts><Param name=\"txnId\" value=\"76435891\"/>" +
                    "<Param name=\"purpose\" value=\"auth\"/>" +
                    "<Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";

            return pidOptions;

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int faceCode = this.faceRequestCode;
        int rdServiceCode = this.rdServiceRequestCode;
        int fingerprintCode = this.fingerprintRequestCode;

        // Any result other than RESULT_OK (-1) shows an alert chosen by request code; for example,
        // a cancelled 7000 capture gives the fingerprint-failed text, and an unknown code gives
        // the generic one.
        if (resultCode != -1) {
            MainActivity.showAlert(this, 2131231581, requestCode==fingerprintCode?"Fingerprint capture failed! , please try again":requestCode==rdServiceCode?"Service Discovery Failed! , please try again":requestCode==faceCode?"Face capture failed! , please try again":"Something went wrong! , please try again");
        } else if (requestCode == fingerprintCode) {
            // A null intent or null extras ends handling silently, with no alert.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String pidResult = bundle.getString("PID_DATA", "");
                    Intrinsics.checkNotNullExpressionValue(pidResult, "b.getString(\"PID_DATA\", \"\")");
                    pidData = pidResult;
                    // An empty PID_DATA stops here, so the confirmation dialog never appears for a
                    // blank capture.
                    if (pidResult.equals("") || pidData.length() == 0) {
                        MainActivity.showAlert(this, 2131231581, "Empty data capture , please try again");
                        return;
                    }
                    String message = "";
                    try {
                        message = "Please Confirm Authentication \n                " +
                                "AadhaarNo : " + aadhaarNo + "\n" +
                                "                MobileNo : " + mobileNo + "\n" +
                                "                 ";
                    } catch (NullPointerException nullPointerException){
                        nullPointerException.printStackTrace();
                        MainActivity.showAlert(this, 2131231581, this.getResources().getString(2131886596));
                    }

                    // From here on pidData holds the escaped text, with characters such as < and &
                    // turned into entities, so anything reading it after confirmation sees the
                    // escaped form.
                    String encoded = TextUtils.htmlEncode(this.pidData);
                    Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPFARDCI)");
                    this.pidData = encoded;
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    builder.setStyle(G1_2.appName);
                    builder.setMessage(message);
                    builder.setBackgroundColor(2131099768);
                    builder.setIcon(2131230979);
                    builder.dialog.setCancelable(true);
                    builder.setPositiveText(this.getString(2131886281));
                    builder.setPositiveTextColor(2131099768);
                    builder.setupButtons();

                    // Kind 1 marks the fingerprint path; the face path below passes kind 0 to the
                    // same action.
                    builder.setOnPositiveClick(new AuthenticationAction(this,1));

                    builder.show();
                }
            }
        } else if (requestCode == rdServiceCode) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String serviceInfo = extras.getString("RD_SERVICE_INFO", "");
                    if (serviceInfo != null) {
                        String errorMessage = "";

                        // A "NOTREADY" device status skips capture and falls through to the alert
                        // after this if/else, with the not-ready string.
                        if (StringsKt.contains(serviceInfo, "NOTREADY", false)) {
                            errorMessage = getString(2131886618);
                        } else {
                            // Reads the same key again; an empty value means no service answered,
                            // and the alert returns before any capture intent is built.
                            String serviceInfoCheck = extras.getString("RD_SERVICE_INFO", "");
                            if (serviceInfoCheck == null || serviceInfoCheck.equals("") || serviceInfoCheck.length() == 0) {
                                errorMessage = this.getString(2131886619);
                                MainActivity.showAlert(this, 2131231581, errorMessage);
                                return;
                            }
                            try {
                                String capiInputData = "";

                                // The capture intent is limited to rdServicePackage, and its
                                // result comes back under fingerprintCode, so it lands in the
                                // PID_DATA branch above.
                                Intent serviceIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                serviceIntent.setPackage(rdServicePackage);

                                // The device's additional_info block is passed on as custom options
                                try {
                                    String devicdeData = extras.getString("DEVICE_INFO", "");
                                    Intrinsics.checkNotNullExpressionValue(devicdeData, "b.getString(\"DEVICE_INFO\", \"\")");
                                    if (StringsKt.contains(devicdeData, "<additional_info>", false)) {
                                        // The 17 skipped characters are the length of
                                        // "<additional_info>". For "..<additional_info><Param
                                        // a/></additional_info>" this yields "<Param a/>". If the
                                        // closing tag is missing, the second substring throws and
                                        // is caught, leaving everything after the opening tag.
                                        capiInputData = devicdeData.substring(StringsKt.indexOf(devicdeData, "<additional_info>", 0, false) + 17);
                                        Intrinsics.checkNotNullExpressionValue(capiInputData, "this as java.lang.String).substring(startIndex)");
                                        String innerData = capiInputData.substring(0, StringsKt.indexOf(capiInputData, "</additional_info>", 0, false));
                                        Intrinsics.checkNotNullExpressionValue(innerData, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                        capiInputData = innerData;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Whatever was extracted is placed between CustOpts tags; without
                                // an additional_info block the CustOpts element is empty.
                                serviceIntent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"50000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>" + capiInputData + "</CustOpts></PidOptions>");
                                this.startActivityForResult(Intent.createChooser(serviceIntent, "Select app for fingerprint capture"), fingerprintCode);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        MainActivity.showAlert(this, 2131231581, errorMessage);
                    }
                } else {
                    // Reached only when the discovery result carries an intent without extras.
                    Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == faceCode && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                this.pidData = "";
                String faceResponse = bundle.getString("response", "");
                Intrinsics.checkNotNullExpressionValue(faceResponse, "b.getString(\"response\", \"\")");
                this.pidData = faceResponse;
                if (faceResponse.length() == 0) {
                    MainActivity.showAlert(this, 2131231581, "Empty data capture , please try again");
                    return;
                }

                // ServerConfig.parse yields a (code, message) pair or null. Only code "0" leads to
                // the confirmation dialog; any other code shows the returned message, and a null
                // pair shows a parse-failure text, with pidData cleared in both cases.
                Pair parser = ServerConfig.parse(this.pidData);
                String errCode = "";
                String message = "";
                if (parser != null) {
                    errCode = (String)parser.first;
                    message = (String)parser.second;
                    if ("0".equals(errCode)) {
                        String dialogMessage = "";
                        try {
                            dialogMessage = "Please Confirm Authentication \n                " +
                                    "AadhaarNo : " + aadhaarNo + "\n" +
                                    "                MobileNo : " + mobileNo + "\n" +
                                    "                 ";
                        } catch (NullPointerException nullPointerException){
                            nullPointerException.printStackTrace();
                            MainActivity.showAlert(this, 2131231581, this.getResources().getString(2131886596));
                        }

                        this.pidData = TextUtils.htmlEncode(this.pidData);
                        AlertDialogBuilder builder = new AlertDialogBuilder(this);
                        builder.setStyle(G1_2.appName);
                        builder.setMessage(dialogMessage);
                        builder.setBackgroundColor(2131099768);
                        builder.setIcon(2131230979);
                        builder.dialog.setCancelable(true);
                        builder.setPositiveText(this.getString(2131886281));
                        builder.setPositiveTextColor(2131099768);
                        builder.setupButtons();

                        builder.setOnPositiveClick(new AuthenticationAction(this,0));

                        builder.show();
                        return;
                    }

                    this.pidData = "";
                } else {
                    this.pidData = "";
                    message = "Failed to parse XML Data";
                }
                MainActivity.showAlert(this, 2131231581, message);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // In single-service mode with a non-empty serviceType, back sends a session-close SOAP
        // request handled by ResponseRouter kind 21 and does not navigate here. Otherwise it opens
        // the home page and finishes this screen.
        if (G1_2.singleService && !Intrinsics.areEqual(G1_2.serviceType, "")) {
            Log.e("TAG", "onBackPressed: Service Call");
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ResponseRouter(21, this));
        } else {
            Log.e("TAG", "onBackPressed: Service Failed");
            startActivity((new Intent(this, NPHomePage.class)));
            overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
            this.finish();

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131493091);
        String colorCode = G1_2.themeColour;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorCode));
        ActionBar actionBarCompat = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBarCompat);
        actionBarCompat.setBackgroundDrawable(colorDrawable);
        TextView tv_aadhaarno = (TextView)this.findViewById(R.id.tv_np_aadhaarno);
        TextView tv_mobno = (TextView)this.findViewById(R.id.tv_np_mobno);
        Button btnNPFA2_Authenticate = (Button)this.findViewById(R.id.btn_np2fa_proceed);
        this.spServiceType = (Spinner)this.findViewById(R.id.sp_rd_servicetype);
        this.optionLayout = this.spServiceType;
        View kycView = this.findViewById(R.id.sp_np_kyc_type);
        Intrinsics.checkNotNullExpressionValue(kycView, "findViewById<Spinner>(R.id.sp_np_kyc_type)");
        this.spKycType = (Spinner)kycView;

        Intent intent = this.getIntent();
        // String.valueOf turns a missing extra into the text "null", so absent values are shown
        // and stored as "null", not as "".
        this.aadhaarNo = String.valueOf(intent.getStringExtra("AANO"));
        this.mobileNo = String.valueOf(intent.getStringExtra("Mob"));
        String method = String.valueOf(intent.getStringExtra("Method"));
        this.authMethod = method;
        // Methods "10" and "11" only add an informational alert; the screen is still built and
        // usable.
        if (method.equals("10")) {
            MainActivity.showAlert(this, 2131230979, "Agent 2FA Registration is pending");
        }

        if (Intrinsics.areEqual(this.authMethod, "11")) {
            MainActivity.showAlert(this, 2131230979, "Agent 2FA Authentication is pending");
        }

        this.getKycSpinner().setVisibility(View.VISIBLE);
        tv_mobno.setText(this.mobileNo);
        tv_aadhaarno.setText(this.aadhaarNo);
        final HashMap<String, String> serviceHashMap = new HashMap<>();
        final String[] serviceTypeArray = this.getResources().getStringArray(R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(serviceTypeArray, "resources.getStringArray(R.array.NPRDserviceType)");
        final String[] servicePackageArray = this.getResources().getStringArray(R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(servicePackageArray, "resources.getStringArray\u2026array.NPRDservicePackage)");
        String[] kycTypeOptions = this.getResources().getStringArray(R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(kycTypeOptions, "resources.getStringArray(R.array.npkyctypeoption)");
        ArrayList kycOptionList = new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(kycTypeOptions, kycTypeOptions.length)));
        final String[] kycIdArray = this.getResources().getStringArray(R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(kycIdArray, "resources.getStringArray(R.array.npkyctypeid)");
        this.kycTypeIds = new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(kycIdArray, kycIdArray.length)));
        this.serviceTypes = new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(serviceTypeArray, serviceTypeArray.length)));
        int index = 0;
        int serviceCount = serviceTypeArray.length;

        // Pairs service type i with package i, so the package array must be at least as long as
        // the type array; a duplicate type name keeps the later package.
        while(index < serviceCount) {
            serviceHashMap.put(serviceTypeArray[index], servicePackageArray[index]);
            ++index;
        }

        final StringListAdapter serviceTypeAdapter = new StringListAdapter(this,this.serviceTypes,2);

        final Spinner serviceSpinner = this.spServiceType;
        Intrinsics.checkNotNull(serviceSpinner);
        serviceSpinner.setAdapter(serviceTypeAdapter);
        int packageIndex = 0;
        int packageCount = servicePackageArray.length;

        while(packageIndex < packageCount) {
            if (this.getSharedPreferences(this.getString(2131886572), DEFAULT_CODE).equals(servicePackageArray[packageIndex].toString())) {
                Spinner spService = this.spServiceType;
                Intrinsics.checkNotNull(spService);
                spService.setSelection(packageIndex);
            }

            ++packageIndex;
        }

        final StringListAdapter kycAdapter = new StringListAdapter(this,kycOptionList,2);

        this.getKycSpinner().setAdapter(kycAdapter);
        // Kind 11 of SpinnerSelectionListener handles KYC type changes for this activity.
        this.getKycSpinner().setOnItemSelectedListener(new SpinnerSelectionListener(11, this));

        final Spinner serviceTypeSpinner = this.spServiceType;
        Intrinsics.checkNotNull(serviceTypeSpinner);
        // The service-type listener is given the type-to-package map built above.
        serviceTypeSpinner.setOnItemSelectedListener(new InfoDialogFragment(this, serviceHashMap,2));

        // Proceed is handled by ActionClickListener kind 1 with this activity.
        btnNPFA2_Authenticate.setOnClickListener(new ActionClickListener(1,this));
    }

    /** SpinnerSelectionListener kind 11's name for the device-type choice, shown only for the
     * first KYC type (set in onCreate). */
    public View optionLayout;

    /**
     * Returns spKycType, throwing UninitializedPropertyAccessException naming "spNPKYCType" if
     * onCreate has not assigned it yet.
     */
    public final Spinner getKycSpinner() {

        Spinner kycSpinner = this.spKycType;

        if (kycSpinner != null) {

            return kycSpinner;

        } else {

            Intrinsics.throwUninitializedPropertyAccessException("spNPKYCType");

            throw null;

        }

    }

}
