/*
 * A single callback object whose role depends on the delegate and flag set by the constructor
 * used. The delegate may be a CountDownLatch for dialog answers, a toolbar menu callback, a
 * KeyHandler, a recipient screen receiving network replies, bottom sheet inset state, a
 * StringBuilder for joining selections, or a task holder. Each interface method casts the delegate
 * to the type it needs, so a handler works only for the callbacks that match its constructor. The
 * flag is reused per role: reentry guard, answer, first-item marker or enable switch.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.norvalia.BasePage;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import compat.ToolbarMenuCallback;
import completion.TaskCallback;
import dispatch.MainThreadCallback;
import dispatch.ViewHelper;
import errors.NetworkError;
import geometry.EdgeInsets;
import insets.InsetsHolder;
import insets.WindowInsetsState;
import listener.InsetsListener;
import listener.ViewPaddingState;
import listener.ViewUtils;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPopup;
import remote.TaskRequest;
import requests.ResponseListener;
import selection.ItemSelection;
import selection.ItemSelectionListener;
import tasks.ServiceClient;
import tasks.TaskHolder;
import tasks.TaskListener;
import text.KeyHandler;
import widget.ToolbarMenuPresenter;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class ResponseHandler implements InsetsListener, ResponseListener, MenuCallback, TaskListener, ItemSelectionListener {
    public boolean flag = false;
    public final Object delegate;

    /**
     * Pairs with the dialog listeners: with a count of 1, a single countDown releases any thread
     * awaiting the latch.
     */
    public ResponseHandler() {
        this.delegate = new CountDownLatch(1);
    }

    @Override // menu.MenuCallback
    public void onMenuClosed(MenuModel menuModel, boolean z2) {
        // The flag guards against reentry. A close triggered while this one runs returns at once,
        // and the flag is cleared again at the end.
        if (this.flag) {
            return;
        }
        this.flag = true;
        ToolbarMenuCallback callback = (ToolbarMenuCallback) this.delegate;
        // When the toolbar's menu view is absent, only the panel-closed callback below runs.
        ActionMenuView menuView = callback.toolbarHost.toolbar.s;
        if (menuView != null) {
            ToolbarMenuPresenter presenter = ToolbarMenuPresenter.of(menuView);
            if (presenter != null) {
                // Closes the presenter's menus, then dismisses its popup window if one is still
                // showing.
                presenter.closeMenus();
                MenuPopup popup = presenter.popup;
                if (popup != null && popup.isShowing()) {
                    popup.popupWindow.dismiss();
                }
            }
        }
        // Notifies the window callback with id 108, the same id onMenuOpened uses, after the popup
        // is gone.
        callback.windowCallback.onPanelClosed(108, menuModel);
        this.flag = false;
    }

    public boolean isFlagSet() {
        return this.flag;
    }

    public boolean handleKeyEvent(CharSequence charSequence, int i) {
        // Rejects a null text or an index outside 0 to length. An index equal to the text length
        // is accepted.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        KeyHandler keyHandler = (KeyHandler) this.delegate;
        // With no KeyHandler, the flag is the answer.
        if (keyHandler == null) {
            return isFlagSet();
        }
        // evaluate returning 0 gives true, 1 gives false, and any other value falls back to the
        // flag.
        int i2 = keyHandler.evaluate(charSequence, i);
        if (i2 != 0) {
            return i2 != 1 ? isFlagSet() : false;
        }
        return true;
    }

    /**
     * Builds an M1_2 from this handler, the name and the boxed default, with type tag 0.
     * stringFlag uses tag 3 and booleanFlag tag 1.
     */
    public M1_2 longFlag(String name, long defaultValue) {
        Long value = defaultValue;
        Object defaults = M1_2.g;
        return new M1_2(this, name, value, 0);
    }

    @Override // menu.MenuCallback
    public boolean onMenuOpened(MenuModel menuModel) {
        ((ToolbarMenuCallback) this.delegate).windowCallback.onMenuOpened(108, menuModel);
        return true;
    }

    @Override // requests.ResponseListener
    public void handleError(NetworkError networkError) {
        int errorCode = networkError.errorCode;
        DMRCMNAddRecipient dmrcmnAddRecipient = (DMRCMNAddRecipient) this.delegate;
        String tag;
        StringBuilder sb;
        // A nonzero errorCode also logs the code and error body. errorDetail is logged in both
        // cases.
        if (errorCode != 0) {
            String str = dmrcmnAddRecipient.logTag;
            androidx.fragment.app.W_2.t(new StringBuilder("onError errorCode : "), networkError.errorCode, str);
            String str2 = dmrcmnAddRecipient.logTag;
            StringBuilder p2 = new StringBuilder("onError errorBody : ");
            androidx.fragment.app.W_2.s(networkError.errorBody, str2, p2);
            tag = dmrcmnAddRecipient.logTag;
            sb = new StringBuilder("onError errorDetail : ");
        } else {
            tag = dmrcmnAddRecipient.logTag;
            sb = new StringBuilder("onError errorDetail : ");
        }
        androidx.fragment.app.W_2.s(networkError.errorDetail, tag, sb);
        // After logging, the progress dialog closes and a fixed error string resource is shown on
        // the recipient screen.
        BasePage.closeProgressDialog();
        DMRCMNBasePage.showErrorDialog(dmrcmnAddRecipient, dmrcmnAddRecipient.getResources().getString(2131886227));
    }

    public M1_2 stringFlag(String name, String defaultValue) {
        Object defaults = M1_2.g;
        return new M1_2(this, name, defaultValue, 3);
    }

    @Override // listener.InsetsListener
    public WindowInsetsState applyWindowInsets(View view, WindowInsetsState windowInsetsState, ViewPaddingState viewPaddingState) {
        EdgeInsets insets;
        InsetsHolder insetsHolder = windowInsetsState.holder;
        EdgeInsets insetsF = insetsHolder.getInsets(7);
        EdgeInsets insetsF2 = insetsHolder.getInsets(32);
        listener.SheetInsets bottomSheetBehavior = (listener.SheetInsets) this.delegate;
        // Records the top of the first inset set before any padding is computed.
        bottomSheetBehavior.O = insetsF.top;
        boolean zIsLayoutRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // When G is set, bottom padding becomes the current bottom inset plus the saved bottom
        // padding. For example, inset 48 and saved padding 16 give 64. Otherwise the view's
        // present bottom padding is kept.
        if (bottomSheetBehavior.G) {
            int i = windowInsetsState.getBottomInset();
            bottomSheetBehavior.N_3 = i;
            insets = insetsF2;
            paddingBottom = i + viewPaddingState.bottom;
        } else {
            insets = insetsF2;
        }
        if (bottomSheetBehavior.H) {
            // Under RTL the saved start and end paddings swap, so each physical side gets its own
            // saved padding plus the matching inset.
            paddingLeft = (zIsLayoutRtl ? viewPaddingState.end : viewPaddingState.start) + insetsF.left;
        }
        if (bottomSheetBehavior.I) {
            paddingRight = (zIsLayoutRtl ? viewPaddingState.start : viewPaddingState.end) + insetsF.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean z2 = false;
        // A margin is changed only when it differs from its inset. setLayoutParams runs once, and
        // only if something changed, which avoids a needless layout request.
        if (bottomSheetBehavior.K && marginLayoutParams.leftMargin != insetsF.left) {
            marginLayoutParams.leftMargin = insetsF.left;
            z2 = true;
        }
        if (bottomSheetBehavior.L && marginLayoutParams.rightMargin != insetsF.right) {
            marginLayoutParams.rightMargin = insetsF.right;
            z2 = true;
        }
        if (bottomSheetBehavior.M_3 && marginLayoutParams.topMargin != insetsF.top) {
            marginLayoutParams.topMargin = insetsF.top;
            z2 = true;
        }
        if (z2) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is left as it is; only left, right and bottom are replaced.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // With the flag set, E takes the bottom of the second inset set. N() then runs if G or the
        // flag is set.
        if (this.flag) {
            bottomSheetBehavior.E = insets.bottom;
        }
        if (bottomSheetBehavior.G || this.flag) {
            bottomSheetBehavior.N();
        }
        return windowInsetsState;
    }

    @Override // selection.ItemSelectionListener
    public void onItemSelected(ItemSelection itemSelection, int i) {
        // The flag marks the first item, which gets no separator. Each later index is preceded by
        // ", ". For example, selections 2, 5 and 7 produce "2, 5, 7".
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.delegate).append(", ");
        }
        ((StringBuilder) this.delegate).append(i);
    }

    public M1_2 booleanFlag(String name, boolean defaultValue) {
        Boolean value = defaultValue;
        Object defaults = M1_2.g;
        return new M1_2(this, name, value, 1);
    }

    @Override // tasks.TaskListener
    public void onTask(Object obj, Object obj2) {
        TaskRequest taskRequest = (TaskRequest) obj;
        TaskCallback taskCallback = (TaskCallback) obj2;
        // Requests run only while the flag is set. A null client skips the request without calling
        // the callback. A RuntimeException from execute is reported through the callback's fail.
        if (this.flag) {
            MainThreadCallback mainThreadCallback = new MainThreadCallback(taskCallback);
            try {
                ServiceClient client = (ServiceClient) ((TaskHolder) this.delegate).client;
                if (client != null) {
                    taskRequest.execute(client, mainThreadCallback);
                }
            } catch (RuntimeException e) {
                taskCallback.fail(e);
            }
        }
    }

    @Override // requests.ResponseListener
    public void handleResponse(String str) {
        Log.d(((DMRCMNAddRecipient) this.delegate).logTag, str);
        try {
            // An empty reply only closes the progress dialog.
            if (!str.isEmpty()) {
                BasePage.closeProgressDialog();
                // Keeps only the text from the first "{" to the last "}" before parsing. A reply
                // without a "{" makes substring throw, and the catch shows the generic error.
                String strSubstring = str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1);
                JSONObject jSONObject = new JSONObject(strSubstring);
                Log.d("TAG", "" + jSONObject);
                JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                // STCODE 0 means success and stores OTPREF as pendingNumber. Then, with the flag
                // set, only a notice is shown. Otherwise OTPREQ 1 opens the verify dialog, and any
                // other OTPREQ value calls verifyBeneficiary at once with the stored reference.
                if (jSONObject2.getInt("STCODE") == 0) {
                    ((DMRCMNAddRecipient) this.delegate).pendingNumber = jSONObject2.getString("OTPREF");
                    if (this.flag) {
                        DMRCMNBasePage.showInfoDialog((DMRCMNAddRecipient) this.delegate, "OTP Send Successfully");
                    } else if (jSONObject2.getInt("OTPREQ") == 1) {
                        ((DMRCMNAddRecipient) this.delegate).showVerifyDialog();
                    } else {
                        DMRCMNAddRecipient dMRCMNAddRecipient = (DMRCMNAddRecipient) this.delegate;
                        dMRCMNAddRecipient.verifyBeneficiary(dMRCMNAddRecipient.mobileText, dMRCMNAddRecipient.nameText, dMRCMNAddRecipient.accountText, dMRCMNAddRecipient.pendingNumber, "", "", 2);
                    }
                } else {
                    // Any nonzero STCODE shows the server's STMSG text as the error.
                    DMRCMNBasePage.showErrorDialog((DMRCMNAddRecipient) this.delegate, jSONObject2.getString("STMSG"));
                }
            } else {
                BasePage.closeProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A missing JSON key or a parse failure lands here and shows the same fixed error
            // resource that handleError uses.
            DMRCMNBasePage.showErrorDialog((DMRCMNAddRecipient) this.delegate, ((DMRCMNAddRecipient) this.delegate).getResources().getString(2131886227));
        }
    }

    public ResponseHandler(KeyHandler keyHandler, boolean z2) {
        // Chains to the Object constructor to store the KeyHandler, then sets the flag used as the
        // fallback answer.
        this(keyHandler);
        this.flag = z2;
    }

    public ResponseHandler(Uri uri, boolean z2, boolean z3) {
        this.delegate = uri;
        this.flag = z2;
    }

    public ResponseHandler(Object obj) {
        this.delegate = obj;
    }

    public ResponseHandler(Object obj, boolean z2) {
        this.delegate = obj;
        this.flag = z2;
    }

    /**
     * The flag starts true so that the first appended index gets no separator.
     */
    public ResponseHandler(StringBuilder sb) {
        this.delegate = sb;
        this.flag = true;
    }

    /**
     * Only the TaskHolder is kept. The flag starts true, so onTask runs requests until it is
     * cleared.
     */
    public ResponseHandler(ViewHelper viewHelper, TaskHolder taskHolder) {
        this.delegate = taskHolder;
        this.flag = true;
    }
}
