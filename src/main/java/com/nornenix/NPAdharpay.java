/*
 * Runs an Android screen for an Aadhaar-based payment. A fingerprint or face capture result is
 * checked, stored in capturedData and confirmed by the user before the transaction goes ahead.
 * onCreate fills the KYC and provider spinners, wires click and selection listeners that each
 * receive this activity and an index, and fetches a bank list behind a non-cancelable progress
 * dialog. onActivityResult is the hub for capture apps. An RD service discovery result launches a
 * fingerprint capture. A fingerprint or face result is validated, HTML-encoded into capturedData,
 * and shown in a confirmation dialog whose positive button runs AdharpayTask. sendRequest posts a
 * body to the gateway for AdharpayResponseHandler, and showReceipt renders the transaction details
 * as HTML in a WebView. The fields bankName, rdServicePackage, walletAmountEdit and
 * pleaseWaitDialog are state shared between these steps and the listener objects.
 */
package com.nornenix;

import kotlin.collections.CollectionsKt;

import dialogs.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.OptionListAdapter;
import app.adapters.StringListAdapter;

import app.recharge.SpinnerSelectionListener;

import app.callbacks3.AdharpayClickListener;
import app.callbacks3.AdharpayResponseHandler;
import app.callbacks3.AdharpayTask;
import app.callbacks3.BankListResponseHandler;
import app.callbacks3.BankSelectListener;
import app.callbacks3.PrintWebViewClient;
import callbacks.ServiceTypeSelectListener;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import androidx.core.util.Pair;

import config.ServerConfig;

import network.ApiClient;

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
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.W_2;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;


import app.tasks.ConfigBuilder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Overrides the progress hooks of MainActivity, so code in the base class that calls showProgress
 * or dismissProgress gets this activity's custom dialog.
 */
public final class NPAdharpay extends MainActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned in onCreate from npet_walletamount; reading it through getWalletAmountEdit before
     * then throws instead of returning null.
     */
    public EditText walletAmountEdit;
    /**
     * Nullable until onCreate looks it up; every use in onCreate asserts non-null first.
     */
    public Spinner kycTypeSpinner;
    public int pendingCount;
    /**
     * Replaced by each showProgress call; getPleaseWaitDialog throws while it is still null, so
     * dismissProgress is only safe to call after a first showProgress.
     */
    public ProgressDialog pleaseWaitDialog;
    public OptionListAdapter serviceClient;
    /**
     * Maps a boxed view id to its View as filled by findCachedView; ids whose lookup returns null
     * are never stored, so they are looked up again on the next call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * The three request codes select the branch in onActivityResult: 100 expects a face result in
     * the "response" extra, 7000 expects fingerprint data in "PID_DATA", and 7006 expects RD
     * service info that leads to a 7000 capture.
     */
    public final int captureRequestCode = 100;
    public final int fingerprintRequestCode = 7000;
    public final int rdServiceRequestCode = 7006;
    /**
     * Replaced in onCreate by the NPRDserviceType array, which also supplies the keys of the
     * type-to-package map; it backs the provider spinner's adapter.
     */
    public ArrayList serviceTypes = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Holds the raw capture text, then its HTML-encoded form once the capture is accepted; the
     * face branch clears it to "" whenever the result is rejected.
     */
    public String capturedData = "";
    public String serviceVersion = "5";
    public long clientCode = 608112L;
    /**
     * Ids from the npkyctypeid array, loaded in onCreate next to the npkyctypeoption labels that
     * the KYC spinner displays.
     */
    public ArrayList kycTypeIds = new ArrayList();
    /**
     * Package the fingerprint CAPTURE intent is limited to via setPackage; it starts as "" and
     * nothing shown here assigns it.
     */
    public String rdServicePackage = "";
    /**
     * Inserted into the confirmation message after a successful capture, so an unset value shows
     * as an empty bank line.
     */
    public String bankName = "";

    /**
     * Dismisses only a dialog that is showing, so calling it twice in a row is harmless once a
     * dialog exists.
     */
    @Override
    public final void dismissProgress() {
        if (getPleaseWaitDialog().isShowing()) {
            getPleaseWaitDialog().dismiss();
        }
    }

    @Override
    public final void showProgress(Context c10) {
        Intrinsics.checkNotNullParameter(c10, "c");
        try {
            // Closes any earlier dialog before the field is overwritten, since after that nothing
            // would still hold a reference to dismiss it.
            if (this.pleaseWaitDialog != null && this.pleaseWaitDialog.isShowing()) this.pleaseWaitDialog.dismiss();
            this.pleaseWaitDialog = new ProgressDialog(c10);
            getPleaseWaitDialog().show();
            if (getPleaseWaitDialog().getWindow() != null) {
                Window window = getPleaseWaitDialog().getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // The layout is set after show(), because a ProgressDialog builds its default content
            // when first shown and would otherwise replace this layout.
            getPleaseWaitDialog().setContentView(R.layout.np_progressdialog);
            getPleaseWaitDialog().setIndeterminate(true);
            // With both cancel paths off, neither back nor an outside tap can close the dialog;
            // only dismissProgress does.
            getPleaseWaitDialog().setCancelable(false);
            getPleaseWaitDialog().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e9) {
            e9.printStackTrace();
            MainActivity.showStatusDialog(c10, R.drawable.ic_cancel, c10.getResources().getString(R.string.someThingWrong));
        }
    }

    /**
     * Returns the cached View for an id or falls back to findViewById, caching a non-null hit; it
     * returns null for an id absent from the current layout.
     */
    public final View findCachedView(int i9) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i9);
        if (view == null) {
            View viewFindViewById = findViewById(i9);
            if (viewFindViewById != null) {
                linkedHashMap.put(i9, viewFindViewById);
                view = viewFindViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    /** The name the spinner listeners use for {@link #findCachedView}. */
    public final View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * Shows the progress dialog, then sends body as the "CData" option to the gateway with action
     * appended after "?", for example action "Method=5" gives a URL ending in "?Method=5"; the
     * reply goes to an AdharpayResponseHandler built with this activity.
     */
    public final void sendRequest(String action, String body) {
        showProgress(this);
        ConfigBuilder configBuilderH = ApiClient.request("https://api.aepsgateway.example/NPWAPIWH/AEPS1Service.ashx?" + action);
        configBuilderH.flags = 2;
        configBuilderH.contentType = "application/text";
        configBuilderH.options.put("CData", body);
        configBuilderH.build().execute(new AdharpayResponseHandler(this));
    }

    /**
     * Returns a fixed PidOptions XML string. txnId must be non-null or the intrinsic check throws,
     * and a missing digest algorithm surfaces as an unchecked RuntimeException.
     */
    public final String buildPidOptions(String txnId) {
        Intrinsics.checkNotNullParameter(txnId, "txnId");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            String str = "1000PYNNN";
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bArrDigest = messageDigest.digest(bytes);
            // Flag 2 is Base64.NO_WRAP, so the encoded digest has no line breaks.
            String strEncodeToString = Base64.encodeToString(bArrDigest, 2);
            Intrinsics.checkNotNullExpressionValue(strEncodeToString, "encodeToString(hash, Base64.NO_WRAP)");
            return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
        } catch (NoSuchAlgorithmException e9) {
            throw new RuntimeException(e9);
        }
    }

    /**
     * The Kotlin-style accessor throws UninitializedPropertyAccessException, reported under the
     * name "etamt", if called before onCreate sets the field.
     */
    public final EditText getWalletAmountEdit() {
        EditText editText = this.walletAmountEdit;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etamt");
            throw null;
        }
        return editText;
    }

    /**
     * Same guarded accessor pattern for the progress dialog, reported under the name
     * "NPpleaseWaitDialog".
     */
    public final ProgressDialog getPleaseWaitDialog() {
        ProgressDialog dialog = this.pleaseWaitDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
            throw null;
        }
        return dialog;
    }

    /**
     * Assembles one HTML page from a logo and a table of labelled rows (member through total
     * amount) with the given values placed between the fixed markup, then loads it into a new
     * WebView whose client receives the load events.
     */
    public final void showReceipt(String member, String transactionId, String transactionType, String transactionDate, String bank, String customerNo, String aadhaarNo, String bankRefNo, String status, String amount, String convenienceFee, String totalAmount, String availableBalance) {
        WebView webView = new WebView(this);
        // The WebView is created here and not added to any layout in this method; the
        // PrintWebViewClient receives 2 and this activity.
        webView.setWebViewClient(new PrintWebViewClient(2, this));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">");
        sb.append(member);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">");
        W_2.r(transactionId, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">", transactionType, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">", sb);
        W_2.r(transactionDate, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">", bank, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">", sb);
        W_2.r(customerNo, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">", aadhaarNo, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">", sb);
        W_2.r(bankRefNo, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">", availableBalance, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">", sb);
        W_2.r(status, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">", amount, "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">", sb);
        sb.append(convenienceFee);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">");
        sb.append(totalAmount);
        sb.append("</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>");
        webView.loadDataWithBaseURL(null, sb.toString(), "text/HTML", "UTF-8", null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i9 = this.captureRequestCode;
        int i10 = this.rdServiceRequestCode;
        int i11 = this.fingerprintRequestCode;
        String strSubstring = "";
        // -1 is Activity.RESULT_OK; any other result, cancel (0) included, shows a
        // request-specific error and stops.
        if (resultCode != -1) {
            if (requestCode == i11) {
                strSubstring = "Fingerprint capture failed! , please try again";
            } else if (requestCode == i10) {
                strSubstring = "Service Discovery Failed! , please try again";
            } else if (requestCode == i9) {
                strSubstring = "Face capture failed! , please try again";
            } else {
                strSubstring = "Something went wrong! , please try again";
            }
            MainActivity.showStatusDialog(this, R.drawable.ic_cancel, strSubstring);
            return;
        }
        if (requestCode == i11) {
            // Missing data or extras end the flow silently, with no dialog.
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            String string = extras.getString("PID_DATA", "");
            Intrinsics.checkNotNullExpressionValue(string, "b.getString(\"PID_DATA\", \"\")");
            this.capturedData = string;
            // An absent PID_DATA extra defaults to "", so it is reported the same way as an
            // explicitly empty capture.
            if (string.equals("") || this.capturedData.length() == 0) {
                MainActivity.showStatusDialog(this, R.drawable.ic_cancel, "Empty data capture , please try again");
                return;
            }
            String str = this.capturedData;
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Lower-casing with Locale.ROOT makes the match case-insensitive on every device
            // locale: data with errCode="0" passes, while errCode="720" falls through to "Capture
            // Failed".
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerCase, "resp errcode=\"0\"", false)) {
                try {
                    // If reading the amount field throws, the status dialog appears and the
                    // confirmation below still follows, with the empty message the variable
                    // already holds.
                    strSubstring = "Please Confirm Transaction \n                Amount : " + ((Object) getWalletAmountEdit().getText()) + "\n                Bank : " + this.bankName + "\n                 ";
                } catch (NullPointerException e9) {
                    e9.printStackTrace();
                    MainActivity.showStatusDialog(this, R.drawable.ic_cancel, getResources().getString(R.string.someThingWrong));
                }
                // capturedData is replaced by its HTML-escaped form before confirmation, so
                // anything reading it afterwards sees, for example, "<" as "&lt;".
                String strHtmlEncode = TextUtils.htmlEncode(this.capturedData);
                Intrinsics.checkNotNullExpressionValue(strHtmlEncode, "htmlEncode(NPRDCI)");
                this.capturedData = strHtmlEncode;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.setTitle(G1_2.appName);
                alertDialogBuilder.setMessage(strSubstring);
                alertDialogBuilder.setHeaderColor(R.color.green_800_green);
                alertDialogBuilder.setIcon(R.drawable.ic_done);
                alertDialogBuilder.dialogBase.setCancelable(true);
                alertDialogBuilder.setPositiveText(getString(R.string.alert_dialog));
                alertDialogBuilder.setPositiveColor(R.color.green_800_green);
                alertDialogBuilder.hideNegativeButton();
                // The fingerprint path passes 1 to AdharpayTask, while the face path passes 0, so
                // the same confirmation runs with a different second argument.
                alertDialogBuilder.setPositiveListener(new AdharpayTask(this, 1));
                alertDialogBuilder.show();
                return;
            }
            MainActivity.showStatusDialog(this, R.drawable.ic_cancel, "Capture Failed");
            return;
        }
        // RD service discovery result, which must report a ready device with non-empty info before
        // a fingerprint capture is launched.
        if (requestCode == i10) {
            if (data == null) {
                return;
            }
            Bundle extras2 = data.getExtras();
            if (extras2 == null) {
                Toast.makeText(this, "b null ", 1).show();
                return;
            }
            String string2 = extras2.getString("RD_SERVICE_INFO", "");
            if (string2 != null) {
                // Info containing "NOTREADY" gets the failedRDNotReady message; empty info gets
                // failedDevice; a null value returns without any dialog.
                if (!StringsKt.contains(string2, "NOTREADY", false)) {
                    String string3 = extras2.getString("RD_SERVICE_INFO", "");
                    if (string3 != null && !string3.equals("") && string3.length() != 0) {
                        try {
                            // Standard RD service fingerprint capture action, limited to
                            // rdServicePackage so only that provider's app is targeted.
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage(this.rdServicePackage);
                            try {
                                String string4 = extras2.getString("DEVICE_INFO", "");
                                Intrinsics.checkNotNullExpressionValue(string4, "b.getString(\"DEVICE_INFO\", \"\")");
                                if (StringsKt.contains(string4, "<additional_info>", false)) {
                                    // the whole device info, or the part after the opening tag, stays if cutting fails
                                    strSubstring = string4;
                                    // 17 is the length of "<additional_info>", so the cut starts
                                    // just after the tag;
                                    // "<a><additional_info><Param/></additional_info></a>" yields
                                    // "<Param/>".
                                    int iD0 = StringsKt.indexOf(string4, "<additional_info>", 0, false) + 17;
                                    strSubstring = string4.substring(iD0);
                                    Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String).substring(startIndex)");
                                    // A missing closing tag makes indexOf return -1, so substring
                                    // throws; the catch below leaves the value as it was at the
                                    // point of failure.
                                    String strSubstring3 = strSubstring.substring(0, StringsKt.indexOf(strSubstring, "</additional_info>", 0, false));
                                    Intrinsics.checkNotNullExpressionValue(strSubstring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    strSubstring = strSubstring3;
                                }
                            } catch (Exception e10) {
                                e10.printStackTrace();
                            }
                            // Without an additional_info section the variable is still "", so
                            // CustOpts goes out empty; otherwise the extracted params are placed
                            // between the CustOpts tags.
                            intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><CustOpts>" + strSubstring + "</CustOpts></PidOptions>");
                            // The capture result comes back under fingerprintRequestCode and is
                            // handled by the first branch above.
                            startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), i11);
                            return;
                        } catch (Exception e11) {
                            e11.printStackTrace();
                            return;
                        }
                    } else {
                        strSubstring = getString(R.string.failedDevice);
                    }
                } else {
                    strSubstring = getString(R.string.failedRDNotReady);
                }
                MainActivity.showStatusDialog(this, R.drawable.ic_cancel, strSubstring);
            }
            return;
        }
        // Face capture result: ServerConfig.parse yields a status code and message, or null when
        // the text cannot be parsed.
        if (requestCode == i9 && data != null) {
            Bundle extras3 = data.getExtras();
            if (extras3 == null) {
                return;
            }
            this.capturedData = "";
            String string5 = extras3.getString("response", "");
            Intrinsics.checkNotNullExpressionValue(string5, "b.getString(\"response\", \"\")");
            this.capturedData = string5;
            if (string5.length() == 0) {
                MainActivity.showStatusDialog(this, R.drawable.ic_cancel, "Empty data capture , please try again");
                return;
            }
            Pair pairI = ServerConfig.parse(this.capturedData);
            String resultMessage;
            if (pairI != null) {
                String str2 = (String) pairI.first;
                resultMessage = (String) pairI.second;
                // Comparing from the literal avoids a NullPointerException when the parsed code is
                // null; only "0" is accepted.
                if ("0".equals(str2)) {
                    try {
                        strSubstring = "Please Confirm Transaction \n                Amount : " + ((Object) getWalletAmountEdit().getText()) + "\n                Bank : " + this.bankName + "\n                 ";
                    } catch (NullPointerException e12) {
                        e12.printStackTrace();
                        MainActivity.showStatusDialog(this, R.drawable.ic_cancel, getResources().getString(R.string.someThingWrong));
                    }
                    String strHtmlEncode2 = TextUtils.htmlEncode(this.capturedData);
                    Intrinsics.checkNotNullExpressionValue(strHtmlEncode2, "htmlEncode(NPRDCI)");
                    this.capturedData = strHtmlEncode2;
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this);
                    alertDialogBuilder2.setTitle(G1_2.appName);
                    alertDialogBuilder2.setMessage(strSubstring);
                    alertDialogBuilder2.setHeaderColor(R.color.green_800_green);
                    alertDialogBuilder2.setIcon(R.drawable.ic_done);
                    alertDialogBuilder2.dialogBase.setCancelable(true);
                    alertDialogBuilder2.setPositiveText(getString(R.string.alert_dialog));
                    alertDialogBuilder2.setPositiveColor(R.color.green_800_green);
                    alertDialogBuilder2.hideNegativeButton();
                    alertDialogBuilder2.setPositiveListener(new AdharpayTask(this, 0));
                    alertDialogBuilder2.show();
                    return;
                }
                // A rejected face result clears capturedData so the stale capture is not reused,
                // and the parsed message is shown instead.
                this.capturedData = "";
            } else {
                this.capturedData = "";
                // The fixed text replaces the parsed message when parse returns null.
                resultMessage = "Failed to parse XML Data";
            }
            MainActivity.showStatusDialog(this, R.drawable.ic_cancel, resultMessage);
        }
    }

    @Override
    public final void onBackPressed() {
        if (G1_2.singleService && !Intrinsics.areEqual(G1_2.serviceType, "")) {
            Log.e("TAG", "onBackPressed: Service Call");
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new BankListResponseHandler(this));
        } else {
            Log.e("TAG", "onBackPressed: Service Failed");
            startActivity(new Intent(this, NPHomePage.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_np_adharpay);
        // G1_2.themeColour must be a colour string that Color.parseColor accepts, or onCreate throws.
        int iParseColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(iParseColor);
        ActionBar actionBarCompatC = getSupportActionBar();
        Intrinsics.checkNotNull(actionBarCompatC);
        actionBarCompatC.setBackgroundDrawable(colorDrawable);
        EditText amountField = (EditText) findViewById(2131297095);
        View viewFindViewById = findViewById(R.id.npet_walletamount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById<EditText>(R.id.npet_walletamount)");
        // walletAmountEdit must be set before any listener can read it; the intrinsic check throws
        // if the layout lacks this view.
        this.walletAmountEdit = (EditText) viewFindViewById;
        this.kycTypeSpinner = (Spinner) findViewById(R.id.npsp_KycType);
        getIntent().getStringExtra("pagenm");
        String[] stringArray7 = getResources().getStringArray(R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(stringArray7, "resources.getStringArray(R.array.npkyctypeoption)");
        ArrayList arrayList2 = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(stringArray7, stringArray7.length)));
        String[] stringArray8 = getResources().getStringArray(R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(stringArray8, "resources.getStringArray(R.array.npkyctypeid)");
        this.kycTypeIds = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(stringArray8, stringArray8.length)));
        // The KYC spinner shows the npkyctypeoption labels, while kycTypeIds keeps the matching
        // npkyctypeid values alongside them.
        StringListAdapter optionListAdapter = new StringListAdapter(this, arrayList2, 2);
        Spinner spinner = this.kycTypeSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(optionListAdapter);
        Spinner spinner2 = this.kycTypeSpinner;
        Intrinsics.checkNotNull(spinner2);
        // The KYC spinner's selection listener receives 10 and this activity.
        spinner2.setOnItemSelectedListener(new SpinnerSelectionListener(10, this));
        HashMap map = new HashMap();
        // Service type names and their RD service package names are read as two parallel arrays.
        stringArray8 = getResources().getStringArray(R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(stringArray8, "resources.getStringArray(R.array.NPRDserviceType)");
        stringArray7 = getResources().getStringArray(R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(stringArray7, "resources.getStringArray\u2026array.NPRDservicePackage)");
        this.serviceTypes = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(stringArray8, stringArray8.length)));
        String[] stringArray9 = getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(stringArray9, "resources.getStringArray\u2026.array.np_statusttOption)");
        ArrayList arrayList3 = new ArrayList(CollectionsKt.listOf(Arrays.copyOf(stringArray9, stringArray9.length)));
        arrayList3.remove("All Type");
        String[] strArr = stringArray8;
        int length = strArr.length;
        int i9 = 0;
        // Pairs names and packages by index, so the package array must be at least as long as the
        // type array or this loop throws; for types {A, B} and packages {p.a, p.b} the map is
        // {A=p.a, B=p.b}, and a repeated type name keeps its last package.
        while (i9 < length) {
            map.put(strArr[i9], stringArray7[i9]);
            i9++;
        }
        // The provider spinner lists serviceTypes, and its selection listener receives the same
        // type-to-package map.
        StringListAdapter stringListAdapter = new StringListAdapter(this, this.serviceTypes, 2);
        Spinner spinner3 = (Spinner) findCachedView(R.id.npsp_provider);
        Intrinsics.checkNotNull(spinner3);
        spinner3.setAdapter(stringListAdapter);
        ((Spinner) findCachedView(R.id.npsp_ledgerStatus)).setVisibility(8);
        ((TableLayout) findCachedView(R.id.np_table)).setVisibility(8);
        ((TextView) findCachedView(R.id.np_count_check_txt)).setVisibility(8);
        int length2 = stringArray7.length;
        for (int i10 = 0; i10 < length2; i10++) {
            if (getSharedPreferences(getString(R.string.NPRDServiceApp), 0).equals(stringArray7[i10].toString())) {
                ((Spinner) findCachedView(R.id.npsp_provider)).setSelection(i10);
            }
        }
        ((AutoCompleteTextView) findCachedView(R.id.actxt_bank_ls)).setOnItemClickListener(new BankSelectListener(this, 0));
        ((Spinner) findCachedView(R.id.npsp_provider)).setOnItemSelectedListener(new ServiceTypeSelectListener(this, map, 0));
        ((Button) findCachedView(R.id.np_btn_cancel)).setOnClickListener(new AdharpayClickListener(this, 0));
        ((TextView) findCachedView(R.id.np_asist)).setOnClickListener(new AdharpayClickListener(this, 1));
        ((TextView) findCachedView(R.id.np_tv_scan)).setOnClickListener(new AdharpayClickListener(this, 2));
        ((TextView) findCachedView(R.id.np_refresh_button)).setOnClickListener(new AdharpayClickListener(this, 3));
        ((TextView) findCachedView(R.id.refreshButton)).setOnClickListener(new AdharpayClickListener(this, 4));
        ((TextView) findCachedView(R.id.mamaButton)).setOnClickListener(new AdharpayClickListener(this, 5));
        ((TextView) findCachedView(R.id.bamButton)).setOnClickListener(new AdharpayClickListener(this, 6));
        // The dialog cannot be cancelled, so it stays up until dismissProgress runs; the bank list
        // is fetched with Method=1 and an empty merged JSON, and the reply goes to a
        // BankListResponseHandler.
        showProgress(this);
        ConfigBuilder configBuilderH = ApiClient.request("https://api.aepsgateway.example/NPWAPI/AEPS1Service.ashx?&Method=1");
        configBuilderH.flags = 2;
        configBuilderH.mergeJson("");
        configBuilderH.build().execute(new BankListResponseHandler(this));
        ((Button) findCachedView(R.id.np_btn_confirm)).setOnClickListener(new AdharpayClickListener(this, 7));
    }
}
