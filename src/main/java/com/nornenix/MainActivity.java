/*
 * Base activity for the report screens, which extend it, holding shared form fields, the static
 * alert helpers, one SOAP call helper and a progress dialog. A call to callSoapService shows the
 * progress dialog for most methods, wraps the request in WAREQ tags and passes it to
 * buildSoapEnvelope, which adds a header of session values read from G1_2. The envelope is posted
 * as UTF-8 bytes to G1_2.baseUrl + "AppService.asmx" through RequestFactory's ConfigBuilder. The
 * reply is handed to a SoapResponseCallback that also receives this activity. The progressDialog
 * field is the shared state: showProgress creates it, and getProgressDialog and dismissProgress
 * read it.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuEntry;

import app.model.MenuItem3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.callbacks3.DialogButtonListener;

import listeners.JsonResponseListener;

import com.google.android.gms.internal.measurement.G1_2;

import androidx.appcompat.app.AppCompatActivity;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import networking.RequestFactory;

import app.tasks.ConfigBuilder;

import responses.SoapResponseCallback;

import kotlin.text.Charsets;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_RESULT = 0;

    /**
     * The screen's view of that id, as the SDK gives it to the Kotlin screens and listeners: they
     * use it without a null check (the SDK marks it only recently-nullable, the test platform
     * strictly nullable). It is still null when the layout has no such view.
     */
    @Override
    @androidx.annotation.NonNull
    public <T extends android.view.View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Set only by showProgress, which dismisses any earlier dialog before replacing it; reading it
     * through getProgressDialog throws while it is still null.
     */
    public ProgressDialog progressDialog;
    public MenuEntry menuEntry;
    /**
     * Built by callSoapService only for "NPWA_UBBillVerify", with 120-second connect, read and
     * write timeouts, and kept after the call; requests for other methods are never given it.
     */
    public HttpClient httpClient;
    /**
     * Form values shared with the subclasses and their listeners; each starts as the empty string
     * rather than null, so it can be read before a screen sets it.
     */
    public String serviceName = "";
    public String serviceId = "";
    public String operatorName = "";
    public String operatorId = "";
    public String mobileNumber = "";
    public String amount = "";
    public String customerName = "";
    public String billNumber = "";
    public String billDate = "";
    public String dueDate = "";
    public String billAmount = "";
    public String circleName = "";
    public String accountNumber = "";
    public String ifscCode = "";
    public String bankName = "";
    public String beneficiaryName = "";
    public String transactionId = "";
    public String statusText = "";
    public String remarks = "";
    public String responseMessage = "";
    /** Message handed back to the starting app as the "msg" extra when a payment screen closes. */
    public String resultMessage = "";
    /** The menu entry being built when a screen fills its grid of services. */
    public MenuItem3 networkClient;

    public MainActivity() {
        new LinkedHashMap();
    }

    /**
     * Wraps str, URL-encoded as UTF-8, in a SOAP 1.2 envelope whose body element is named by str2
     * and whose header carries G1_2's session key, access key, latitude and longitude. A null str
     * throws before the try; an encoding failure is printed and the empty string is returned.
     */
    public static String buildSoapEnvelope(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sReqDataFinal");
        try {
            // Form encoding lets the request's markup travel as plain text inside sRequest:
            // "<WAREQ>a b</WAREQ>" becomes "%3CWAREQ%3Ea+b%3C%2FWAREQ%3E".
            String encode = URLEncoder.encode(str, "utf-8");
            Intrinsics.checkNotNullExpressionValue(encode, "encode(sReqData, \"utf-8\")");
            // The G1_2 header values are read at each call, so every envelope carries whatever
            // they hold at that moment; str2 gives both the opening and the closing body tag.
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Header><NTAWLASoapHeader xmlns=\"http://tempuri.org/\"><SessionID>" + G1_2.sessionKey + "</SessionID><AccessKey>" + G1_2.accessKey + "</AccessKey><Latitude>" + G1_2.latitude + "</Latitude><Longitude>" + G1_2.longitude + "</Longitude></NTAWLASoapHeader></soap:Header><soap:Body><" + str2 + " xmlns=\"http://tempuri.org/\"><sRequest>" + encode + "</sRequest></" + str2 + "></soap:Body></soap:Envelope>";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shows a non-cancelable alert titled with G1_2.appName, with icon resource i and a single Ok
     * button, so only Ok closes it. Nothing is shown for an Activity that is already finishing.
     * Any exception while building or showing is printed and swallowed, so callers never see a
     * failure.
     */
    public static void showAlert(Context context, int i, String str) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The listener gets 0 here and 1 in the non-Activity branch, the only difference
                // between the two branches.
                builder.setMessage(str).setTitle(G1_2.appName).setIcon(i).setCancelable(false).setPositiveButton("Ok", new DialogButtonListener(0));
                builder.create();
                builder.setCancelable(false);
                builder.show();
            } catch (NullPointerException | IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // A context without a window token makes show() throw, and the catch blocks below only
            // print it.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(str).setTitle(G1_2.appName).setIcon(i).setCancelable(false).setPositiveButton("Ok", new DialogButtonListener(1));
                builder.create();
                builder.setCancelable(false);
                builder.show();
            } catch (NullPointerException | IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /** Same alert as {@link #showAlert}: callers name it after what the message tells. */
    public static void showMessage(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /**
     * Same alert, for the Kotlin callers that reach it through a screen instance (Kotlin cannot
     * call a static Java method on an instance).
     */
    public void showMessage(Context context, int i, CharSequence str) {
        showAlert(context, i, String.valueOf(str));
    }

    /** Same alert as {@link #showAlert}. */
    public static void showStatusDialog(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}. */
    public static void showError(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}. */
    public static void showResultDialog(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}. */
    public static void showMessageDialog(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}. */
    public static void showErrorAlert(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}. */
    public static void showAlertDialog(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /** Same alert as {@link #showAlert}, under the short name the Kotlin listeners call. */
    public static void R(Context context, int i, String str) {
        showAlert(context, i, str);
    }

    /**
     * Sends one SOAP call for method str2 and hands the reply to a SoapResponseCallback built from
     * this activity, str2, the listener and the context. Any exception, including a null str2 at
     * the first equals, is printed and swallowed; the listener is then never passed on.
     */
    public final void callSoapService(String str, final String str2, final Context context, final JsonResponseListener jsonResponseListener) {
        Intrinsics.checkNotNullParameter(str, "srequest");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Logo and news calls run without the progress dialog; every other method shows it
            // before the request is built.
            if (!(str2.equals("NPWA_GetServiceLogo") || str2.equals("NPWA_GetNewsList")))
                showProgress(context);
            String buildSoapEnvelope = buildSoapEnvelope("<WAREQ>"+ str +"</WAREQ>", str2);
            // Only bill verification gets a dedicated client, which stays in the field after this
            // call.
            if (str2.equals("NPWA_UBBillVerify")) {
                HttpClient baseClient = new HttpClient();
                HttpClientBuilder httpClientBuilder = new HttpClientBuilder(baseClient);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.connectTimeout(120L, timeUnit);
                httpClientBuilder.readTimeout(120L, timeUnit);
                httpClientBuilder.writeTimeout(120L, timeUnit);
                this.httpClient = new HttpClient(httpClientBuilder);
            }
            ConfigBuilder newRequest = RequestFactory.newRequest(G1_2.baseUrl + "AppService.asmx");
            // localeTag is given the SOAP 1.2 media type, matching the envelope's namespace.
            newRequest.localeTag = "application/soap+xml";
            // UTF-8 bytes match the encoding declared in the envelope's XML prolog.
            byte[] bytes = buildSoapEnvelope.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            newRequest.data = bytes;
            newRequest.requestTag = str2;
            newRequest.flags = 3;
            if (str2.equals("NPWA_UBBillVerify")) {
                // Attaches the long-timeout client to the request for bill verification alone.
                newRequest.locale = this.httpClient;
            }
            newRequest.build().execute(new SoapResponseCallback(this, str2, jsonResponseListener, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the field directly first because getProgressDialog throws on null; a dialog that
     * exists but is not showing is left as it is.
     */
    public void dismissProgress() {
        if (progressDialog != null && getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException, naming pleaseWaitDialog, until
     * showProgress has created a dialog.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pleaseWaitDialog");
            throw null;
        }
        return progressDialog;
    }

    /**
     * A new dialog replaces any earlier one, which is dismissed first. Both branches do the same
     * thing, and a non-Activity context shows nothing.
     */
    public void showProgress(Context context) {
        MainActivity mainActivity;
        Intrinsics.checkNotNullParameter(context, "c");
        if (context instanceof Activity) {
            boolean z = !((Activity) context).isFinishing();
            mainActivity = this;
            try {
                mainActivity.dismissProgress();
                if (z) {
                    mainActivity.progressDialog = new ProgressDialog(context);
                    // show() comes before setContentView because ProgressDialog installs its own
                    // layout when first shown, which would replace a view set earlier.
                    mainActivity.getProgressDialog().show();
                    if (mainActivity.getProgressDialog().getWindow() != null) {
                        Window window = mainActivity.getProgressDialog().getWindow();
                        Intrinsics.checkNotNull(window);
                        // A colour of 0 is fully transparent, leaving only the custom content view
                        // visible.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    mainActivity.getProgressDialog().setContentView(2131493116);
                    mainActivity.getProgressDialog().setIndeterminate(true);
                    // Neither back nor an outside touch closes it, so only dismissProgress does.
                    mainActivity.getProgressDialog().setCancelable(false);
                    mainActivity.getProgressDialog().setCanceledOnTouchOutside(false);
                } else {
                    mainActivity.progressDialog = new ProgressDialog(context);
                    mainActivity.getProgressDialog().show();
                    if (mainActivity.getProgressDialog().getWindow() != null) {
                        Window window2 = mainActivity.getProgressDialog().getWindow();
                        Intrinsics.checkNotNull(window2);
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    mainActivity.getProgressDialog().setContentView(2131493116);
                    mainActivity.getProgressDialog().setIndeterminate(true);
                    mainActivity.getProgressDialog().setCancelable(false);
                    mainActivity.getProgressDialog().setCanceledOnTouchOutside(false);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }
}
