/*
 * Routes many unrelated callback interfaces through one class: the int kind picks a behaviour and
 * the untyped target is cast to whatever object that behaviour acts on. The general constructor
 * takes both values. The Initializer[] constructor fixes kind 28 for view-model creation, and the
 * EditText constructor fixes kind 21 and wraps the field in an ActionCallback. execute, onError,
 * onFailure and onResponse switch on kind and send unmatched kinds to a default branch, so a wrong
 * pairing shows up as a ClassCastException when target is cast. The remaining methods ignore kind
 * and assume one fixed target type, such as an Activity for the action-bar methods or a
 * DrawerLayout for openDrawer.
 */
package app.recharge2;

import app.callbacks2.ApiRequest;
import app.callbacks2.ComplaintRequest;
import app.callbacks4.ActionCallback;
import app.handler.ActionHandler;
import app.moneytransfer.BeneficiaryCallback;
import app.moneytransfer.DmrClickHandler;
import app.moneytransfer.RecipientActionClick;

import accessibility.ViewCommand;
import action.ClickAction;
import dialogs.AlertBuilder;
import dialog.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import client.BaseClient;
import client.RequestData;
import compat.DrawerToggleDelegate;
import compat.ToolbarMenuClicker;
import config.ServerConfig;
import app.dialog.DialogBuilder;
import errors.NetworkError;
import menu.MenuCallback;
import menu.MenuModel;
import app.model.Beneficiary;
import app.api.ApiCallback;
import errors.ApiException;
import pager.OtpPresenter;
import parcel.ParcelCodes;
import callbacks.DatePickListener;
import registerReceiver.XmlBuilder;
import remote.RemoteCall;
import listeners.ResponseListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import service.RemoteClient;
import service.ServiceProxy;
import sheet.SheetController;
import state.StateItem;
import tasks.TaskSource;
import viewmodel.Extras;
import viewmodel.Initializer;
import widget.ActionMenuListener;
import widget.ToolbarMenuListener;
import app.transaction.TransactionController;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import widget.ActionMenuView;
import widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.A_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.I_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.W_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.Q_2;

import com.norvalia.BasePage;
import com.belvador.R;
import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.x_2;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared listener; kind selects which callback behaviour applies to target.
public final class TaggedListener implements ApiCallback, ActivityResultCallback, ViewCommand, RemoteCall, ResponseListener, ClickAction, StateItem, DrawerToggleDelegate, MenuCallback, ActionMenuListener, Q_2 {
    /**
     * Read only by execute, onError, onFailure and onResponse. Any value a switch does not match
     * goes to that method's default branch; for example, kind 7 in onFailure takes the ApiRequest
     * branch with code 252.
     */
    public final int kind;
    /**
     * Its required runtime type depends on both kind and the method called. A mismatch is not
     * caught when the object is built, only later at the cast.
     */
    public final Object target;

    /**
     * Stores the pair without checks. sendRequest handles a null target by writing a 0 flag, while
     * the other methods dereference target.
     */
    public TaggedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // Expects an ActivityResult here and an I_2 as target; kind plays no part in this method.
        ActivityResult activityResult = (ActivityResult) result;
        I_2 fragmentManager = (I_2) this.target;
        // pollFirst removes the head of the target's C deque, so each delivered result consumes
        // one record. An empty deque logs a warning and drops the result.
        F_2 launchInfo = (F_2) fragmentManager.C.pollFirst();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        // Looks up the record's s key through the target's c. An unknown key is logged and the
        // result is dropped instead of throwing.
        q_2 fragment = fragmentManager.c.findFragmentByWho(launchInfo.s);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + launchInfo.s);
            return;
        }
        // Passes the record's t value, the result code and the data intent on to that object's u
        // method.
        fragment.u(launchInfo.t, activityResult.getResultCode(), activityResult.getData());
    }

    @Override
    public void execute() {
        // Kind 13 closes a recipient screen, 16 opens an OTP dialog, 17 refills and resubmits a
        // mobile number, and 22 selects position 0. Every other kind calls a SheetController's
        // listener.
        switch (this.kind) {
            case 13:
                // Kind 13 expects a ResponseHandler whose own target is a RecipientActionClick.
                // setResult(-1) is Activity.RESULT_OK, set before finish so the calling screen
                // receives it.
                ResponseHandler resp = (ResponseHandler) this.target;
                ((RecipientActionClick) resp.target).recipient.setResult(-1);
                ((RecipientActionClick) resp.target).recipient.finish();
                return;
            case 16:
                BeneficiaryCallback beneficiaryCallback = (BeneficiaryCallback) this.target;
                // The status text is set first. The OTP dialog is then built around the screen's
                // addView, with the lblOTP title and the shared custom style.
                beneficiaryCallback.transfer.statusText.setText(beneficiaryCallback.message);
                DMRCMNBMTSend dMRCMNBMTSend = beneficiaryCallback.transfer;
                AlertBuilder alertBuilder = new AlertBuilder(dMRCMNBMTSend);
                alertBuilder.title = dMRCMNBMTSend.getResources().getString(R.string.lblOTP);
                alertBuilder.setStyle(ServerConfig.customStyle);
                alertBuilder.cancelable = false;
                alertBuilder.customView = dMRCMNBMTSend.addView;
                // The new ActionHandler is kept in otpDialog so that later code can reach the open
                // dialog.
                dMRCMNBMTSend.otpDialog = new ActionHandler(alertBuilder);
                dMRCMNBMTSend.otpDialog.requestFocus();
                return;
            case 17:
                ActionCallback actionCallback = (ActionCallback) this.target;
                // Kind 17 expects an ActionCallback whose second is a DmrClickHandler and whose
                // first is a String. That same string is both shown in mobileInput and passed to
                // requestCustomerLogin.
                DmrClickHandler dmrClickHandler = (DmrClickHandler) actionCallback.second;
                dmrClickHandler.activity.submitButton.reset();
                dmrClickHandler.activity.mobileInput.setText((String) actionCallback.first);
                dmrClickHandler.activity.requestCustomerLogin((String) actionCallback.first);
                return;
            case 22:
                // Kind 22 unwraps second as an OtpPresenter whose listener must be a
                // DatePickListener, then reports position 0 to it.
                ActionCallback actionCallback2 = (ActionCallback) this.target;
                ((DatePickListener) ((OtpPresenter) actionCallback2.second).listener).onItemSelected(0);
                return;
            default:
                // Every kind not listed above lands here and needs a SheetController target with a
                // listener.
                SheetController sheetController = (SheetController) this.target;
                sheetController.listener.onAction();
                return;
        }
    }

    @Override // compat.DrawerToggleDelegate
    public void setHomeActionDescription(int description) {
        // Works on the framework action bar of the target Activity. A screen without an action bar
        // is skipped silently instead of failing.
        ActionBar actionBar = ((Activity) this.target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(description);
        }
    }

    /**
     * Calls L on the v field of an s_2 target; kind is not consulted.
     */
    public void flush() {
        ((s_2) this.target).v.L();
    }

    @Override // request.ResponseListener
    public void onError(NetworkError networkError) {
        // Each branch logs the failure, dismisses the progress indicator and shows the fixed
        // server_error text. Nothing from networkError reaches the user. Kind 12 uses a
        // DMRCMNAddRecipient target directly, while kind 14 and every other kind reach that screen
        // through a RecipientActionClick.
        switch (this.kind) {
            case 12:
                DMRCMNAddRecipient dMRCMNAddRecipient5 = (DMRCMNAddRecipient) this.target;
                // A non-zero errorCode logs the code, body and detail; a zero code logs only
                // errorDetail.
                if (networkError.errorCode != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.errorCode, dMRCMNAddRecipient5.logTag);
                    W_2.s(networkError.errorBody, dMRCMNAddRecipient5.logTag, new StringBuilder("onError errorBody : "));
                    W_2.s(networkError.errorDetail, dMRCMNAddRecipient5.logTag, new StringBuilder("onError errorDetail : "));
                } else {
                    W_2.s(networkError.errorDetail, dMRCMNAddRecipient5.logTag, new StringBuilder("onError errorDetail : "));
                }
                // Progress is dismissed before the dialog is shown, in every branch.
                BasePage.dismissProgress();
                DMRCMNBasePage.showErrorDialog(dMRCMNAddRecipient5, dMRCMNAddRecipient5.getResources().getString(R.string.server_error));
                return;
            case 14:
                // Kind 14 and the default branch run identical steps through
                // recipientActionClick.recipient; only the case label differs.
                RecipientActionClick recipientActionClick = (RecipientActionClick) this.target;
                if (networkError.errorCode != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.errorCode, recipientActionClick.recipient.logTag);
                    DMRCMNAddRecipient dMRCMNAddRecipient = recipientActionClick.recipient;
                    W_2.s(networkError.errorBody, dMRCMNAddRecipient.logTag, new StringBuilder("onError errorBody : "));
                    W_2.s(networkError.errorDetail, dMRCMNAddRecipient.logTag, new StringBuilder("onError errorDetail : "));
                } else {
                    W_2.s(networkError.errorDetail, recipientActionClick.recipient.logTag, new StringBuilder("onError errorDetail : "));
                }
                BasePage.dismissProgress();
                DMRCMNAddRecipient dMRCMNAddRecipient2 = recipientActionClick.recipient;
                DMRCMNBasePage.showErrorDialog(dMRCMNAddRecipient2, dMRCMNAddRecipient2.getResources().getString(R.string.server_error));
                return;
            default:
                RecipientActionClick recipientActionClick2 = (RecipientActionClick) this.target;
                if (networkError.errorCode != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.errorCode, recipientActionClick2.recipient.logTag);
                    DMRCMNAddRecipient dMRCMNAddRecipient3 = recipientActionClick2.recipient;
                    W_2.s(networkError.errorBody, dMRCMNAddRecipient3.logTag, new StringBuilder("onError errorBody : "));
                    W_2.s(networkError.errorDetail, dMRCMNAddRecipient3.logTag, new StringBuilder("onError errorDetail : "));
                } else {
                    W_2.s(networkError.errorDetail, recipientActionClick2.recipient.logTag, new StringBuilder("onError errorDetail : "));
                }
                BasePage.dismissProgress();
                DMRCMNAddRecipient dMRCMNAddRecipient4 = recipientActionClick2.recipient;
                DMRCMNBasePage.showErrorDialog(dMRCMNAddRecipient4, dMRCMNAddRecipient4.getResources().getString(R.string.server_error));
                return;
        }
    }

    @Override // accessibility.ViewCommand
    public boolean openDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // The getClass call only forces a null check, so a null target fails here, before the view
        // is examined.
        drawerLayout.getClass();
        // Resolves the drawer's gravity against the view's layout direction, so START in a
        // right-to-left layout becomes RIGHT and passes the horizontal-edge test. A drawer whose
        // lock mode is 2 is never opened by this method.
        if ((Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, view.getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT)) != 0 && drawerLayout.getDrawerLockMode(view) != 2) {
            // Opens with animation and returns true to tell the caller the view was handled; every
            // other case returns false.
            drawerLayout.openDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override // compat.DrawerToggleDelegate
    public void setHomeIndicator(Drawable drawable, int description) {
        // The drawable and its description are set together, and both are skipped when the
        // Activity has no action bar.
        ActionBar actionBar = ((Activity) this.target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(description);
        }
    }

    @Override // menu.MenuCallback
    public boolean onMenuItemClicked(MenuModel menu, MenuItem item) {
        // Reaches the Toolbar through the ActionMenuView's S listener, which must itself be a
        // TaggedListener whose target is a Toolbar. A null S returns false at once.
        ActionMenuListener listener = ((ActionMenuView) this.target).S;
        boolean handled = false;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((TaggedListener) listener).target;
            // A CopyOnWriteArrayList iterator works on a snapshot, so providers added or removed
            // during the loop do not disturb it.
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.b0.u).iterator();
            // Menu providers get the item first.
            boolean providerHandled = false;
            while (iterator.hasNext()) {
                // The first provider whose a.o() returns true ends the search, and the item counts
                // as handled.
                if (((A_2) iterator.next()).a.o()) {
                    providerHandled = true;
                    break;
                }
            }
            boolean selected;
            if (providerHandled) {
                selected = true;
            } else {
                // With no provider match, falls back to the d0 listener, which must be a
                // ToolbarMenuClicker. The item goes to its action bar's window callback with
                // feature id 0, and a null d0 gives false.
                ToolbarMenuListener toolbarListener = toolbar.d0;
                selected = toolbarListener != null ? ((ToolbarMenuClicker) toolbarListener).actionBar.windowCallback.onMenuItemSelected(0, item) : false;
            }
            if (selected) {
                handled = true;
            }
            return handled;
        }
        return handled;
    }

    @Override // compat.DrawerToggleDelegate
    public Context getContext() {
        Activity activity = (Activity) this.target;
        ActionBar actionBar = activity.getActionBar();
        // Prefers the action bar's themed context so lookups such as getHomeAsUpIndicator follow
        // the action bar theme. Without an action bar it falls back to the Activity itself.
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    @Override // network.ApiCallback
    public void onFailure(ApiException apiException) {
        // Every branch logs the exception under its own code string, builds the user message from
        // that same code and the exception, and shows it with the error icon. The branches differ
        // only in code and target type. Kinds 3 and 4 both take a TransactionController but use
        // 641 and 741, and any kind outside 0 to 6 uses ApiRequest and 252.
        switch (this.kind) {
            case 0:
                XmlBuilder.logError("341", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                ComplaintRequest complaintRequest = (ComplaintRequest) this.target;
                BasePage basePage = (BasePage) complaintRequest.page;
                Context context = (Context) complaintRequest.context;
                // getClass only null-checks the page, because buildErrorMessage is called
                // statically and does not receive it.
                basePage.getClass();
                String N2 = BasePage.buildErrorMessage(context, "341", apiException);
                BasePage.showMessage((Context) complaintRequest.context, R.drawable.error, N2);
                return;
            case 1:
                XmlBuilder.logError("441", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                ReportRequest reportRequest = (ReportRequest) this.target;
                BasePage basePage2 = (BasePage) reportRequest.page;
                Context context2 = (Context) reportRequest.context;
                basePage2.getClass();
                String N3 = BasePage.buildErrorMessage(context2, "441", apiException);
                BasePage.showMessage((Context) reportRequest.context, R.drawable.error, N3);
                return;
            case 2:
                XmlBuilder.logError("541", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.target;
                BasePage basePage3 = (BasePage) alertDialogBuilder.page;
                Context context3 = (Context) alertDialogBuilder.context;
                basePage3.getClass();
                String N4 = BasePage.buildErrorMessage(context3, "541", apiException);
                BasePage.showMessage((Context) alertDialogBuilder.context, R.drawable.error, N4);
                return;
            case 3:
                XmlBuilder.logError("641", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                TransactionController transactionController = (TransactionController) this.target;
                BasePage basePage4 = (BasePage) transactionController.basePage;
                Context context4 = (Context) transactionController.context;
                basePage4.getClass();
                String N5 = BasePage.buildErrorMessage(context4, "641", apiException);
                BasePage.showMessage((Context) transactionController.context, R.drawable.error, N5);
                return;
            case 4:
                XmlBuilder.logError("741", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                TransactionController transactionController2 = (TransactionController) this.target;
                BasePage basePage5 = (BasePage) transactionController2.basePage;
                Context context5 = (Context) transactionController2.context;
                basePage5.getClass();
                String N6 = BasePage.buildErrorMessage(context5, "741", apiException);
                BasePage.showMessage((Context) transactionController2.context, R.drawable.error, N6);
                return;
            case 5:
                XmlBuilder.logError("841", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                ComplaintRequest complaintRequest2 = (ComplaintRequest) this.target;
                BasePage basePage6 = (BasePage) complaintRequest2.page;
                Context context6 = (Context) complaintRequest2.context;
                basePage6.getClass();
                String N7 = BasePage.buildErrorMessage(context6, "841", apiException);
                BasePage.showMessage((Context) complaintRequest2.context, R.drawable.error, N7);
                return;
            case 6:
                XmlBuilder.logError("101", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                // Kind 6 reads page and context as typed fields, and builds and shows the message
                // in one statement.
                PaymentRequest paymentRequest = (PaymentRequest) this.target;
                Context context7 = paymentRequest.context;
                paymentRequest.page.getClass();
                BasePage.showMessage(context7, R.drawable.error, BasePage.buildErrorMessage(context7, "101", apiException));
                return;
            default:
                XmlBuilder.logError("252", new Object[]{XmlBuilder.appendMessage(apiException, new StringBuilder("Error: "))}, apiException);
                ApiRequest apiRequest = (ApiRequest) this.target;
                BasePage basePage7 = apiRequest.page;
                Context context8 = apiRequest.context;
                basePage7.getClass();
                String N8 = BasePage.buildErrorMessage(context8, "252", apiException);
                BasePage.showMessage(apiRequest.context, R.drawable.error, N8);
                return;
        }
    }

    @Override // compat.DrawerToggleDelegate
    public boolean isHomeAsUpEnabled() {
        ActionBar actionBar = ((Activity) this.target).getActionBar();
        // Bit value 4 is ActionBar.DISPLAY_HOME_AS_UP. For example, options 0b1110 give true,
        // 0b1010 give false, and a missing action bar gives false.
        return (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) ? false : true;
    }

    /**
     * Calls a() on a V_2 target; kind is ignored.
     */
    @Override
    public void dispatch() {
        ((V_2) this.target).a();
    }

    /**
     * Fixes kind 28 for view-model creation. A null array throws from the Kotlin null check before
     * target is assigned.
     */
    public TaggedListener(Initializer[] initializers) {
        this.kind = 28;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.target = initializers;
    }

    @Override // androidx.lifecycle.Q_2
    public O_2 create(Class modelClass, Extras extras) {
        O_2 viewModel = null;
        // Scans every initializer and keeps the result of the last one whose modelClass equals the
        // request. When two initializers match, both creators run and the second result wins.
        for (Initializer initializer : (Initializer[]) this.target) {
            if (Intrinsics.areEqual(initializer.modelClass, modelClass)) {
                Object created = initializer.creator.invoke(extras);
                // A creator result that is not an O_2 resets viewModel to null, even if an earlier
                // match had already set it.
                viewModel = created instanceof O_2 ? (O_2) created : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // For an unmatched class named Foo, the message reads "No initializer set for given class
        // Foo".
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    @Override // menu.MenuCallback
    public void onMenuChanged(MenuModel menu) {
        // Forwards the change to the ActionMenuView's N callback when one is set; otherwise the
        // change is dropped.
        MenuCallback callback = ((ActionMenuView) this.target).N;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    /**
     * Sends the RequestData target to the client's service as a one-way binder call with
     * transaction code 1 and no reply parcel. It then completes the task with null without waiting
     * for any answer.
     */
    @Override // remote.RemoteCall
    public void sendRequest(Object remoteClient, Object completionSource) {
        try {
            BaseClient client = (RemoteClient) remoteClient;
            TaskSource taskSource = (TaskSource) completionSource;
            x_2 serviceProxy = (ServiceProxy) client.getService();
            Parcel obtain = Parcel.obtain();
            // The interface token from the proxy's c field must come first in the parcel so the
            // receiving side can check it before reading.
            obtain.writeInterfaceToken(serviceProxy.c);
            int marker = ParcelCodes.marker;
            RequestData requestData = (RequestData) this.target;
            // The 0 or 1 flag written before the data lets the reader tell a null request from a
            // present one.
            if (requestData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                requestData.writeToParcel(obtain, 0);
            }
            try {
                serviceProxy.b.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            // setResult is reached only if transact returned normally; a failure skips it and
            // propagates.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions, such as the RemoteException that transact may
            // throw, leave unwrapped without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override // request.ResponseListener
    public void onResponse(String response) {
        // Parses the server reply for a DMRCMNAddRecipient screen. Kind 12 closes its OTP dialog
        // and may fill ifscEdit, kind 14 disables the verify button on success, and every other
        // kind handles the add-beneficiary result, including an OTP step.
        switch (this.kind) {
            case 12:
                DMRCMNAddRecipient addRecipient = (DMRCMNAddRecipient) this.target;
                Log.d(addRecipient.logTag, response);
                // An empty response is only logged and closes the progress indicator.
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        // Keeps only the span from the first '{' to the last '}', so text around
                        // the JSON is dropped; for example, 'ok {"MRRESP":{}} end' keeps just the
                        // braces. A reply without '{' gives substring(-1, …), which throws and is
                        // turned into the server_error dialog by the catch.
                        JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d(addRecipient.logTag, "" + object);
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        // STCODE 0 takes the info path with STMSG. Any other value shows STMSG as
                        // an error, and a missing MRRESP, STCODE or STMSG ends in the catch.
                        if (jsonObject.getInt("STCODE") == 0) {
                            ActionHandler verifyDialog = addRecipient.otpDialog;
                            // otpDialog is null when no OTP dialog was opened, so it is checked
                            // before dismissDialog.
                            if (verifyDialog != null) {
                                verifyDialog.dismissDialog();
                            }
                            DMRCMNBasePage.showInfoDialog(addRecipient, jsonObject.getString("STMSG"));
                            // RNM is optional; when it is present, its value is written into
                            // ifscEdit.
                            if (jsonObject.has("RNM")) {
                                addRecipient.ifscEdit.setText(jsonObject.getString("RNM"));
                            }
                        } else {
                            DMRCMNBasePage.showErrorDialog(addRecipient, jsonObject.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.dismissProgress();
                        DMRCMNBasePage.showErrorDialog(addRecipient, addRecipient.getResources().getString(R.string.server_error));
                    }
                } else {
                    BasePage.dismissProgress();
                }
                return;
            case 14:
                RecipientActionClick recipientActionClick = (RecipientActionClick) this.target;
                DMRCMNAddRecipient recipient = recipientActionClick.recipient;
                Log.d(recipient.logTag, response);
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d(recipient.logTag, "" + object);
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        if (jsonObject.getInt("STCODE") == 0) {
                            // Only a zero STCODE disables the verify button.
                            recipient.verifyButton.setEnabled(false);
                        }
                        // The STMSG toast shows for both zero and non-zero codes; a duration of 1
                        // is Toast.LENGTH_LONG.
                        Toast.makeText(recipient, jsonObject.getString("STMSG"), 1).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DMRCMNBasePage.showErrorDialog(recipient, recipient.getResources().getString(R.string.server_error));
                    }
                } else {
                    BasePage.dismissProgress();
                }
                return;
            default:
                // Stands in for OTP when the reply has none, so otpEdit is cleared instead of
                // keeping older text.
                String fallback = "";
                RecipientActionClick recipientActionClick2 = (RecipientActionClick) this.target;
                DMRCMNAddRecipient recipient2 = recipientActionClick2.recipient;
                Log.d(recipient2.logTag, response);
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress();
                        JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                        Log.d(recipient2.logTag, "" + object);
                        JSONObject jsonObject = object.getJSONObject("MRRESP");
                        if (jsonObject.getInt("STCODE") == 0) {
                            // With OTPREQ equal to 1, RNO is kept in message and a non-cancelable
                            // OTP dialog is opened around otpView. Any other OTPREQ value does
                            // nothing further and shows no dialog.
                            if (jsonObject.has("OTPREQ")) {
                                if (jsonObject.getInt("OTPREQ") == 1) {
                                    recipient2.message = jsonObject.getString("RNO");
                                    recipient2.otpEdit.setText(jsonObject.has("OTP") ? jsonObject.getString("OTP") : fallback);
                                    AlertBuilder otpBuilder = new AlertBuilder(recipient2);
                                    otpBuilder.title = "Add Beneficiary OTP";
                                    otpBuilder.setStyle(ServerConfig.customStyle);
                                    otpBuilder.cancelable = false;
                                    otpBuilder.customView = recipient2.otpView;
                                    recipient2.otpDialog = new ActionHandler(otpBuilder);
                                    recipient2.otpDialog.requestFocus();
                                }
                            } else {
                                // Without OTPREQ, message becomes "0" and the beneficiary list is
                                // rebuilt from scratch, so entries from an earlier reply never
                                // remain.
                                recipient2.message = "0";
                                recipient2.beneficiaries.clear();
                                // STMSG holds either a list of beneficiaries or a single one.
                                Object message = jsonObject.get("STMSG");
                                // An array adds one Beneficiary per element in order, so three
                                // elements give three entries. An STMSG of any other type, such as
                                // a string, leaves the list empty but still reaches the success
                                // dialog.
                                if (message instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                    for (int index = 0; index < jsonArray.length(); index++) {
                                        JSONObject item = jsonArray.getJSONObject(index);
                                        Beneficiary beneficiary = new Beneficiary();
                                        // Each of the seven keys must be present. getString throws
                                        // otherwise, sending control to the catch with the list
                                        // only partly filled.
                                        beneficiary.recipientNo = item.getString("RNO");
                                        beneficiary.recipientId = item.getString("RID");
                                        beneficiary.name = item.getString("RNM");
                                        beneficiary.mobile = item.getString("RMNO");
                                        beneficiary.bankName = item.getString("RBNM");
                                        beneficiary.ifsc = item.getString("RIFSC");
                                        beneficiary.accountNo = item.getString("RACNO");
                                        // ASTATUS is read and discarded, yet a missing or
                                        // non-integer value still throws and aborts the parse.
                                        item.getInt("ASTATUS");
                                        recipient2.beneficiaries.add(beneficiary);
                                    }
                                } else if (message instanceof JSONObject) {
                                    JSONObject item = jsonObject.getJSONObject("STMSG");
                                    Beneficiary beneficiary = new Beneficiary();
                                    beneficiary.recipientNo = item.getString("RNO");
                                    beneficiary.recipientId = item.getString("RID");
                                    beneficiary.name = item.getString("RNM");
                                    beneficiary.mobile = item.getString("RMNO");
                                    beneficiary.bankName = item.getString("RBNM");
                                    beneficiary.ifsc = item.getString("RIFSC");
                                    beneficiary.accountNo = item.getString("RACNO");
                                    item.getInt("ASTATUS");
                                    recipient2.beneficiaries.add(beneficiary);
                                }
                                // Input fields are cleared only on this success path, after the
                                // list has been rebuilt.
                                recipient2.mobileEdit.setText("");
                                recipient2.accountEdit.setText("");
                                recipient2.bankSearch.setText("");
                                recipient2.customerEdit.setText("");
                                recipient2.ifscEdit.setText("");
                                recipient2.otpEdit.setText("");
                                // Builds a non-cancelable success dialog with only a positive
                                // button, so the user must press it to leave.
                                DialogBuilder dialogBuilder = new DialogBuilder(recipient2, 1);
                                dialogBuilder.setStyle(ServerConfig.successStyle);
                                dialogBuilder.setMessage("Beneficiary added successfully");
                                dialogBuilder.setColor(2131099771);
                                dialogBuilder.setIcon(2131231036);
                                dialogBuilder.dialog.setCancelable(false);
                                dialogBuilder.setPositiveText(recipient2.getString(2131886281));
                                dialogBuilder.showPositiveButton();
                                dialogBuilder.hideNegativeButton();
                                // The positive button gets a new ResponseHandler with kind 15 and
                                // this listener as its target.
                                dialogBuilder.setPositiveListener(new ResponseHandler(15, this));
                                dialogBuilder.show();
                            }
                        } else {
                            // A non-zero STCODE shows STMSG as the error text and leaves the list
                            // and the fields untouched.
                            String string = jsonObject.getString("STMSG");
                            recipient2.getClass();
                            DMRCMNBasePage.showErrorDialog(recipient2, string);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DMRCMNBasePage.showErrorDialog(recipient2, recipient2.getResources().getString(R.string.server_error));
                    }
                } else {
                    BasePage.dismissProgress();
                }
                return;
        }
    }

    @Override // compat.DrawerToggleDelegate
    public Drawable getHomeAsUpIndicator() {
        // Reads homeAsUpIndicator through the actionBarStyle attribute in the themed context from
        // getContext. The TypedArray is recycled after one read, and the result is null when the
        // theme defines no indicator.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        return drawable;
    }

    /**
     * Fixes kind 21 and stores a new ActionCallback around the field. The call with the message
     * "editText cannot be null" runs before target is assigned.
     */
    public TaggedListener(EditText editText) {
        this.kind = 21;
        A1_2.e("editText cannot be null", editText);
        this.target = new ActionCallback(editText);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
