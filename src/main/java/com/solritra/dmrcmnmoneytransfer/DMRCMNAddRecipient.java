/*
 * Runs the add-recipient screen of a money-transfer flow. On create it fills the autocomplete bank
 * search from the local dmrcmnBank table, or asks the server for the bank list when that table is
 * empty or cannot be read, and it wires the page buttons and an inflated OTP view to
 * RecipientActionClick handlers told apart by a number. Each server call builds an XML body, wraps
 * it with BasePage.buildSoapEnvelope and posts it to AppService.asmx through a ConfigBuilder. The
 * answer goes to a callback object that holds this activity: ActionCallback for the bank list,
 * ResponseHandler for OTP generation and TaggedListener for beneficiary verification. bankId and
 * beneficiaries are read here but never filled inside this class, so any values they hold are set
 * by code outside it.
 */
package com.solritra.dmrcmnmoneytransfer;

import app.callbacks.ResponseHandler;

import app.handler.ActionHandler;

import app.callbacks4.ActionCallback;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.MessageBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moneytransfer.BeneficiarySearchCallback;
import app.moneytransfer.PaymentPrefs;
import app.moneytransfer.RecipientActionClick;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.norvalia.BasePage;

import listeners.RecipientCallback;

import app.ui.RecipientListAdapter;

import httpclient.HttpClientBuilder;
import httpclient.HttpClient;

import app.tasks.ConfigBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.DefaultItemAnimator;

import dialogs.AlertBuilder;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import app.recharge2.TaggedListener;
import app.model.BankModel;
import config.ServerConfig;
import state.AmountState;

public class DMRCMNAddRecipient extends DMRCMNBasePage implements RecipientCallback {


    /**
     * logTag and emptyString are final with no initializer, so this constructor is where they must
     * be assigned; pendingNumber and pendingName also start empty rather than null.
     */
    public DMRCMNAddRecipient(){
        logTag = "DMRCMNAddRecipient";
        pendingNumber = "";
        pendingName = "";
        emptyString = "";
    }

    public static final int DEFAULT_FLAG = 0;
    public ArrayList bankNames;
    public String nameText;
    public String accountText;
    public String recipientMobileNo;
    public String mobileText;
    public KMPAutoComplTextView bankSearch;
    public EditText accountEdit;
    public EditText ifscEdit;
    /** Address and branch of the bank branch picked from the IFSC search. */
    public TextView addressInput, branchInput;

    /**
     * Holds one BankModel per table row, added in the same loop step as the matching entry in
     * bankNames, so position i in the search names and bankList.get(i) describe the same bank.
     */
    public ArrayList bankList;
    public EditText customerEdit,otpEdit;
    public EditText mobileEdit;
    public EditText dialogEdit;
    public TextView submitText;
    public TextView chargeText;
    public Button verifyButton,saveButton,cancelButton;

    /**
     * Sent as BKID in verifyBeneficiary; nothing in this class assigns it, so it stays 0 unless
     * other code sets it.
     */
    public int bankId;
    public View dialogView;
    public View otpView;

    public TextView resendOtpText, dialogResendText;

    public Dialog recipientDialog;
    public BasePage basePage;

    /**
     * Created empty in onCreate; onBackPressed returns it to the calling screen only when it holds
     * at least one entry.
     */
    public ArrayList beneficiaries;

    public String message;
    public ActionHandler actionDialog;
    public ActionHandler otpDialog;
    public PaymentPrefs prefsHelper;
    public ArrayList recipientList;

    public final String logTag;
    public String pendingNumber;
    public String pendingName;
    public final String emptyString;

    /**
     * Static, and it works only through the activity passed in. It stores the new dialog in
     * activity.recipientDialog and gives the adapter the same list object it receives, so later
     * changes to that list are seen by the adapter. The activity is the adapter's
     * RecipientCallback listener.
     */
    public static void showBeneficiaryDialog(DMRCMNAddRecipient activity, ArrayList list) {
        activity.recipientDialog = new Dialog(activity, 2131951918);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the window rules require it to be requested
        // before setContentView, which is why it comes first.
        activity.recipientDialog.requestWindowFeature(1);
        activity.recipientDialog.setContentView(2131492977);
        activity.recipientDialog.setCancelable(true);
        RecyclerView recipientListView = activity.recipientDialog.findViewById(2131296426);
        Button dialogButton = activity.recipientDialog.findViewById(R.id.single_pay_ac_cancel_button);
        EditText dialogSearchEdit = activity.recipientDialog.findViewById(R.id.singlepay_ac_mobile_edit);
        RecipientListAdapter recipientListAdapter = new RecipientListAdapter();
        recipientListAdapter.items = list;
        recipientListAdapter.layoutId = 2131493120;
        recipientListAdapter.listener = activity;
        recipientListView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        recipientListView.setItemAnimator(new DefaultItemAnimator());
        recipientListView.setAdapter(recipientListAdapter);
        // Visibility 8 is View.GONE. The dialog layout reuses ids that also exist on the page, and
        // this hides the cancel button and the mobile edit inside the dialog only.
        dialogButton.setVisibility(8);
        dialogSearchEdit.setVisibility(8);
        activity.recipientDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492983);

        bankSearch = findViewById(R.id.singlepay_bank_search);
        // Focus starts on the bank search, since the bank is picked first.
        bankSearch.requestFocus();

        mobileEdit = findViewById(R.id.singlepay_ac_mobile_edit);
        accountEdit = findViewById(R.id.singlepay_ac_account_edit);
        ifscEdit = findViewById(R.id.singlepay_ac_ifsc_edit);
        customerEdit = findViewById(R.id.singlepay_ac_customer_no_edit);
        saveButton = findViewById(R.id.single_pay_ac_save_button);
        cancelButton = findViewById(R.id.single_pay_ac_cancel_button);
        verifyButton = findViewById(R.id.single_pay_ac_verify_button);
        chargeText = findViewById(R.id.singlepay_ac_charge);
        submitText = findViewById(R.id.single_pay_ac_submit_button);
        TextView titleText = findViewById(R.id.singlepay_ac_title_text);
        addressInput = findViewById(R.id.singlepay_ac_address_text);
        branchInput = findViewById(R.id.singlepay_ac_branch_text);

        bankList = new ArrayList();
        basePage = new BasePage();
        beneficiaries = new ArrayList();

        bankNames = new ArrayList();
        prefsHelper = new PaymentPrefs(this);

        // When no charge is stored, the preference default is the empty string, so the label ends
        // with "Rs. " and no amount.
        chargeText.setText("A/c Verify Charge Rs. "+prefsHelper.preferences.getString(PaymentPrefs.verifyChargeKey, ""));

        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        // Prefills the customer number with the sender mobile saved in preferences; this is the
        // same value that checkAccount and verifyBeneficiary send.
        customerEdit.setText(prefsHelper.preferences.getString(PaymentPrefs.senderMobNoKey, ""));

        try {
            String[] columns = new String[]{"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            String tableName = DatabaseHelper.tableName;
            Cursor query = null;
            // A failing query is only printed, and query stays null, so the check below treats it
            // like an empty table and falls back to the server.
            try {
                query = databaseHelper.getReadableDatabase().query("dmrcmnBank", columns, null, null, null, null, "BankID ASC");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or unreadable table leads to fetchBankList, which returns at once when the
            // device is offline; in that case the search gets no names.
            if (query == null || query.getCount() <= 0) {
                fetchBankList();
            } else {
                // Rows come in BankID ascending order, so both lists follow bank id order.
                if (query.moveToFirst()) {
                    do {
                        BankModel bankBean = new BankModel();
                        bankBean.bankId = query.getInt(query.getColumnIndex("BankID"));
                        bankBean.bankName = query.getString(query.getColumnIndex("BankName"));
                        bankBean.ifscStatus = query.getString(query.getColumnIndex("IFSCStatus"));
                        bankBean.accVerify = query.getInt(query.getColumnIndex("ACC_VER"));
                        // The bank search's pick reads these names (ItemClickListener kind 13).
                        bankBean.key = bankBean.bankName;
                        // key, id, displayName and status copy the name, the bank id, the IFSC
                        // status text and the ACC_VER integer, which are the generic names the
                        // pick handler reads.
                        bankBean.id = bankBean.bankId;
                        bankBean.displayName = bankBean.ifscStatus;
                        bankBean.status = bankBean.accVerify;
                        bankList.add(bankBean);
                        bankNames.add(query.getString(query.getColumnIndex("BankName")));
                    } while (query.moveToNext());
                }
                // Only the local-table branch gives names to the search here; when the list is
                // fetched from the server instead, this line is skipped.
                bankSearch.setDatas(bankNames);
            }
            query.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            // Runs on every path, including after fetchBankList has started. That method makes its
            // own DatabaseHelper and hands it to its callback, so the helper closed here is a
            // different instance.
            databaseHelper.close();
        }

        bankSearch.setOnPopupItemClickListener(new BeneficiarySearchCallback(this));

        try {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // The OTP view is inflated once per screen and kept in otpView, and otpEdit and
            // resendOtpText point into it. If inflating fails, the error dialog with a string
            // resource is shown and those fields stay null.
            this.otpView = layoutInflater.inflate(2131492978, null);
            Button otpDialogCancelButton = this.otpView.findViewById(R.id.AEPSCC_cancel_button);
            Button otpDialogVerifyButton = this.otpView.findViewById(R.id.AEPSCC_verify_button);

            otpEdit = this.otpView.findViewById(R.id.dmrcmn_verify_otp_edit);
            resendOtpText = this.otpView.findViewById(R.id.dmrcmn_resend_otp_text);

            // Cancel, verify and resend in the OTP view use codes 2, 3 and 4.
            otpDialogCancelButton.setOnClickListener(new RecipientActionClick(this, 2));
            otpDialogVerifyButton.setOnClickListener(new RecipientActionClick(this, 3));
            resendOtpText.setOnClickListener(new RecipientActionClick(this, 4));
        } catch (Exception e4) {
            e4.printStackTrace();
            DMRCMNBasePage.showErrorDialog(this, getResources().getString(2131886227));
        }

        // Submit, verify, save and cancel on the page use codes 5 to 8. Together with 0 and 1 in
        // showVerifyDialog and 2 to 4 above, each view in this class is given its own code.
        submitText.setOnClickListener(new RecipientActionClick(this, 5));

        verifyButton.setOnClickListener(new RecipientActionClick(this, 6));

        saveButton.setOnClickListener(new RecipientActionClick(this, 7));

        cancelButton.setOnClickListener(new RecipientActionClick(this, 8));

    }

    /**
     * Does nothing when the device is offline, not even a message. Otherwise it shows progress and
     * sends a DMRGBL request carrying the agent mobile number and SMS password, with the password
     * and closing tags added through MessageBuilder.concat. The new helper and this activity go to
     * ActionCallback with kind 17 and false, so the answer is handled there.
     */
    public final void fetchBankList() {
        DatabaseHelper databaseHelper = new DatabaseHelper(DMRCMNAddRecipient.this);
        if (BasePage.isNetworkConnected(this)) {
            BasePage.showProgress(this);
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>DMRGBL</REQTYPE><MOBILENO>").append(AppConfig.mobileNumber)
                    .append("</MOBILENO><SMSPWD>");
            String requestXml = MessageBuilder.concat(AppConfig.smsPassword, "</SMSPWD></MRREQ>", builder);
            basePage.getClass();
            String buildSoapEnvelope = BasePage.buildSoapEnvelope(requestXml, "DMRCMN_GetBankList");
            ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
            // localeTag carries the SOAP 1.2 content type, data the envelope bytes, and value the
            // operation name, which also names the envelope. The same pattern is used in
            // checkAccount and verifyBeneficiary.
            request.localeTag = "application/soap+xml";
            // getBytes with no charset uses the platform default, which is UTF-8 on Android.
            request.data = buildSoapEnvelope.getBytes();
            request.value = "DMRCMN_GetBankList";
            request.flags = 3;
            request.build().execute(new ActionCallback(17, (Object) this, (Object) databaseHelper, false));
        }
    }

    @Override
    public final void onBackPressed() {
        // The list goes back under the key "Beneficiary" with result -1 (RESULT_OK); an empty list
        // gives 0 (RESULT_CANCELED) and no data. The result must be set before finish for the
        // caller to receive it.
        if (this.beneficiaries.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", this.beneficiaries);
            setResult(-1, intent);
        } else {
            setResult(0);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Requests an OTP with a DMRGO request. Unlike the other two requests it does not check the
     * network first. It sends the trimmed agent mobile number, password and customer number, plus
     * location, GAC, service type and DMRCMNBMTSend.bankPp. An exception anywhere in the build,
     * such as a null mobile number or password reaching trim, is caught and only printed, and no
     * request is sent. flag is passed unchanged to ResponseHandler.
     */
    public final void checkAccount(boolean flag) {
        try {
            BasePage.showProgress(this);
            String mobileNumber = AppConfig.mobileNumber.trim();
            String password = AppConfig.smsPassword.trim();
            BasePage basePage = this.basePage;
            StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>");
            xml.append(mobileNumber);
            xml.append("</MOBILENO><SMSPWD>");
            xml.append(password);
            xml.append("</SMSPWD>");
            xml.append("<CUSTOMERNO>");
            PaymentPrefs paymentPrefs = this.prefsHelper;
            // The customer number is taken from preferences, not from customerEdit, so edits to
            // that field do not change this request.
            xml.append(paymentPrefs.preferences.getString(PaymentPrefs.senderMobNoKey, "").trim());
            xml.append("</CUSTOMERNO>");
            String latitude = AppConfig.latitude;
            xml.append("<LT>");
            xml.append(latitude);
            xml.append("</LT>");
            String longitude = AppConfig.longitude;
            xml.append("<LG>");
            xml.append(longitude);
            xml.append("</LG>");
            String gac = AppConfig.gac;
            xml.append("<GAC>");
            xml.append(gac);
            xml.append("</GAC>");
            String sptp = AmountState.serviceType;
            xml.append("<SPTP>");
            xml.append(sptp);
            xml.append("</SPTP>");
            String bankPp = DMRCMNBMTSend.bankPp;
            xml.append("<BNKPP>");
            xml.append(bankPp);
            xml.append("</BNKPP></MRREQ>");
            String requestXml = xml.toString();
            basePage.getClass();
            String buildSoapEnvelope = BasePage.buildSoapEnvelope(requestXml, "DMRCMN_GenerateOTP");
            ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
            request.localeTag = "application/soap+xml";
            request.data = buildSoapEnvelope.getBytes();
            request.value = "DMRCMN_GenerateOTP";
            request.flags = 3;
            request.build().execute(new ResponseHandler(this, flag));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call inflates a new verify view and replaces dialogView, dialogEdit, dialogResendText
     * and otpDialog, so these fields always refer to the most recent dialog. Its cancel text uses
     * code 0 and resend uses code 1. The AlertBuilder carries the title, icon, cancel flag and
     * custom view into the ActionHandler.
     */
    public final void showVerifyDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(2131492968, null);
        final TextView dialogCancelText = dialogView.findViewById(2131297629);
        dialogEdit = dialogView.findViewById(R.id.dmrcmn_verify_account_amount_edit);
        dialogResendText = dialogView.findViewById(2131297618);

        dialogCancelText.setOnClickListener(new RecipientActionClick(this, 0));

        dialogResendText.setOnClickListener(new RecipientActionClick(this, 1));

        AlertBuilder alertBuilder = new AlertBuilder(this);
        alertBuilder.title = "Verify";
        alertBuilder.setIcon(2131231056);
        alertBuilder.cancelable = true;
        alertBuilder.customView = dialogView;

        otpDialog = new ActionHandler(alertBuilder);
        otpDialog.requestFocus();
    }

    /**
     * Sends a DMRVB request when online and silently does nothing when offline. The bank id comes
     * from the bankId field, not from an argument. The amount argument goes in the PID element,
     * and kycType is written as its decimal digits. The answer goes to TaggedListener with tag 12.
     */
    public final void verifyBeneficiary(final String bankName, final String accountNumber, final String ifsc, final String otpReference, final String amount, final String otp
            , int kycType) {
        try {

            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgress(this);
                StringBuilder xml = new StringBuilder("<MRREQ><REQTYPE>DMRVB</REQTYPE><MOBILENO>");
                xml.append(AppConfig.mobileNumber);
                xml.append("</MOBILENO>");
                xml.append("<SMSPWD>");
                xml.append(AppConfig.smsPassword);
                xml.append("</SMSPWD>");
                xml.append("<CM>");
                PaymentPrefs paymentPrefs = this.prefsHelper;
                xml.append(paymentPrefs.preferences.getString(PaymentPrefs.senderMobNoKey, ""));
                xml.append("</CM>");
                xml.append("<BN>");
                xml.append(bankName);
                xml.append("</BN>");
                int selectedBankId = bankId;
                xml.append("<BKID>");
                xml.append(selectedBankId);
                xml.append("</BKID>");
                xml.append("<ACNO>");
                xml.append(accountNumber);
                xml.append("</ACNO>");
                xml.append("<IFSC>");
                xml.append(ifsc);
                xml.append("</IFSC>");
                String sptp = AmountState.serviceType;
                xml.append("<SPTP>");
                xml.append(sptp);
                xml.append("</SPTP>");
                xml.append("<TMOD>");
                xml.append("APP");
                xml.append("</TMOD>");
                String latitude = AppConfig.latitude;
                xml.append("<LT>");
                xml.append(latitude);
                xml.append("</LT>");
                String longitude = AppConfig.longitude;
                xml.append("<LG>");
                xml.append(longitude);
                xml.append("</LG>");
                String gac = AppConfig.gac;
                xml.append("<GAC>");
                xml.append(gac);
                xml.append("</GAC>");
                xml.append("<PID>");
                xml.append(amount);
                xml.append("</PID>");
                xml.append("<OTPREF>");
                xml.append(otpReference);
                xml.append("</OTPREF>");
                xml.append("<OTP>");
                xml.append(otp);
                xml.append("</OTP>");
                xml.append("<KYCTYPE>");
                xml.append(kycType);
                xml.append("</KYCTYPE>");
                String bankPp = DMRCMNBMTSend.bankPp;
                xml.append("<BNKPP>");
                xml.append(bankPp);
                xml.append("</BNKPP></MRREQ>");
                String requestXml = xml.toString();
                basePage.getClass();
                String buildSoapEnvelope = BasePage.buildSoapEnvelope(requestXml, "DMRCMN_VerifyBeneficiary");
                // This request alone gets its own client, with 3-minute connect, read and write
                // timeouts, attached through request.httpClient. The other two requests use
                // whatever client AppConfig.newRequest supplies.
                HttpClient httpClient = new HttpClient();
                HttpClientBuilder builder = new HttpClientBuilder(httpClient);
                TimeUnit timeUnit = TimeUnit.MINUTES;
                builder.connectTimeout(3L, timeUnit);
                builder.readTimeout(3L, timeUnit);
                builder.writeTimeout(3L, timeUnit);
                HttpClient client = new HttpClient(builder);
                ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                request.localeTag = "application/soap+xml";
                request.data = buildSoapEnvelope.getBytes();
                request.value = "DMRCMN_VerifyBeneficiary";
                request.httpClient = client;
                request.flags = 3;
                request.build().execute(new TaggedListener(12, (Object) this));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
