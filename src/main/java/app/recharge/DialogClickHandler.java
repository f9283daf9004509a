/*
 * Routes the dialog button and list-item clicks of many recharge screens through one listener. The
 * kind chosen at construction picks a branch, and payload is cast to whatever object that branch
 * expects. Most branches reset a form's fields and focus, finish or switch activities, or log out.
 * Kinds 0 and 17 build XML requests from user and AppConfig values and send them, and kind 14
 * starts image capture or picking. Several branches reset or overwrite static state held
 * elsewhere, such as AppConfig.memberId, AppConfig.pendingTransactionId and
 * BaseActivity.selectedWalletIndex, and each branch decides for itself whether to dismiss the
 * dialog.
 */
package app.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlement;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ChangeMobNo;
import com.belvador.dashboard.ChangePwd;
import com.belvador.dashboard.ComplaintRegister;
import com.belvador.dashboard.DTHActivation_customer;
import com.belvador.dashboard.DTHRefresh;
import com.belvador.dashboard.EditProfile;
import com.belvador.dashboard.Enquiry;
import com.belvador.dashboard.ForgetPwd;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.MemberRegistration;
import com.belvador.dashboard.MyProfile;
import com.belvador.dashboard.New_KYCUpload;
import com.belvador.dashboard.OServicesInput;
import com.belvador.dashboard.OfflineTranscation;
import com.belvador.dashboard.PendingTranscation;
import com.belvador.dashboard.Registration;
import com.belvador.dashboard.TopupRequest;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.memberdebit;

import app.actions.DialogAction;
import app.adapters.ActionClickListener2;
import app.callbacks.AlertBuilder;
import app.callbacks.DelayedTask;
import app.callbacks.DialogClickListener;
import app.callbacks2.ApiRequest;
import app.util.AppConfig;
import app.handler.ActionHandler;
import app.listener.ViewClickHandler;
import app.model.TransactionDetails;
import app.support.PaymentCallback;
import app.permission.PermissionRequest;
import app.transaction.TransactionController;
import app.interfaces.TopupHandler;
import registerReceiver.XmlBuilder;
import app.wrapper.TaggedHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Pairs an action code with its argument; a payload whose type does not match the branch for kind
 * fails with ClassCastException when the dialog is clicked, not when the listener is built.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 24 each have their own branch, and any other value,
     * negative ones included, reaches the permission branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type differs per kind, e.g.
     * AepsSettlementConfirm for 0, HomePage for 11 and PermissionRequest for the default branch.
     */
    public final Object payload;

    public DialogClickHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * i is the button or list position the dialog reports; only kind 14 reads it, to tell the
     * first list entry from the second.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // getButton(-1) is the positive button; making it unclickable before dismissing
                // stops a second tap from sending the settlement twice.
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                Button positiveButton = alertDialog.getButton(-1);
                positiveButton.setClickable(false);
                dialogInterface.dismiss();
                AepsSettlementConfirm aepsSettlementConfirm = (AepsSettlementConfirm) this.payload;
                AEPSSettlement aEPSSettlement = (AEPSSettlement) aepsSettlementConfirm.settlement;
                double amount = aepsSettlementConfirm.amount;
                String accountNumber = (String) aepsSettlementConfirm.accountInfo;
                int selectedPosition = AEPSSettlement.selectedPosition;
                // getClass() throws NullPointerException if the activity is null, before any
                // network check or request work starts.
                aEPSSettlement.getClass();
                try {
                    // Without a network the user gets a message and nothing is sent; the dialog is
                    // already dismissed at this point.
                    if (!BasePage.isNetworkConnected(aEPSSettlement)) {
                        BasePage.showMessage(aEPSSettlement, 2131230943, aEPSSettlement.getResources().getString(2131886214));
                        return;
                    }
                    // STYPE is 1 when settlementTypeRadio is checked, otherwise 2. The remarks
                    // text is HTML-encoded so characters such as < or & typed by the user cannot
                    // break the XML, and amount is a double, so 500 is sent as 500.0.
                    // buildSoapRequest wraps the body for the AEPSSettlementConfirmRequest
                    // operation.
                    String request = BasePage.buildSoapRequest("<MRREQ><REQTYPE>ASCR</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><STYPE>" + (aEPSSettlement.settlementTypeRadio.isChecked() ? 1 : 2) + "</STYPE><SAMOUNT>" + amount + "</SAMOUNT><BID>" + aEPSSettlement.selectedBankId + "</BID><ACNO>" + accountNumber + "</ACNO><REMARKS>" + TextUtils.htmlEncode(aEPSSettlement.remarksEdit.getText().toString()) + "</REMARKS></MRREQ>", "AEPSSettlementConfirmRequest");
                    // Progress is shown before the request is configured and started; the reply is
                    // handed to a GenerateOtpCallback built with the settlement activity.
                    BasePage.showProgress(aEPSSettlement);
                    app.tasks.ConfigBuilder requestBuilder = AppConfig.postRequest("https://api.recharge-host.example/mRechargewsa/OtherService.asmx");
                    // The body goes out as SOAP XML bytes and is tagged with the same operation
                    // name used when wrapping it.
                    requestBuilder.localeTag = "application/soap+xml";
                    requestBuilder.data = request.getBytes();
                    requestBuilder.value = "AEPSSettlementConfirmRequest";
                    requestBuilder.flags = 3;
                    requestBuilder.build().execute(new GenerateOtpCallback(aEPSSettlement));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Dismisses first, then calls onSuccess on the payload's secondary object, which
                // must be both a Context and a TopupHandler.
                dialogInterface.dismiss();
                ((TopupHandler) (Context) ((PaymentCallback) this.payload).secondary).onSuccess();
                return;
            case 2:
                // Clears both mobile number fields of ChangeMobNo and returns focus to the first
                // so the user can type again.
                ActionHandler actionHandler = (ActionHandler) this.payload;
                ((ChangeMobNo) ((ViewClickHandler) actionHandler.target).target).newMobileEdit.setText("");
                ((ChangeMobNo) ((ViewClickHandler) actionHandler.target).target).confirmMobileEdit.setText("");
                // The PIN field is only touched when AppConfig.smsPinRequired is set; the same
                // flag gates the PIN or extra field in kinds 5, 15, 21 and 23.
                if (AppConfig.smsPinRequired) {
                    ((ChangeMobNo) ((ViewClickHandler) actionHandler.target).target).pinEdit.setText("");
                }
                ((ChangeMobNo) ((ViewClickHandler) actionHandler.target).target).newMobileEdit.requestFocus();
                return;
            case 3:
                // ChangePwd is finished first, and BaseActivity.logout then receives that
                // finishing activity as its context.
                TaggedHolder taggedHolder = (TaggedHolder) this.payload;
                ((ChangePwd) ((ViewClickHandler) taggedHolder.value).target).finish();
                ChangePwd changePwd = (ChangePwd) ((ViewClickHandler) taggedHolder.value).target;
                changePwd.getClass();
                BaseActivity.logout(changePwd);
                return;
            case 4:
                // Both views in the payload must be EditTexts; both are cleared and the first one
                // gets focus.
                ApiRequest apiRequest = (ApiRequest) this.payload;
                ((EditText) apiRequest.primaryView).setText("");
                ((EditText) apiRequest.secondaryView).setText("");
                ((EditText) apiRequest.primaryView).requestFocus();
                return;
            case 5:
                // Setting the adapter again returns the complaint-type spinner to its first entry;
                // the field held in data is cleared and focused, and the one held in method is
                // cleared only when AppConfig.smsPinRequired.
                ActionHandler actionHandler2 = (ActionHandler) this.payload;
                ((Spinner) ((DashboardClickHandler) actionHandler2.target).view).setAdapter(((ComplaintRegister) ((DashboardClickHandler) actionHandler2.target).handler).complaintTypeAdapter);
                ((EditText) ((DashboardClickHandler) actionHandler2.target).data).setText("");
                if (AppConfig.smsPinRequired) {
                    ((EditText) ((DashboardClickHandler) actionHandler2.target).method).setText("");
                }
                ((EditText) ((DashboardClickHandler) actionHandler2.target).data).requestFocus();
                return;
            case 6:
                // RESULT_OK (-1) is set before finish so the activity that started
                // DTHActivation_customer receives a success result.
                dialogInterface.dismiss();
                ((DTHActivation_customer) ((ViewClickHandler) ((ActionHandler) this.payload).target).target).setResult(-1);
                ((DTHActivation_customer) ((ViewClickHandler) ((ActionHandler) this.payload).target).target).finish();
                return;
            case 7:
                // Clears the account input, makes the refresh button clickable again and closes
                // the shared progress display.
                ResponseHandler responseHandler = (ResponseHandler) this.payload;
                ((DTHRefresh) ((ActionClickListener2) responseHandler.target).target).accountInput.setText("");
                ((DTHRefresh) ((ActionClickListener2) responseHandler.target).target).refreshButton.setClickable(true);
                BasePage.closeProgress();
                return;
            case 8:
                // Finishes EditProfile and opens MyProfile with a slide-in-from-right transition
                // set on the finishing activity.
                AlertBuilder alertBuilder = (AlertBuilder) this.payload;
                ((EditProfile) ((ViewClickHandler) alertBuilder.data).target).finish();
                Intent intent = new Intent((EditProfile) ((ViewClickHandler) alertBuilder.data).target, MyProfile.class);
                ((EditProfile) ((ViewClickHandler) alertBuilder.data).target).overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                ((EditProfile) ((ViewClickHandler) alertBuilder.data).target).startActivity(intent);
                return;
            case 9:
                // Clears every Enquiry input, focuses the date input and dismisses the dialog.
                ResponseHandler responseHandler2 = (ResponseHandler) this.payload;
                ((EnquiryClickListener) responseHandler2.target).enquiry.nameInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.dateInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.addressInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.numberInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.referenceInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.remarkInput.setText("");
                // statusView is a static field of Enquiry, so it is reset through the class rather
                // than the instance; its text comes from a string resource.
                Enquiry.statusView.setText(2131886540);
                ((EnquiryClickListener) responseHandler2.target).enquiry.codeInput.setText("");
                ((EnquiryClickListener) responseHandler2.target).enquiry.dateInput.requestFocus();
                dialogInterface.dismiss();
                return;
            case 10:
                // Reports RESULT_OK and finishes ForgetPwd.
                ResponseHandler responseHandler3 = (ResponseHandler) this.payload;
                ((ForgetPwd) ((ViewClickHandler) responseHandler3.target).target).setResult(-1);
                ((ForgetPwd) ((ViewClickHandler) responseHandler3.target).target).finish();
                return;
            case 11:
                // The slide transition is set on HomePage before BaseActivity.logout runs with it
                // as context.
                HomePage homePage = (HomePage) this.payload;
                homePage.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
                BaseActivity.logout(homePage);
                return;
            case 12:
                // Sends the user to the launcher home screen with a MAIN/HOME intent and then
                // finishes the login activity.
                Intent intent2 = new Intent("android.intent.action.MAIN");
                intent2.addCategory("android.intent.category.HOME");
                intent2.setFlags(67108864);
                intent2.setFlags(32768);
                LoginActivity loginActivity = (LoginActivity) this.payload;
                loginActivity.startActivity(intent2);
                loginActivity.finish();
                return;
            case 13:
                // Clears every MemberRegistration input and returns the spinner to its first
                // entry, then finishes the activity, opens LoginActivity with a slide transition
                // and dismisses the dialog.
                ResponseHandler responseHandler4 = (ResponseHandler) this.payload;
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).nameInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).dateInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).addressInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).numberInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).referenceInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).remarkInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).codeInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).cityInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).pincodeInput.setText("");
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).dateInput.requestFocus();
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).spinner.setSelection(0);
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).finish();
                Intent intent3 = new Intent((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target, LoginActivity.class);
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).startActivity(intent3);
                ((MemberRegistration) ((ViewClickHandler) responseHandler4.target).target).overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
                dialogInterface.dismiss();
                return;
            case 14:
                New_KYCUpload new_KYCUpload = (New_KYCUpload) this.payload;
                // i is the chosen list entry: 0 prepares a new file URI and launches imageLauncher
                // with it, 1 launches cameraLauncher with an image pick intent, and any other
                // value does nothing.
                if (i == 0) {
                    String imageType = com.belvador.dashboard.New_KYCUpload.imageType;
                    new_KYCUpload.getClass();
                    // If CAMERA is not granted, B.f_2.d is given that permission and request code
                    // 8 and the method stops, so the user has to choose the entry again
                    // afterwards.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(new_KYCUpload, "android.permission.CAMERA") != 0) {
                        B.f_2.d(new_KYCUpload, new String[]{"android.permission.CAMERA"}, 8);
                        return;
                    }
                    // The name uses the current time in milliseconds, as in IMG_<millis>.jpg, so
                    // each capture gets its own file in the app's cache directory.
                    String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File cacheDir = new_KYCUpload.getCacheDir();
                    File file = new File(cacheDir, fileName);
                    // The URI comes from FileProvider with authority packageName + ".provider";
                    // that authority must match a provider declared for the app, or getUriForFile
                    // throws IllegalArgumentException. The URI is stored on the activity before
                    // launch.
                    new_KYCUpload.imageUri = FileProvider.getUriForFile(new_KYCUpload, new_KYCUpload.getPackageName() + ".provider", file);
                    new_KYCUpload.imageLauncher.launch(new_KYCUpload.imageUri);
                    return;
                }
                if (i == 1) {
                    String imageType = com.belvador.dashboard.New_KYCUpload.imageType;
                    new_KYCUpload.getClass();
                    // With READ_MEDIA_IMAGES granted, the system picker opens over external
                    // images; otherwise writePermissions are requested with code 200 and nothing
                    // is picked this time.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(new_KYCUpload, "android.permission.READ_MEDIA_IMAGES") == 0) {
                        Intent intent4 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        new_KYCUpload.cameraLauncher.launch(intent4);
                        return;
                    } else {
                        new_KYCUpload.requestPermissions(new_KYCUpload.writePermissions, 200);
                        return;
                    }
                }
                return;
            case 15:
                // Resets OServicesInput: reattaching serviceAdapter returns the service spinner to
                // its first entry, every text field is cleared, mobileEdit gets focus and the
                // dialog is dismissed.
                ResponseRouter errorListener = (ResponseRouter) this.payload;
                OServicesInput oServicesInput = (OServicesInput) ((ViewClickHandler) errorListener.target).target;
                oServicesInput.serviceSpinner.setAdapter(oServicesInput.serviceAdapter);
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).mobileEdit.setText("");
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).remarkEdit.setText("");
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).nameEdit.setText("");
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).amountEdit.setText("");
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).confirmEdit.setText("");
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).accountEdit.setText("");
                if (AppConfig.smsPinRequired) {
                    ((OServicesInput) ((ViewClickHandler) errorListener.target).target).extraEdit.setText("");
                }
                ((OServicesInput) ((ViewClickHandler) errorListener.target).target).mobileEdit.requestFocus();
                dialogInterface.dismiss();
                return;
            case 16:
                ((OfflineTranscation) ((ViewClickHandler) this.payload).target).submitButton.setClickable(true);
                dialogInterface.dismiss();
                return;
            case 17:
                // Resends every pending transaction in list order, one request per entry; the list
                // size is read again on each pass.
                for (int index = 0; index < ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.size(); index++) {
                    String type = ((TransactionDetails) ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.get(index)).type;
                    String number = ((TransactionDetails) ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.get(index)).number;
                    String amountText = ((TransactionDetails) ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.get(index)).amount;
                    String operatorCode = ((TransactionDetails) ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.get(index)).operatorCode;
                    String transactionId = String.valueOf(((TransactionDetails) ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.get(index)).id);
                    // Type decides the request: Prepaid sends MRCH via MobileRecharge, Dth sends
                    // DRCH via DTHRecharge with the number in CID, and Postpaid sends PPB via
                    // PostPaidBillPay with STV 0 instead of 1. The match is exact and
                    // case-sensitive, and an entry of any other type sends nothing.
                    if (type.equals("Prepaid")) {
                        PendingTranscation pendingTranscation = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<MRREQ><REQTYPE>MRCH</REQTYPE><MOBILENO>");
                        XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", sb);
                        XmlBuilder.appendAll(AppConfig.smsPassword, "</SMSPWD><OPCODE>", operatorCode, "</OPCODE><CMOBNO>", sb);
                        // Double.parseDouble turns "100" into 100.0, so AMT reads 100.0; a
                        // non-numeric amount throws NumberFormatException, which nothing here
                        // catches, so no later entry is sent.
                        sb.append(number.trim()).append("</CMOBNO><AMT>").append(Double.parseDouble(amountText)).append("</AMT>");
                        sb.append("<STV>1</STV>");
                        sb.append("</MRREQ>");
                        // The built request is kept in lastResponse, and that same field is what
                        // sendSoapRequest is handed.
                        pendingTranscation.lastResponse = sb.toString();
                        // AppConfig.pendingTransactionId is overwritten for each entry, so after
                        // the loop it holds only the id of the last entry sent.
                        AppConfig.pendingTransactionId = transactionId;
                        PendingTranscation pendingTranscation2 = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        PendingTranscation.sendSoapRequest(pendingTranscation2, "MobileRecharge", pendingTranscation2.lastResponse);
                    }
                    if (type.equals("Dth")) {
                        PendingTranscation pendingTranscation3 = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("<MRREQ><REQTYPE>DRCH</REQTYPE><MOBILENO>");
                        XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", sb2);
                        XmlBuilder.appendAll(AppConfig.smsPassword, "</SMSPWD><OPCODE>", operatorCode, "</OPCODE><CID>", sb2);
                        sb2.append(number.trim()).append("</CID><AMT>").append(Double.parseDouble(amountText)).append("</AMT>");
                        sb2.append("<STV>1</STV>");
                        sb2.append("</MRREQ>");
                        pendingTranscation3.lastResponse = sb2.toString();
                        AppConfig.pendingTransactionId = transactionId;
                        PendingTranscation pendingTranscation4 = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        PendingTranscation.sendSoapRequest(pendingTranscation4, "DTHRecharge", pendingTranscation4.lastResponse);
                    }
                    if (type.equals("Postpaid")) {
                        PendingTranscation pendingTranscation5 = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("<MRREQ><REQTYPE>PPB</REQTYPE><MOBILENO>");
                        XmlBuilder.appendPair(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", sb3);
                        XmlBuilder.appendAll(AppConfig.smsPassword, "</SMSPWD><OPCODE>", operatorCode, "</OPCODE><CMOBNO>", sb3);
                        sb3.append(number.trim()).append("</CMOBNO><AMT>").append(Double.parseDouble(amountText)).append("</AMT>");
                        sb3.append("<STV>0</STV>");
                        sb3.append("</MRREQ>");
                        pendingTranscation5.lastResponse = sb3.toString();
                        AppConfig.pendingTransactionId = transactionId;
                        PendingTranscation pendingTranscation6 = (PendingTranscation) ((ViewClickHandler) this.payload).target;
                        PendingTranscation.sendSoapRequest(pendingTranscation6, "PostPaidBillPay", pendingTranscation6.lastResponse);
                    }
                    // Shown once the last request is sent; each request's answer is handled as it
                    // comes (ResponseRouter), so this says no more than that they were sent.
                    if (index == ((PendingTranscation) ((ViewClickHandler) this.payload).target).pendingList.size() - 1) {
                        BasePage.showMessage((PendingTranscation) ((ViewClickHandler) this.payload).target, 2131231677, "All transactions are sent for execution");
                    }
                }
                return;
            case 18:
                // Clears Registration's text fields, returns its static spinners to their first
                // entries and focuses emailEdit; while isSubmitting, cityAdapter is reattached to
                // the static district spinner.
                ResponseRouter errorListener2 = (ResponseRouter) this.payload;
                ((Registration) ((ViewClickHandler) errorListener2.target).target).addressEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).emailEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).firstNameEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).lastNameEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).mobileEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).pinEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).aadhaarEdit.setText("");
                ((Registration) ((ViewClickHandler) errorListener2.target).target).panEdit.setText("");
                Registration.circleSpinner.setSelection(0);
                Registration.operatorSpinner.setSelection(0);
                Registration.stateSpinner.setSelection(0);
                ((Registration) ((ViewClickHandler) errorListener2.target).target).emailEdit.requestFocus();
                if (((Registration) ((ViewClickHandler) errorListener2.target).target).isSubmitting) {
                    Registration.districtSpinner.setAdapter(((Registration) ((ViewClickHandler) errorListener2.target).target).cityAdapter);
                }
                // The dialog and the shared progress display are closed before the next request
                // starts.
                dialogInterface.dismiss();
                BasePage.closeProgress();
                Registration registration = (Registration) ((ViewClickHandler) errorListener2.target).target;
                registration.getClass();
                try {
                    // Runs performRequest on a TransactionController built for the registration
                    // screen with DialogAction(22); any exception is printed and onClick returns.
                    new TransactionController(registration, new DialogAction(22)).performRequest();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 19:
                dialogInterface.dismiss();
                try {
                    // The activity is passed both as itself and as the second argument, with the
                    // wallet index held in BaseActivity; any exception is printed and onClick
                    // returns.
                    TopupRequest topupRequest = (TopupRequest) this.payload;
                    TopupRequest.sendTopupRequest(topupRequest, topupRequest, BaseActivity.selectedWalletIndex);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 20:
                // Returns TopupRequest to its starting state: payment mode reset via its adapter,
                // amount and reference cleared, bankTitle shown (0 is VISIBLE) and bankSpinner
                // hidden (8 is GONE), wallet index 1 with parentRadio checked.
                TopupResponseHandler topupResponseHandler = (TopupResponseHandler) this.payload;
                topupResponseHandler.activity.paymentModeSpinner.setAdapter(TopupRequest.paymentModeAdapter);
                topupResponseHandler.activity.amountEdit.setText("");
                topupResponseHandler.activity.referenceEdit.setText("");
                topupResponseHandler.activity.bankTitle.setVisibility(0);
                topupResponseHandler.activity.bankSpinner.setVisibility(8);
                BaseActivity.selectedWalletIndex = 1;
                topupResponseHandler.activity.parentRadio.setChecked(true);
                topupResponseHandler.activity.amountEdit.requestFocus();
                topupResponseHandler.activity.getClass();
                // The static receipt fields are emptied and the preview goes back to the gallery
                // icon, so no earlier receipt data is held for the next request.
                TopupRequest.fileName = "";
                TopupRequest.fileData = "";
                TopupRequest.fileType = "";
                topupResponseHandler.activity.walletLayout.setVisibility(8);
                topupResponseHandler.activity.receiptImage.setImageDrawable(topupResponseHandler.activity.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                dialogInterface.dismiss();
                return;
            case 21:
                // memberId is shared through AppConfig; kinds 21, 22 and 23 each clear it so the
                // chosen member is forgotten.
                AppConfig.memberId = "";
                DelayedTask delayedTask = (DelayedTask) this.payload;
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).memberInput.setText("");
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).amountField.setText("");
                if (AppConfig.smsPinRequired) {
                    ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).pinField.setText("");
                }
                BaseActivity.selectedWalletIndex = 1;
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).confirmCheckBox.setChecked(false);
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).loadingLayout.setVisibility(8);
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).memberInput.requestFocus();
                ((TopupTransfer) ((TopupConfirmListener) ((ResponseHandler) delayedTask.target).target).owner.target).sendingInProgress = false;
                return;
            case 22:
                AppConfig.memberId = "";
                ResponseHandler responseHandler5 = (ResponseHandler) this.payload;
                ((VoucherEntryClickListener) responseHandler5.target).owner.memberSearch.setText("");
                VoucherEntry.dateText.setText("");
                ((VoucherEntryClickListener) responseHandler5.target).owner.refNoField.setText("");
                ((VoucherEntryClickListener) responseHandler5.target).owner.remarksField.setText("");
                ((VoucherEntryClickListener) responseHandler5.target).owner.amountField.setText("");
                ((VoucherEntryClickListener) responseHandler5.target).owner.detailsPanel.setVisibility(8);
                BaseActivity.selectedWalletIndex = 1;
                // Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH; MONTH
                // counts from 0, hence the +1, so March is stored as 3. The selected date is then
                // set to this same current date.
                VoucherEntry.currentYear = ((VoucherEntryClickListener) responseHandler5.target).owner.calendar.get(1);
                VoucherEntry.currentMonth = ((VoucherEntryClickListener) responseHandler5.target).owner.calendar.get(2) + 1;
                VoucherEntry.currentDay = ((VoucherEntryClickListener) responseHandler5.target).owner.calendar.get(5);
                VoucherEntry.selectedYear = VoucherEntry.currentYear;
                VoucherEntry.selectedMonth = VoucherEntry.currentMonth;
                VoucherEntry.selectedDay = VoucherEntry.currentDay;
                ((VoucherEntryClickListener) responseHandler5.target).owner.memberSearch.requestFocus();
                return;
            case 23:
                AppConfig.memberId = "";
                ResponseHandler responseHandler6 = (ResponseHandler) this.payload;
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).memberSearch.setText("");
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).remarksField.setText("");
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).refNoField.setText("");
                if (AppConfig.smsPinRequired) {
                    ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).amountField.setText("");
                }
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).detailsPanel.setVisibility(8);
                BaseActivity.selectedWalletIndex = 1;
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).memberSearch.requestFocus();
                ((memberdebit) ((ViewClickHandler) ((DialogClickListener) responseHandler6.target).target).target).detailsShown = false;
                return;
            case 24:
                ((memberdebit) ((ViewClickHandler) this.payload).target).memberSearch.requestFocus();
                dialogInterface.dismiss();
                return;
            default:
                // Any kind outside 0 to 24 ends here: payload must be a PermissionRequest whose
                // permissions list is copied into a String array and passed with its activity and
                // requestCode to B.f_2.d.
                PermissionRequest permissionRequest = (PermissionRequest) this.payload;
                B.f_2.d((Activity) permissionRequest.activity, (String[]) ((ArrayList) permissionRequest.permissions).toArray(new String[0]), permissionRequest.requestCode);
                return;
        }
    }
}
