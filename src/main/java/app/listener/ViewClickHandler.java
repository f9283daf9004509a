/*
 * Handles clicks from many screens and widgets through one View.OnClickListener. The constructor
 * fixes an integer kind and a target object, and onClick switches on kind, casts target to the
 * type that kind expects, and runs that screen's action inline or through one private helper. Many
 * form branches read the screen's inputs and run ordered checks, where the first failure shows a
 * message through BasePage.showMessage and usually focuses the offending field. Only when every
 * check passes and, in many branches, BasePage.isNetworkAvailable holds do they build and start a
 * request, an asynchronous task or a confirmation dialog, passing a numbered callback that often
 * receives this handler. Static state in AppConfig and AmountState, such as the registered mobile
 * number, login password, SMS PIN flag and last status code, feeds several of these checks.
 */
package app.listener;

import P2.r_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapters.DialogDismissListener;
import app.billing.RemarkHolder;
import app.callbacks.DialogClickListener;
import app.callbacks.HomeRefreshTask;
import app.callbacks.AlertBuilder;
import app.callbacks2.ApiRequest;
import app.callbacks3.SettlementCallback;
import app.util.AppConfig;
import crash.CrashHandler;
import app.database.DatabaseHelper;
import state.AmountState;
import app.handler.ActionHandler;
import logging.ErrorLogger;
import app.model.DiscountItem;
import app.model.OperatorInfo;
import app.model.ProductItem;
import app.model.TransactionDetails;
import app.recharge.DialogClickHandler;
import app.recharge.DiscountRedeemDialog;
import app.recharge.ResponseHandler;
import app.recharge.ResponseRouter;
import app.recharge.SoapRequest;
import app.recharge.TopupConfirmListener;
import app.recharge2.PaymentRequest;
import config.ServerConfig;
import app.status.StatusCallback;
import app.transaction.TransactionController;
import registerReceiver.XmlBuilder;
import app.wrapper.TaggedHolder;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.google.android.material.internal.NavigationMenuItemView;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ChangeMobNo;
import com.belvador.dashboard.ChangePwd;
import com.belvador.dashboard.ChangeSmspin;
import com.belvador.dashboard.DTHActivation_connection;
import com.belvador.dashboard.DTHActivation_customer;
import com.belvador.dashboard.EditProfile;
import com.belvador.dashboard.ForgetPwd;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.MemberRegistration;
import com.belvador.dashboard.MyProfile;
import com.belvador.dashboard.OServicesInput;
import com.belvador.dashboard.OfflineTranscation;
import com.belvador.dashboard.PaytmUPI;
import com.belvador.dashboard.PendingTranscation;
import com.belvador.dashboard.Registration;
import com.belvador.dashboard.SelfBankMaster;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.TransactionStatus;
import com.belvador.dashboard.memberdebit;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared click listener; {@code kind} selects which screen's action runs.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * The object every branch casts to its own expected type. It is set once in the constructor
     * and never replaced, so one instance serves one target for its whole life.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick. Values 0 to 27 have their own branches, and any other
     * value falls to the default branch, which casts target to f.e_2.
     */
    public final int kind;

    /**
     * Takes kind first, then target. Nothing checks that the pair fits, so a mismatch shows up
     * only on the first click, as a ClassCastException at the branch's cast.
     */
    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Android calls this on the main thread for each click on a view this listener is attached to.
     * Only cases 0 and 1 and the default branch use the view argument; the others work on target
     * alone.
     */
    @Override
    public final void onClick(View view) {
        // Cases 0 to 12 and the default run inline. Cases 13 to 27 each call one private helper,
        // and each helper casts this.target again itself.
        switch (kind) {
    case 0: {
        // This branch requires the clicked view to be a NavigationMenuItemView, since its menu
        // item is read from it.
        NavigationMenuItemView t = (NavigationMenuItemView)view;
        r_2 presenter = (r_2)target;

        // The flag e on presenter.w is raised before the item is passed to q and cleared once the
        // outcome is known. Both of these writes skip a null w.
        if (presenter.w != null) presenter.w.e = true;
        androidx.appcompat.view.menu.MenuItemImpl itemData = t.getItemData();
        // q receives the item, the presenter and 0. Its boolean result, together with the item
        // being non-null and checkable, decides whether w.h gets the item and whether n(false)
        // runs.
        boolean invoked = presenter.u.q(itemData, presenter, 0);
        boolean result = false;
        // All three conditions must hold. For example, a non-checkable item for which q returns
        // true leaves result false, so neither h nor n(false) runs.
        if (itemData != null && itemData.isCheckable() && invoked) {
            presenter.w.h(itemData);
            result = true;
        } else {
            result = false;
        }
        // The flag is cleared before n(false), so n always runs with e already false.
        if (presenter.w != null) presenter.w.e = false;
        // n(false) runs only for a checkable item that q reported as handled.
        if (result) presenter.n(false);
        break;
    }
    case 1: {
        // The clicked view is cast to R2.d to reach its menu item, so this kind fits only such
        // views.
        k.m_2 itemData = ((R2.d)view).getItemData();
        R2.f_2 t = (R2.f_2)target;

        // The item is marked checked only when q returns false. A true result leaves its checked
        // state as q left it.
        if (!t.W.q(itemData, t.V, 0)) {
            itemData.setChecked(true);
        }
        break;
    }
    case 2: {
        ChangeMobNo t = (ChangeMobNo)target;

        // Trimming is not done, so a leading or trailing space counts toward the 10-character
        // length and the equality checks.
        String oldMobile = t.oldMobileInput.getText().toString();
        String newMobile = t.newMobileInput.getText().toString();
        String pin = t.pinInput.getText().toString();

        // Only this locally stored number is compared with the old-number input. No server lookup
        // happens before the request.
        String registeredMobile = AppConfig.mobileNumber;

        // Checks run in order, and the first failure shows its message and focuses its field. Both
        // numbers must be non-empty, must differ, must be exactly 10 characters, and the old one
        // must equal AppConfig.mobileNumber.
        if (oldMobile.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886692));
            t.oldMobileInput.requestFocus();
        } else if (newMobile.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886692));
            t.newMobileInput.requestFocus();
        } else if (newMobile.equals(oldMobile)) {
            // This branch shows its message but moves no focus, unlike the other failures.
            BasePage.showMessage(t, 2131230943, "New Mobile No must not same as Old Mobile No");
        } else if (((newMobile.length() != 10) || (oldMobile.length() != 10))) {
            // For example, old "9876543210" and new "98765" pass the empty and equality checks and
            // stop here, with focus on the new-number field.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886679));
            t.newMobileInput.requestFocus();
        } else if (!oldMobile.equals(registeredMobile)) {
            // Reached only with two different 10-character numbers, when the old one differs from
            // AppConfig.mobileNumber.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886694));
            t.oldMobileInput.requestFocus();
        } else {
            // The PIN is checked only when AppConfig.smsPinRequired is set. A failed check returns
            // before any network call.
            if (AppConfig.smsPinRequired && !BasePage.validatePin(t, pin)) {
                BasePage.showMessage(t, 2131230943, BasePage.errorMessage);
                t.pinInput.requestFocus();
                return;
            }
            try {
                if (BasePage.isNetworkAvailable(t)) {
                    // ActionHandler receives 20 and this handler. The request that follows reads
                    // the two number fields again rather than reusing oldMobile and newMobile.
                    ActionHandler handler = new ActionHandler(20, this);
                    ApiRequest request = new ApiRequest(t, handler, t.oldMobileInput.getText().toString(), t.newMobileInput.getText().toString());
                    request.send("ChangeMobileNo");
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                // Any exception while building or sending is printed and logged, and the user sees
                // no message.
                e.printStackTrace();
                ErrorLogger.log(e);
            }

        }
        break;
    }
    case 3: {
        ChangePwd t = (ChangePwd)target;
        // The typed passwords are written into fields of the screen itself, so they stay there
        // after the click whatever the outcome.
        t.oldPassword = t.oldPasswordInput.getText().toString();
        t.newPassword = t.newPasswordInput.getText().toString();

        // Holds the field to focus after a failed check. Every failing branch sets it, and each
        // path through the final else returns before the requestFocus at the end, so it is never
        // null there.
        EditText currentInvalidTextBox = null;
        if (t.oldPassword.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886314));
            currentInvalidTextBox = t.oldPasswordInput;
        } else if (t.newPassword.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886314));
            currentInvalidTextBox = t.newPasswordInput;
        } else if (t.newPassword.equals(t.oldPassword)) {
            // Shown when both fields hold the same text, with focus on the new-password field.
            BasePage.showMessage(t, 2131230943, "New Password must not same as Old Password");
            currentInvalidTextBox = t.newPasswordInput;
        } else if (!t.oldPassword.equals(AppConfig.loginPassword)) {
            // The old password must match AppConfig.loginPassword exactly, including case.
            BasePage.showMessage(t, 2131230943, "Please Enter Correct Old Password");
            currentInvalidTextBox = t.oldPasswordInput;
        } else {
            // Reached only with a non-empty new password. If it contains any character in
            // t.invalidChars, the first one found shows a single message and the method returns
            // without focusing a field.
            if (t.newPassword.length() > 0) {
                for (char ch : t.invalidChars) {
                    if (t.newPassword.contains(Character.toString(ch))) {
                        BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886725));
                        return;
                    }
                }
            } else if (t.newPassword.length() > 0) {
                for (char ch : t.invalidChars) {
                    if (t.newPassword.contains(Character.toString(ch))) {
                        BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886725));
                        return;
                    }
                }
            }
            // The PIN is checked only after all password checks pass, and only when
            // AppConfig.smsPinRequired is set. A failed PIN focuses the PIN field and returns.
            if (AppConfig.smsPinRequired && !BasePage.validatePin(t, t.pinInput.getText().toString())) {
                BasePage.showMessage(t, 2131230943, BasePage.errorMessage);
                t.pinInput.requestFocus();
                return;
            }

            try {
                if (BasePage.isNetworkAvailable(t)) {
                    // The ChangePassword request gets a TaggedHolder built from 26 and this
                    // handler, plus the two password fields' text read again.
                    TaggedHolder actionListener = new TaggedHolder(26, this);
                    ApiRequest onSuccessListener = new ApiRequest(t,  actionListener, t.oldPasswordInput.getText().toString(), t.newPasswordInput.getText().toString());
                    onSuccessListener.send("ChangePassword");
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }

            // Returns so that the focus step below, which serves only failed checks, is skipped
            // after a send, an offline message or an exception.
            return;
        }

        // Only reached from a failed check, so currentInvalidTextBox has been set.
        currentInvalidTextBox.requestFocus();
        break;
    }
    case 4: {
        ChangeSmspin t = (ChangeSmspin)target;

        // Both inputs are looked up by view id on each click, not held as fields of the screen.
        EditText oldPinInput = t.findViewById(2131297133);
        EditText newPinInput = t.findViewById(2131297051);
        String oldPin = oldPinInput.getText().toString();
        String newPin = newPinInput.getText().toString();
        // The old PIN is compared with the SMS password held in AppConfig, not with anything the
        // server returns.
        String oldSmSPin = AppConfig.smsPassword;

        // Starts at the old-PIN field. Only the branches about the new PIN switch it to the
        // new-PIN field.
        EditText requestFocusTextBox = oldPinInput;
        if (oldPin.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886702));
        } else if (newPin.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886702));
            requestFocusTextBox = newPinInput;
        } else if ((oldPin.length() != 4) || (newPin.length() != 4)) {
            // Both PINs must be exactly 4 characters. For example, old "1234" and new "123" stop
            // here, with focus on the old-PIN field because this branch keeps the default.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886661));
        } else if (!oldPin.equals(oldSmSPin))
        {
            // Checked before the new-equals-old test, so typing the stored PIN into both fields
            // passes here and fails at the next branch.
            BasePage.showMessage(t, 2131230943, "Please check your Old SMS Pin");
        } else if (newPin.equals(oldPin))
        {
            BasePage.showMessage(t, 2131230943, "New SMS Pin must not same as Old SMS Pin");
            requestFocusTextBox = newPinInput;
        } else
        {
            try {
                if (BasePage.isNetworkAvailable(t)) {
                    // The ChangeSMSPin request is itself an ApiRequest. Its callback is a second
                    // ApiRequest built from this handler, both PIN fields, 11 and false.
                    ApiRequest apiRequest = new ApiRequest(this, oldPinInput, newPinInput, 11, false);
                    ApiRequest request = new ApiRequest(t, apiRequest, oldPinInput.getText().toString(), newPinInput.getText().toString());
                    request.send("ChangeSMSPin");
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }

            // Returns so that the focus step after the chain runs only for failed checks.
            return;
        }

        requestFocusTextBox.requestFocus();
        break;
    }
    case 5: {
        DiscountRedeemDialog t = (DiscountRedeemDialog)target;
        // The discount balance is parsed on every click. A non-numeric value shows the
        // enter-amount error.
        double value;
        double maxValue;
        try {
            // One catch covers both parses, so a NumberFormatException from either the amount
            // input or AppConfig.discount ends in the same error on the layout.
            value = XmlBuilder.parseAmount(t.amountInput);
            maxValue = Double.parseDouble(AppConfig.discount);
        } catch (NumberFormatException e) {
            t.amountLayout.setErrorEnabled(true);
            t.amountLayout.setError(t.getResources().getString(2131886666));
            return;
        }

        // Zero or negative amounts reuse the enter-amount message. For example, with discount
        // "50", an input of 60 fails the next check and shows "Amount not more than 50.0", since
        // maxValue is a double.
        if (value <= 0) {
            t.amountLayout.setErrorEnabled(true);
            t.amountLayout.setError(t.getResources().getString(2131886666));
        } else if (value > maxValue) {
            t.amountLayout.setErrorEnabled(true);
            t.amountLayout.setError("Amount not more than " + maxValue);

        } else {
            try {
                if (BasePage.isNetworkAvailable(t.getActivity())) {
                    Activity activity = t.getActivity();
                    // This callback is built around the dialog t, not around this handler as in
                    // several other branches.
                    ActionHandler handler = new ActionHandler(22, t);
                    // Only the amount is a real value here. The string arguments are empty, the
                    // number is 0 and the final flag is true.
                    PaymentRequest request = new PaymentRequest(activity, handler, "", value, 0, "", "", true);
                    request.submit("RedeemDiscount");
                } else {
                    BasePage.showMessage(t.getActivity(), 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }

            // Returns after a send attempt or the offline message, so the amount field is focused
            // only after a failed value check.
            return;
        }
        // Reached only after the zero-or-less or over-maximum check fails, so focus goes to the
        // amount alongside the layout error.
        t.amountInput.requestFocus();
        break;
    }
    case 6: {
        String operatorId = AmountState.operatorId;
        DTHActivation_connection t = (DTHActivation_connection)target;

        // Five of the AmountState values are compared with "" and packageName with null. All six
        // must pass before the customer-details screen opens.
        if (operatorId != "" && AmountState.amount != "" && AmountState.planId != "" && AmountState.packageName != null && AmountState.channelPack != "" && AmountState.connectionType != "") {
            Intent it = new Intent(t, DTHActivation_customer.class);
            // Started for a result with the screen's resultRequestCode, so the reply comes back to
            // this screen's onActivityResult under that code.
            t.startActivityForResult(it, t.resultRequestCode);
        } else {
            BasePage.showMessage(t, 2131230943,  "Please Select All Details");
        }
        break;
    }
    case 7: {
        DTHActivation_customer t = (DTHActivation_customer)target;

        // Every input is copied into fields of the screen before any check, so those fields hold
        // the latest text even when a check fails.
        t.firstName = t.firstNameInput.getText().toString();
        t.lastName = t.lastNameInput.getText().toString();
        t.mobileNo = t.mobileInput.getText().toString();
        t.email = t.emailInput.getText().toString();
        t.city =  t.cityInput.getText().toString();
        t.address =  t.addressInput.getText().toString();
        t.pincode =  t.pincodeInput.getText().toString();

        // The length checks compare with <= 0, which for a String length means empty.
        if (t.firstName.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886686));
            t.firstNameInput.requestFocus();
            return;
        }
        if (t.lastName.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886690));
            t.lastNameInput.requestFocus();
            return;
        }
        if (t.mobileNo.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886691));
            t.mobileInput.requestFocus();
            return;
        }
        // Here the mobile number needs at least 10 characters, not exactly 10 as in other
        // branches, so "98765432101" passes.
        if (t.mobileNo.length() < 10) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886471));
            t.mobileInput.requestFocus();
            return;
        }
        if (t.city.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886698));
            t.cityInput.requestFocus();
            return;
        }
        if (t.address.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886663));
            t.addressInput.requestFocus();
            return;
        }
        if (t.pincode.length() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886670));
            t.pincodeInput.requestFocus();
            return;
        }
        // Position 0 counts as no selection, so the first spinner entry cannot be sent as a state.
        if (t.stateSpinner.getSelectedItemPosition() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886714));
            t.stateSpinner.requestFocus();
            return;
        }

        // Email is optional. Only non-empty text goes through BasePage.isValidEmail.
        if (t.email.length() > 0 && !BasePage.isValidEmail(t.email)) {
            BasePage.showMessage(t, 2131230943,  t.getResources().getString(2131886684));
            t.emailInput.requestFocus();
            return;
        }

        // The selected label is mapped through stateMap to an id string, and the request goes out
        // only when that id parses above 0. For example, an id of "0" skips the request and shows
        // "State ID not Found".
        String optId = t.stateSpinner.getSelectedItem().toString();
        t.stateId = (String)t.stateMap.get(optId);

        if (Integer.parseInt(t.stateId) > 0)
        {
            try {
                if (BasePage.isNetworkAvailable(t)) {
                    ActionHandler handler = new ActionHandler(24, this);
                    // The DTH selection comes from the same AmountState values that case 6
                    // requires before it opens this screen, and the customer details come from
                    // this screen's fields.
                    ApiRequest request = new ApiRequest(t, handler, AmountState.operatorId, AmountState.planId, AmountState.packageName, AmountState.amount, AmountState.channelPack, AmountState.connectionType, t.firstName, t.lastName, t.address, t.city, t.pincode, t.stateId, t.mobileNo, t.email);
                    request.send("DA_TransactionRequest");
                }
            } catch (Exception e) {
                // This catch only prints the stack trace. It does not call ErrorLogger.
                e.printStackTrace();
            }
            // Returns whether or not a request was sent, so "State ID not Found" appears only for
            // an id of 0 or less.
            return;
        }
        BasePage.showMessage(t, 2131230943,  "State ID not Found");
        break;
    }
    case 8: {
        EditProfile t = (EditProfile)target;
        // Nine inputs are copied onto the screen first. Of these, firm name, email, alternate
        // mobile and area are sent without any check.
        t.firmName = t.firmNameInput.getText().toString();
        t.firstName = t.firstNameInput.getText().toString();
        t.lastName = t.lastNameInput.getText().toString();
        t.address = t.addressInput.getText().toString();
        t.email = t.emailInput.getText().toString();
        t.altMobile = t.altMobileInput.getText().toString();
        t.area = t.areaInput.getText().toString();
        t.pincode = t.pincodeInput.getText().toString();
        t.pan = t.panInput.getText().toString();

        // Only first name, last name, address, pincode and PAN must be non-empty, in that order,
        // and each failure focuses its own field.
        if (t.firstName.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886686));
            t.firstNameInput.requestFocus();
        } else if (t.lastName.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886690));
            t.lastNameInput.requestFocus();
        } else if (t.address.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886663));
            t.addressInput.requestFocus();
        } else if (t.pincode.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886670));
            t.pincodeInput.requestFocus();
        } else if (t.pan.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886682));
            t.panInput.requestFocus();
        } else {
            // The state id is the ProductItem at the spinner's position in stateList, so the list
            // must line up one to one with the spinner's entries.
            int stateId = ((ProductItem) t.stateList.get(t.stateSpinner.getSelectedItemPosition())).id;
            try {
                if (BasePage.isNetworkAvailable(t)) {
                    // AlertBuilder receives the numeric state id and this handler, while the
                    // request carries it as text, for example 7 becomes "7".
                    AlertBuilder listener = new AlertBuilder(stateId, this);
                    String stateText = "" + stateId;
                    // The profile values go into static fields of ApiRequest, set just before
                    // send, rather than into constructor arguments. Only the activity and the
                    // listener are set on this instance.
                    ApiRequest request = new ApiRequest(16, false);
                    request.activity = t;
                    request.listener = listener;
                    ApiRequest.profileFirmName = t.firmName;
                    ApiRequest.profileFirstName = t.firstName;
                    ApiRequest.profileLastName = t.lastName;
                    ApiRequest.profileAddress = t.address;
                    ApiRequest.profileEmail = t.email;
                    ApiRequest.profileAltMobile = t.altMobile;
                    ApiRequest.profileArea = t.area;
                    ApiRequest.profileStateId = stateText;
                    ApiRequest.profilePincode = t.pincode;
                    ApiRequest.profilePan = t.pan;
                    request.send("EditMyProfile");
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                // On any exception here, a CrashHandler for this screen is installed as the
                // default uncaught-exception handler. The exception itself is neither printed nor
                // logged.
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(t));
            }
        }
        break;
    }
    case 9: {
        ForgetPwd t = (ForgetPwd)target;

        // The mobile number must first be non-empty and then exactly 10 characters, and both
        // failures focus the same field.
        if (XmlBuilder.textLength(t.mobileInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886691));
            t.mobileInput.requestFocus();
        } else if (XmlBuilder.textLength(t.mobileInput) != 10) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886679));
            t.mobileInput.requestFocus();
        } else {
            String email;
            // Email is optional. Empty text sends an empty EMAIL element, and non-empty text must
            // pass isValidEmail.
            if (XmlBuilder.textLength(t.emailInput) == 0) {
                email = "";
            } else {
                email = t.emailInput.getText().toString();
                if (!BasePage.isValidEmail(email)) {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886684));
                    t.emailInput.requestFocus();
                    return;
                }
            }
            try {
                BasePage.showProgress(t);
                // User input is HTML-encoded before it is placed between XML tags, so markup
                // characters cannot break the structure. For example, "a&b" becomes "a&amp;b".
                String mobile = TextUtils.htmlEncode(t.mobileInput.getText().toString());
                String smsPin = TextUtils.htmlEncode(t.smsPinInput.getText().toString());
                // The pieces give the element order MOBILENO, SMSPWD and EMAIL inside MRREQ, after
                // REQTYPE FORPAS.
                StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>FORPAS</REQTYPE><MOBILENO>");
                XmlBuilder.appendAll(mobile, "</MOBILENO><SMSPWD>", smsPin, "</SMSPWD><EMAIL>", builder);
                String requestXml = XmlBuilder.appendAndBuild(TextUtils.htmlEncode(email), "</EMAIL></MRREQ>", builder);
                ResponseHandler responseListener = new ResponseHandler(4, this);
                ActionHandler errorListener = new ActionHandler(27, this);
                // SoapRequest receives ResponseHandler 4 and ActionHandler 27, both built around
                // this handler, together with the finished XML.
                network.NetworkRequest request = new SoapRequest(responseListener, errorListener, requestXml);
                request.retryPolicy = new retry.RetryPolicy(60000);
                // The request is queued on the AppController singleton under the tag
                // ForgetPwd_Req. Any reply arrives through the two listeners after this method has
                // returned.
                AppController.getInstance().addToRequestQueue(request, "ForgetPwd_Req");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
        break;
    }
    case 10: {
        HomePage t = (HomePage)target;
        try {
            // When offline this branch shows nothing and the refresh does not start.
            if (BasePage.isNetworkAvailable(t)) {
                ResponseHandler listener = new ResponseHandler(5, this);
                HomeRefreshTask task = new HomeRefreshTask(t, listener);
                // The progress indicator is shown just before the task starts, and only when the
                // network is available.
                BasePage.showProgress(t);
                task.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
        break;
    }
    case 11: {
        MemberRegistration t = (MemberRegistration)target;
        // The full-name input is stored in firstName first, and the next steps split it into first
        // and last name.
        t.firstName = t.fullNameInput.getText().toString();
        t.firmName = t.firmNameInput.getText().toString();
        t.email = t.emailInput.getText().toString();
        t.mobileNo = t.mobileInput.getText().toString();
        t.altMobile = t.altMobileInput.getText().toString();
        t.address = t.addressInput.getText().toString();
        t.city = t.cityInput.getText().toString();
        t.pincode = t.pincodeInput.getText().toString();
        // Splits on single spaces. "First Last" gives ["First", "Last"], while "First", "A B C"
        // and two spaces between words give 1, 3 and 3 parts and fail the check below.
        String[] nameParts = t.firstName.split(" ");

        // Runs before the empty-name check further down. An empty name splits to one empty part,
        // so it fails here with this message.
        if (nameParts.length != 2) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886703));
            t.fullNameInput.requestFocus();
            return;
        }
        // Stays 0 when the stateMap lookup below finds no id or an empty one.
        int stateId = 0;
        t.firstName = nameParts[0];
        t.lastName = nameParts[1];
        if (XmlBuilder.textLength(t.firmNameInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886685));
            t.firmNameInput.requestFocus();
        } else if (XmlBuilder.textLength(t.fullNameInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886687));
            t.fullNameInput.requestFocus();
        } else if (XmlBuilder.textLength(t.mobileInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886691));
            t.mobileInput.requestFocus();
        } else if (XmlBuilder.textLength(t.mobileInput) != 10) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886471));
            t.mobileInput.requestFocus();
        } else if (XmlBuilder.textLength(t.addressInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886671));
            t.addressInput.requestFocus();
        } else if (XmlBuilder.textLength(t.cityInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886698));
            t.cityInput.requestFocus();
        } else if (XmlBuilder.textLength(t.pincodeInput) < 6) {
            // The pincode needs at least 6 characters, and longer text passes.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886697));
            t.pincodeInput.requestFocus();
        } else if (XmlBuilder.textLength(t.altMobileInput) > 0 && XmlBuilder.textLength(t.altMobileInput) != 10) {
            // Alternate mobile is optional, but when given it must be exactly 10 characters.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886471));
            t.altMobileInput.requestFocus();
        } else {
            if (XmlBuilder.textLength(t.emailInput) > 0) {
                boolean emailValid = BasePage.isValidEmail(t.email);
                // Logs the email check's result under the tag "reesult" before acting on it.
                Log.d("reesult", Boolean.valueOf(emailValid).toString());
                if (!emailValid) {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886684));
                    t.emailInput.requestFocus();
                    return;
                }
            }
            // A negative position means nothing is selected (Spinner.INVALID_POSITION). Unlike
            // case 7, the first entry is accepted here.
            if (t.stateSpinner.getSelectedItemPosition() < 0) {
                t.stateSpinner.requestFocus();
                BasePage.showMessage(t, 2131230943, "Please Select State");
                return;
            }
            // With an empty stateList the id comes from stateMap by the selected label. Otherwise
            // it is the ProductItem id at the spinner position.
            if (t.stateList.size() == 0) {
                String stateName = t.stateSpinner.getSelectedItem().toString();
                String stateText = (String) t.stateMap.get(stateName);
                if (stateText != null && !stateText.equals("")) {
                    stateId = Integer.parseInt(stateText);
                }
            } else {
                stateId = ((ProductItem) t.stateList.get(t.stateSpinner.getSelectedItemPosition())).id;
            }
            try {
                BasePage.showProgress(t);
                // The path is appended to ServerConfig.baseUrl as is, so the base must end with a
                // slash.
                String url = ServerConfig.baseUrl + "service.asmx/MemberSignup";
                String body = AppConfig.buildSupplierRequest(stateId, t.firstName, t.firmName, t.lastName, t.mobileNo, t.email, t.altMobile, t.city, t.pincode,
                        ""); // CITY, PC and PWD (the service sets the password; the form asks none)
                ResponseHandler responseListener = new ResponseHandler(11, this);
                ResponseRouter errorListener = new ResponseRouter(4, this);
                // Unlike the ForgetPwd request, this SoapRequest gets an explicit URL and a
                // trailing 6, along with ResponseHandler 11 and ResponseRouter 4 built around this
                // handler.
                network.NetworkRequest request = new SoapRequest(url, responseListener, errorListener, body, 6);
                // Same retry setting as the ForgetPwd request, queued under the tag Enquiry_Req.
                request.retryPolicy = new retry.RetryPolicy(60000);
                AppController.getInstance().addToRequestQueue(request, "Enquiry_Req");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
        break;
    }
    case 12: {
        MyProfile t = (MyProfile)target;
        // Opens EditProfile, the screen that case 8 works on.
        t.startActivity(new Intent(t, EditProfile.class));
        break;
    }
    // Each of these cases calls one private helper and then leaves the switch, and the view is
    // passed on but no helper reads it.
    case 13:
        payOfflineBill(view);
        break;
    case 14:
        submitOfflineTranscation(view);
        break;
    case 15:
        submitPaytmPayment(view);
        break;
    case 16:
        confirmPendingTransactions(view);
        break;
    case 17:
        registerMember(view);
        break;
    case 18:
        addSelfBankAccount(view);
        break;
    case 19:
        transferTopup(view);
        break;
    case 20:
        checkTransactionStatus(view);
        break;
    case 21:
        transferMemberDebit(view);
        break;
    case 22:
        openWebsite(view);
        break;
    case 23:
        sendComplaint(view);
        break;
    case 24:
        pickRefundDate(view);
        break;
    case 25:
        pickReportDate(view);
        break;
    case 26:
        toggleCalendarMode(view);
        break;
    case 27:
        toggleDrawer(view);
        break;
    default: {
        Message m;
        // Used for any kind outside 0 to 27, so target must be an f.e_2.
        f.e_2 t = (f.e_2)target;

        // The clicked view is compared by identity with t.k, t.o and t.s in turn. The first match
        // whose paired message (t.m, t.q or t.u) is non-null gets a fresh copy from
        // Message.obtain.
        if (view == t.k && t.m != null) {
            m = Message.obtain(t.m);
        } else if (view == t.o && t.q != null) {
            m = Message.obtain(t.q);
        } else if (view == t.s && t.u != null) {
            m = Message.obtain(t.u);
        } else {
            m = null;
        }


        // A view that matches none, or whose paired message is null, sends nothing here. Message 1
        // carrying t.b is then sent through t.K in every case, after any button message.
        if (m != null) {
            m.sendToTarget();
        }

        // Dismiss the dialog
        t.K.obtainMessage(1, t.b)
                .sendToTarget();
        break;
    }
}
    }

    /**
     * Checks the offline bill form in a fixed order and sends OfflineBillPay. The amount goes out
     * as the typed text, not as the parsed number.
     */
    private void payOfflineBill(View v) {
        OServicesInput t = (OServicesInput) this.target;
        String consumerNo = t.consumerNoInput.getText().toString();
        String consumerName = t.consumerNameInput.getText().toString();
        String extraInfo = t.extraInfoInput.getText().toString();
        String mobile = t.mobileInput.getText().toString();
        String email = t.emailInput.getText().toString();
        String amountText = t.amountInput.getText().toString();
        t.operatorSpinner.getSelectedItem().toString();

        // The amount is parsed only when text is present. Otherwise t.amount keeps whatever value
        // it held before, which is why the empty-text check comes after the amount check. Input
        // such as "10.5" or "1,000" counts as 0, which the amount check below refuses.
        if (amountText.length() != 0) {

            // Parsed as an integer, so "10.5" or "1,000" fall to 0 in the catch.
            try {
                t.amount = Integer.parseInt(t.amountInput.getText().toString());
            } catch (NumberFormatException e) {
                t.amount = 0;
            }

        }
        // Operator position 0 counts as no selection. This branch shows a message but focuses no
        // field.
        if (t.operatorSpinner.getSelectedItemPosition() <= 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886713));
        } else if (consumerNo.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886675));
            t.consumerNoInput.requestFocus();
        } else if (consumerName.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886668));
            t.consumerNameInput.requestFocus();
        } else if (mobile.length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886691));
            t.mobileInput.requestFocus();

        } else if (t.amount <= 0) {

            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886673));
            t.amountInput.requestFocus();

        } else if (amountText.length() == 0) {

            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886666));
            t.amountInput.requestFocus();

        } else if (mobile.length() != 10) {
            // The exact 10-character rule for the mobile number is checked only after the amount
            // checks, so an amount problem is reported first.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886679));
            t.mobileInput.requestFocus();
        } else if (email.length() != 0 && !BasePage.isValidEmail(email)) {
            // Email is optional and checked only when it has text.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886684));
            t.emailInput.requestFocus();
        } else {
            // The PIN is checked last, and only when AppConfig.smsPinRequired is set.
            if (AppConfig.smsPinRequired && !BasePage.validatePin(t, t.pinInput.getText().toString())) {
                BasePage.showMessage(t, 2131230943, BasePage.errorMessage);
                t.pinInput.requestFocus();
                return;
            }

            try {
                if (BasePage.isNetworkAvailable(t)) {
                    ResponseRouter responseRouter = new ResponseRouter(7, this);
                    // BaseActivity.savedPassword goes first, and the amount is sent as typed. For
                    // example, "0500" passes the check as 500 but is sent as "0500".
                    ApiRequest apiRequest = new ApiRequest((OServicesInput) this.target, responseRouter, BaseActivity.savedPassword, consumerNo, consumerName, extraInfo, mobile, email, amountText);
                    apiRequest.send("OfflineBillPay");
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Checks the offline transaction form, copies every value onto the screen and opens a
     * confirmation dialog. Nothing is sent or stored in this method; what happens on OK belongs to
     * DialogClickListener 3.
     */
    private void submitOfflineTranscation(View v) {
        OfflineTranscation t = (OfflineTranscation) this.target;

        // Position 0 means no operator chosen. This branch moves no focus.
        if (t.operatorSpinner.getSelectedItemPosition() == 0) {
            BasePage.showMessage(t, 2131230943,  t.getResources().getString(2131886711));
        }
        else  if (XmlBuilder.textLength(t.customerNameInput) == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886693));
            t.customerNameInput.requestFocus();
        }
        else  if (XmlBuilder.textLength(t.mobileInput) == 0) {
            BasePage.showMessage(t, 2131230943,  t.getResources().getString(2131886675));
            t.mobileInput.requestFocus();
        } else if ((t.serviceTypeSpinner.getSelectedItemPosition() != 0 && t.serviceTypeSpinner.getSelectedItemPosition() != 2)
                || XmlBuilder.textLength(t.mobileInput) == 10) {

            // The mobile number needs exactly 10 characters only when the service-type position is
            // 0 or 2. For example, at position 1 a 5-character entry reaches this point, while at
            // position 2 it falls to the final else.
            if (XmlBuilder.textLength(t.amountInput) != 0) {
                // Operator, service type and option are looked up by spinner position or label, so
                // operatorList and both maps must match the spinners' contents.
                OperatorInfo o = (OperatorInfo) t.operatorList.get(t.operatorSpinner.getSelectedItemPosition());
                t.operatorName = o.serviceName;
                t.operatorCode = o.smsCode;
                t.serviceType = t.serviceTypeSpinner.getSelectedItem().toString();
                t.serviceTypeId = (String)t.serviceTypeMap.get(t.serviceType);
                t.transactionList = new ArrayList<>();
                t.transactionDetails = new TransactionDetails();
                // A new DatabaseHelper, TransactionDetails and empty list are made on each click
                // that passes the checks, replacing any from an earlier click.
                t.databaseHelper = new DatabaseHelper(t);

                String Serv = t.optionSpinner.getSelectedItem().toString();
                t.optionId = (String)t.optionMap.get(Serv);

                t.customerName = t.customerNameInput.getText().toString();
                t.mobileNo = t.mobileInput.getText().toString();
                t.detail = t.detailInput.getText().toString();
                t.note = t.noteInput.getText().toString();
                t.amount = t.amountInput.getText().toString();
                t.reference = t.referenceInput.getText().toString();
                t.remark = t.remarkInput.getText().toString();
                // The values under the names DialogClickListener stores the transaction with.
                t.transaction = t.transactionDetails;
                t.dbHelper = t.databaseHelper;
                t.customerId = t.mobileNo;
                t.entryDate = t.todayDate;
                t.registrationNo = t.detail;
                t.alternativeNo = t.remark;
                t.cashType = t.optionId;
                t.operatorSmsCode = t.operatorCode;
                t.charge = t.note;
                // The total is read from summaryText, a displayed value, not from an input field.
                t.totalAmount = t.summaryText.getText().toString();

                String displayMsg = "Service Type : " + t.serviceType + "\nOperator : " + t.operatorName + "\nMobile No : " + t.mobileNo + "\nAmount : " + t.amount;

                // The time is taken when the dialog opens, in 24-hour HH:mm:ss such as 14:05:09,
                // and handed to the OK listener. It therefore marks when the form was submitted,
                // not when OK was pressed.
                String currentTime = (new SimpleDateFormat("HH:mm:ss", Locale.getDefault())).format(new Date());
                t.confirmDialog = new AlertDialog.Builder(t);
                t.confirmDialog.setTitle(2131886153);
                t.confirmDialog.setIcon(2131230907);
                t.confirmDialog.setMessage(displayMsg);
                t.confirmDialog.setPositiveButton("ok", new DialogClickListener(this, 3, currentTime));
                t.confirmDialog.setNegativeButton("CANCEL", new DialogClickHandler(16, this));
                // The dialog cannot be cancelled, so back presses and outside taps do not close
                // it, and one of the two buttons must be used.
                t.confirmDialog.setCancelable(false);
                t.confirmDialog.show();
            } else {
                BasePage.showMessage(t, 2131230943,  t.getResources().getString(2131886666));
                t.amountInput.requestFocus();
            }

        } else {
            // Reached when the service-type position is 0 or 2 and the mobile number is not 10
            // characters long.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886260));
            t.mobileInput.requestFocus();
        }
    }

    /**
     * Amount stays 0.0 when the field is empty, so empty input and non-positive input share one
     * message.
     */
    private void submitPaytmPayment(View v) {
        double Amount = 0.0;
        PaytmUPI t = (PaytmUPI) this.target;

        Editable text = t.amountInput.getText();
        // Throws NullPointerException if getText returns null, before any check runs.
        Objects.requireNonNull(text);
        if (text.toString().length() != 0) {

            Amount = XmlBuilder.parseAmount(t.amountInput);

        }

        if (Amount <= 0) {

            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886666));

        } else {
            // The computed Amount is not passed on. sendUpiRequest is called with no arguments
            // once the amount is above 0.
            t.sendUpiRequest();
        }
    }

    /**
     * Only asks for confirmation. What happens on OK is left to DialogClickHandler 17 built with
     * this handler, and CANCEL uses DialogDismissListener 6.
     */
    private void confirmPendingTransactions(View v) {
        PendingTranscation t = (PendingTranscation) this.target;

        t.confirmDialog = new AlertDialog.Builder(t);
        t.confirmDialog.setTitle(2131886153);
        t.confirmDialog.setIcon(2131230907);
        t.confirmDialog.setMessage("Do you want to executed all transactions in online?");
        t.confirmDialog.setPositiveButton("OK", new DialogClickHandler(17, this));
        t.confirmDialog.setNegativeButton("CANCEL", new DialogDismissListener(6));
        t.confirmDialog.setCancelable(false);
        t.confirmDialog.show();
    }

    private void registerMember(View v) {
        Registration t = (Registration) this.target;

        // Disabled first to block repeat taps. Every failed check and the offline case enable it
        // again, but after a send attempt it stays disabled.
        t.submitButton.setEnabled(false);

        if (t.firmNameInput.getText().toString().isEmpty()) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886685));
            t.firmNameInput.requestFocus();
            return;
        }
        if (t.firstNameInput.getText().toString().isEmpty()) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886686));
            t.firstNameInput.requestFocus();
            return;
        }
        if (t.lastNameInput.getText().toString().isEmpty()) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886690));
            t.lastNameInput.requestFocus();
            return;
        }
        if (t.mobileInput.getText().toString().isEmpty()) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886691));
            t.mobileInput.requestFocus();
            return;
        }
        // Exactly 10 characters are required. This branch shows its message without focusing the
        // field.
        if (XmlBuilder.textLength(t.mobileInput) != 10) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886471));
            return;
        }
        // A negative position means no selection, so any listed operator, circle or state,
        // including the first, is accepted. The spinners are static fields of Registration.
        if (Registration.operatorSpinner.getSelectedItemPosition() < 0) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886680));
            Registration.operatorSpinner.requestFocus();
            return;
        }
        if (Registration.circleSpinner.getSelectedItemPosition() < 0) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886688));
            Registration.circleSpinner.requestFocus();
            return;
        }
        // isSubmitting decides which spinner is required: the district spinner, prompted as
        // Scheme, when true, and the state spinner otherwise.
        if (t.isSubmitting) {
            if (Registration.districtSpinner.getSelectedItemPosition() < 0) {
                t.submitButton.setEnabled(true);
                BasePage.showMessage(t, 2131230943, "Please Select Scheme");
                Registration.districtSpinner.requestFocus();
                return;
            }
        } else if (Registration.stateSpinner.getSelectedItemPosition() < 0) {
            Registration.stateSpinner.requestFocus();
            BasePage.showMessage(t, 2131230943, "Please Select State");
            t.submitButton.setEnabled(true);
            return;
        }
        // The email text is stored in t.email inside the condition, so the field is updated even
        // when it is empty.
        if (!(t.email = t.emailInput.getText().toString()).isEmpty()) {
            boolean emailValid = BasePage.isValidEmail(t.email);
            Log.d("reesult", Boolean.valueOf(emailValid).toString());
            if (!emailValid) {
                t.submitButton.setEnabled(true);
                BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886684));
                t.emailInput.requestFocus();
                return;
            }
        }
        if (t.addressInput.getText().toString().isEmpty()) {
            t.submitButton.setEnabled(true);
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886663));
            t.addressInput.requestFocus();
            return;
        }

        t.firstName = t.firstNameInput.getText().toString();
        t.lastName = t.lastNameInput.getText().toString();
        t.firmName = t.firmNameInput.getText().toString();
        t.address = t.addressInput.getText().toString();
        t.mobileNo = t.mobileInput.getText().toString();
        // operatorId and circleCode come from DiscountItem entries at the spinner positions, and
        // the state id from the ProductItem at the state spinner's position.
        t.operatorId = ((DiscountItem) t.operatorList.get(Registration.operatorSpinner.getSelectedItemPosition())).patternId;
        t.circleCode = ((DiscountItem) t.circleList.get(Registration.circleSpinner.getSelectedItemPosition())).groupId;
        int STId = ((ProductItem) t.stateList.get(Registration.stateSpinner.getSelectedItemPosition())).id;

        // schemeCode is set only when isSubmitting is true. Otherwise the request sends whatever
        // t.schemeCode already holds.
        if (t.isSubmitting) {
            t.schemeCode = ((DiscountItem) t.pendingList.get(Registration.districtSpinner.getSelectedItemPosition())).schemeCode;
        }
        try {
            if (BasePage.isNetworkAvailable(t)) {
                ResponseRouter responseRouter = new ResponseRouter(10, this);
                // The registration goes out with ResponseRouter 10 built around this handler.
                // City, pincode and ID proof are sent unchecked, and the state id becomes text,
                // for example 12 gives "12".
                ApiRequest apiRequest = new ApiRequest(t, responseRouter, t.firstName, t.firmName, t.lastName, t.mobileNo, t.email, t.circleCode, t.operatorId, t.schemeCode, t.cityInput.getText().toString(), t.pincodeInput.getText().toString(), "" + STId, t.idProofInput.getText().toString(), t.address);
                apiRequest.send("MemberRegistration");
            } else {
                BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                t.submitButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }


        // This status request runs after the registration request is queued, whatever that
        // request's outcome, and only when the last status code is "0".
        if (AppConfig.statusCode.equals("0")) {
            try {


                if (BasePage.isNetworkAvailable(t)) {
                    // Unlike the other callbacks in this file, StatusCallback gets only its number
                    // and no handler or screen.
                    StatusCallback statusCallback = new StatusCallback(21);
                    TransactionController transactionController = new TransactionController(t, statusCallback);
                    transactionController.execute();

                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Checks the bank form in order and posts an AddMemberSelfBank SOAP call. selectedBank must
     * not be null, since equals is called on it.
     */
    private void addSelfBankAccount(View v) {
        SelfBankMaster t = (SelfBankMaster) this.target;

        if (t.selectedBank.equals("")) {
            BasePage.showMessage(t, 2131230943, "Please Select Bank");
            t.bankSpinner.requestFocus();
        } else {

            // An empty bank name and a null bank id both show the same prompt and focus the bank
            // spinner.
            if (t.selectedBankId == null) {
                BasePage.showMessage(t, 2131230943, "Please Select Bank");
                t.bankSpinner.requestFocus();
            } else if (t.branchInput.getText().toString().equals("")) {
                BasePage.showMessage(t, 2131230943, "Please Enter Branch Name");
                t.branchInput.requestFocus();
            } else if (t.accountNoInput.getText().toString().equals("")) {
                BasePage.showMessage(t, 2131230943, "Please Enter Account Number");
                t.accountNoInput.requestFocus();
            } else if (t.holderNameInput.getText().toString().equals("")) {
                BasePage.showMessage(t, 2131230943, "Please Enter Account Holder Name");
                t.holderNameInput.requestFocus();
            } else if (t.ifscInput.getText().toString().equals("")) {
                // Account type is not among the checked fields, so it may be sent empty.
                BasePage.showMessage(t, 2131230943, "Please Enter IFSC Code");
                t.ifscInput.requestFocus();
            } else {



                BasePage.showProgress(t);
                // Typed fields are HTML-encoded, for example "R<1" becomes "R&lt;1". The stored
                // mobile number, SMS password and selected bank id are inserted without encoding.
                String reqest = "<MRREQ><REQTYPE>AMSB</REQTYPE>" +
                        "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>" +
                        "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>" +
                        "<BKID>" + t.selectedBankId + "</BKID>" +
                        "<BRNM>" + TextUtils.htmlEncode(t.branchInput.getText().toString()) + "</BRNM>" +
                        "<ACNO>" + TextUtils.htmlEncode(t.accountNoInput.getText().toString()) + "</ACNO>" +
                        "<IFSC>" + TextUtils.htmlEncode(t.ifscInput.getText().toString()) + "</IFSC>" +
                        "<ACTP>" + TextUtils.htmlEncode(t.accountTypeInput.getText().toString()) + "</ACTP>"  +
                        "<ACNM>" + TextUtils.htmlEncode(t.holderNameInput.getText().toString()) + "</ACNM></MRREQ>";

                // The MRREQ document is wrapped in a SOAP envelope for the AddMemberSelfBank
                // method before posting.
                String org_xml = BasePage.buildSoapEnvelope(reqest, "AddMemberSelfBank");

                app.tasks.ConfigBuilder configBuilder = AppConfig.newPostRequest("https://www.paymentportal.example/mRechargewsa/OtherService.asmx");

                // localeTag is given the SOAP 1.2 media type application/soap+xml.
                configBuilder.localeTag = "application/soap+xml";

                // getBytes() with no argument uses the platform default charset, which is UTF-8 on
                // Android.
                configBuilder.data = org_xml.getBytes();

                configBuilder.value = "AddMemberSelfBank";

                configBuilder.flags = 3;
                ResponseHandler response_listener = new ResponseHandler(17, this);
                // execute receives ResponseHandler 17 built with this handler. The method returns
                // right after this, and the progress shown earlier stays up.
                configBuilder.build().execute(response_listener);
            }
        }
    }

    /**
     * Checks the top-up form, sets the option flag and opens the confirmation. The transfer runs
     * only through the CONFIRM button.
     */
    private void transferTopup(View v) {
        TopupTransfer t = (TopupTransfer) this.target;

        // The amount is parsed only from non-empty text, so an empty field leaves t.amount
        // unchanged. The empty-text branch below still stops that case before the amount check.
        if (!t.amountInput.getText().toString().isEmpty()) {
            t.amount = XmlBuilder.parseAmount(t.amountInput);
        }
        if (t.memberInput.getText().toString().isEmpty()) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886685));
            t.memberInput.requestFocus();
        }
        else if (t.amountInput.getText().toString().isEmpty()){
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886666));
            t.amountInput.requestFocus();

        }
        else if (t.amount <= 0){
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886673));
            t.amountInput.requestFocus();
        }
        else if (t.memberCode == null || t.memberCode.isEmpty()) {
            // A member needs a non-null, non-empty memberCode on the screen. Text in the member
            // field alone fails here.
            BasePage.showMessage(t, 2131230943, "Firm Name Not Valid");
            t.memberInput.requestFocus();
        }
        else if (!AppConfig.smsPinRequired || BasePage.validatePin(t, t.pinInput.getText().toString())) {
            // Reached when no PIN is required or the PIN validates. A checked box gives "1" and an
            // unchecked one gives "0".
            if (t.optionCheckBox.isChecked()){
                t.optionFlag = "1";
            }
            else {
                t.optionFlag = "0";
            }
            // The confirmation opens only when detailsShown is set. Otherwise a message appears
            // and nothing is sent.
            if (t.detailsShown) {
                String displayMsg = "Are you sure you want to transfer money? \n"
                        + "MCode : " + t.memberCode + "\n"
                        + "Firm : " + t.memberName + "\n"
                        + "Amount : " + t.amount + "\n"
                        + t.balanceLabel + " : " + t.balanceView.getText();
                t.confirmDialog.setTitle(2131886153);
                t.confirmDialog.setIcon(2131230907);
                t.confirmDialog.setMessage(displayMsg);
                // The existing t.confirmDialog is reused, so it must already exist.
                // TopupConfirmListener 0 and 1, both built with this handler, serve the two
                // buttons.
                t.confirmDialog.setPositiveButton("CONFIRM", new TopupConfirmListener(this,0));
                t.confirmDialog.setNegativeButton("CANCEL", new TopupConfirmListener(this, 1));
                t.confirmDialog.setCancelable(false);
                t.confirmDialog.show();
            } else {
                BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886782));
            }

        } else {
            // Shown only when a PIN is required and validatePin fails, with the text held in
            // BasePage.errorMessage.
            BasePage.showMessage(t, 2131230943, BasePage.errorMessage);
            t.pinInput.requestFocus();
        }

    }

    /**
     * Exactly one of transaction id and customer number may be filled. Both filled shows one
     * message, and both empty shows another at the final else.
     */
    private void checkTransactionStatus(View v) {
        TransactionStatus t = (TransactionStatus) this.target;

        String trnStatusText = t.transactionIdInput.getText().toString();
        String cnoValue = t.customerNoInput.getText().toString();

        if (trnStatusText.length() > 0 && cnoValue.length() > 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886695));
        } else if (trnStatusText.length() != 0 || cnoValue.length() != 0) {
            try {
                if (BasePage.isNetworkAvailable(t)) {
                    ResponseRouter  actionHandler = new ResponseRouter (16, this);
                    // The locals mobile and amount hold the transaction-id and customer-number
                    // text.
                    String mobile = t.transactionIdInput.getText().toString();
                    String amount = t.customerNoInput.getText().toString();
                    TransactionController transactionController = new TransactionController(6);
                    transactionController.context = t;
                    transactionController.logger = t; // the screen the status request shows its progress on
                    // The query values and the column keys are static fields of
                    // TransactionController, set before execute. The context, logger and listener
                    // belong to this instance.
                    TransactionController.trnStatusText = mobile;
                    TransactionController.cnoValue = amount;
                    TransactionController.trnNoCache = "TRNNO";
                    TransactionController.mobileCache = "TRNDATE";
                    TransactionController.customerMobileKey = "CUSTOMERMOBILE";
                    TransactionController.amountKey = "AMOUNT";
                    TransactionController.statusKey = "STATUSTEXT";
                    transactionController.listener = actionHandler;
                    TransactionController.serviceIdColumn = "SERVICEID";
                    TransactionController.serviceTypeColumn = "SERVICETYPE";
                    TransactionController.serviceTypeKey = "OPRID";
                    transactionController.execute();
                } else {
                    BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886214));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }

        } else {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886667));
        }
    }

    /**
     * Same flow as transferTopup, except that a remark is required and is handed to the CONFIRM
     * listener.
     */
    private void transferMemberDebit(View v) {
        memberdebit t = (memberdebit) this.target;


        // As in the top-up, the amount is parsed only from non-empty text, and empty text is
        // caught before the amount check.
        if (XmlBuilder.textLength(t.amountInput) != 0) {
            t.amount = XmlBuilder.parseAmount(t.amountInput);
        }
        if (t.memberInput.getText().toString().length() == 0) {
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886685));
            t.memberInput.requestFocus();
        }
        else if (XmlBuilder.textLength(t.amountInput) == 0){
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886666));
            t.amountInput.requestFocus();

        }
        else if (XmlBuilder.textLength(t.remarkInput) == 0) {
            // The remark is checked before the amount value, so an empty remark is reported even
            // when the amount is 0.
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886699));
            t.remarkInput.requestFocus();
        }
        else if (t.amount <= 0){
            BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886673));
            t.amountInput.requestFocus();
        }
        else if (t.memberCode == null || t.memberCode.isEmpty()) {
            BasePage.showMessage(t, 2131230943, "Firm name is not Valid");
            t.memberInput.requestFocus();
        }
        else if (!AppConfig.smsPinRequired || BasePage.validatePin(t, t.pinInput.getText().toString())) {
            // The remark text, held in the local Mobile, goes to DialogClickListener 4 for use
            // when CONFIRM is pressed.
            String Mobile = t.remarkInput.getText().toString();
            if (t.detailsShown) {
                String displayMsg = "Are you sure you want transfer money? \n"
                        + "MCode : " + t.memberCode + "\n"
                        + "Firm : " + t.memberInput.getText() + "\n"
                        + "Amount : " + t.amount + "\n"
                        + t.balanceLabel.getText() + " : " + t.balanceView.getText();
                // The existing t.confirmDialog is reused, so it must already exist. The firm line
                // shows the member field's current text, not a stored member name.
                t.confirmDialog.setTitle(2131886153);
                t.confirmDialog.setIcon(2131230907);
                t.confirmDialog.setMessage(displayMsg);
                t.confirmDialog.setPositiveButton("CONFIRM", new DialogClickListener(this, 4, Mobile));
                t.confirmDialog.setNegativeButton("CANCEL", new DialogClickHandler(24, this));
                t.confirmDialog.show();
            } else {
                BasePage.showMessage(t, 2131230943, t.getResources().getString(2131886782));
            }

        } else {
            // Shown only when a PIN is required and validatePin fails.
            BasePage.showMessage(t, 2131230943, BasePage.errorMessage);
            t.pinInput.requestFocus();
        }

    }

    /**
     * Asks Android to open the site in whichever app handles ACTION_VIEW for that URI. target must
     * be a BasePage for the cast to succeed.
     */
    private void openWebsite(View v) {
        HashMap params = BasePage.paramMap;
        Uri siteuri = Uri.parse("https://www.paymentportal.example/");
        Intent it = new Intent("android.intent.action.VIEW", siteuri);
        ((BasePage) this.target).startActivity(it);
    }

    /**
     * Registers a complaint whose text joins the holder's message and title. For example, message
     * "Recharge" and title "T100" give "Recharge Trn No.: T100", and "1" is sent alongside.
     */
    private void sendComplaint(View v) {
        RemarkHolder t = (RemarkHolder) this.target;
        String TransactionID =  t.title;
        String ServiceName =  t.message;

        try {
            if (BasePage.isNetworkAvailable(t.getActivity())) {
                // The callback is built around the holder t, and the activity for the network
                // check and the request comes from t.getActivity().
                SettlementCallback onResponse = new SettlementCallback(5, t);
                String Message = ServiceName + " Trn No.: " + TransactionID;
                ApiRequest request = new ApiRequest(t.getActivity(), onResponse, "1",  Message);
                request.send("ComplaintRegister");
            } else {
                BasePage.showMessage(t.getActivity(), 2131230943, t.getResources().getString(2131886214));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

    }

    /**
     * Opens the date picker on the screen's calendar date, with the screen passed first.
     * Calendar.MONTH is zero-based, so January passes 0.
     */
    private void pickRefundDate(View v) {
        t1.f_2 datePickerDialog = t1.f_2.e(
                (DMRCMNBMTRefund)this.target,
                ((DMRCMNBMTRefund)this.target).calendar.get(Calendar.YEAR),
                ((DMRCMNBMTRefund)this.target).calendar.get(Calendar.MONTH),
                ((DMRCMNBMTRefund)this.target).calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.f();
        // Shown through the screen's fragment manager under the tag "Datepickerdialog".
        datePickerDialog.show(((DMRCMNBMTRefund)this.target).getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Same as the refund picker, but also allows enter and return transitions to overlap.
     */
    private void pickReportDate(View v) {
        t1.f_2 datePickerDialog = t1.f_2.e(
                (DMRCMNMTReport)this.target,
                ((DMRCMNMTReport)this.target).calendar.get(Calendar.YEAR),
                ((DMRCMNMTReport)this.target).calendar.get(Calendar.MONTH),
                ((DMRCMNMTReport)this.target).calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.f();
        datePickerDialog.setAllowEnterTransitionOverlap(true);
        datePickerDialog.setAllowReturnTransitionOverlap(true);
        datePickerDialog.show(((DMRCMNMTReport)this.target).getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Calls R with 1 when q0 is 2 and with 2 when q0 is 1. Any other q0 value does nothing.
     */
    private void toggleCalendarMode(View v) {
        final com.google.android.material.datepicker.k_2 t = (com.google.android.material.datepicker.k_2)this.target;
        int selector = t.q0;
        if (selector == 2) {
            t.R(1);
        }
        else if (selector == 1) {
            t.R(2);
        }
    }

    /**
     * Toggles the start drawer while respecting its lock mode. A visible drawer is closed unless
     * it is locked open.
     */
    private void toggleDrawer(View v) {
        final f.c_2 t = (f.c_2) this.target;
        final DrawerLayout drawerLayout = t.b;
        int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);

        // A visible drawer that is locked open fails this test and falls to the next branch, which
        // calls openDrawer, so it stays open.
        if (drawerLayout.isDrawerVisible(GravityCompat.START)
                && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            // Find the start (far left on LTR) drawer & open it
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }


}
