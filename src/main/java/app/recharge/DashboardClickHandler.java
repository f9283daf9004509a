/*
 * One click listener type serves three unrelated buttons, and the constructor used fixes the mode:
 * 0 for complaint registration, 1 for android:onClick-style dispatch by method name, and 2 for OTP
 * submission. The generic Object fields hold different things per mode and are cast back on each
 * click, so one field means different things in different modes. Mode 0 checks the complaint type
 * spinner, the description and an optional extra input, then sends an ApiRequest. Mode 1 finds a
 * public method on the view's context chain, caches it and invokes it. Mode 2 checks the OTP text
 * and hands it to OtpPresenter.
 */
package app.recharge;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.belvador.dashboard.ComplaintRegister;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.AppConfig;
import app.handler.ActionHandler;
import logging.ErrorLogger;
import pager.OtpPresenter;
import pager.OtpRequest;
import app.callbacks2.ApiRequest;
import registerReceiver.XmlBuilder;

public final class DashboardClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructors to 0, 1 or 2. onClick treats any value other than 0 and 1 as
     * the OTP path.
     */
    public final int $switching_field;
    /**
     * In modes 0 and 2, the owning screen or presenter. In mode 1, null until the first click,
     * then the context that declares the found method.
     */
    public Object passbook;
    /**
     * Mode 0: the description box. Mode 1: the method name. Mode 2: the OTP box.
     */
    public final Object receipt_Status;
    /**
     * Mode 0: the validation box. Mode 1: the cached Method, null until the first lookup. Mode 2:
     * the OtpRequest.
     */
    public Object statement;
    /**
     * Mode 0: the complaint type spinner. Mode 1: the view whose context is searched. Mode 2: the
     * loading button.
     */
    public final View view;
    /** Mode 0's activity, description box and validation box under the names DialogClickHandler
     * reads. */
    public Object handler;
    public Object data;
    public Object method;

    /**
     * The method name is resolved only on the first click, so a missing method shows up then as an
     * IllegalStateException.
     */
    public DashboardClickHandler(View view, String methodName) {
        this.$switching_field = 1;
        this.view = view;
        this.receipt_Status = methodName;
    }


    public DashboardClickHandler(ComplaintRegister complaintRegister, Spinner spinner, EditText descriptionEdit, EditText validationEdit) {
        this.$switching_field = 0;
        this.passbook = complaintRegister;
        this.view = spinner;
        this.receipt_Status = descriptionEdit;
        this.statement = validationEdit;
        this.handler = complaintRegister;
        this.data = descriptionEdit;
        this.method = validationEdit;
    }

    public DashboardClickHandler(OtpPresenter otpValidationActivity, EditText editText, LoadingButton loadingButton, OtpRequest otpRequest) {
        this.$switching_field = 2;
        this.passbook = otpValidationActivity;
        this.receipt_Status = editText;
        this.view = loadingButton;
        this.statement = otpRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        Spinner switch_List;
        EditText cast_Instance;
        switch (this.$switching_field) {
            case 0:
                switch_List = (Spinner) view2;
                // The spinner's "Select" entry counts as no choice, in any letter case.
                if (switch_List.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    BasePage.showMessage((ComplaintRegister) this.passbook, 2131230943, ((ComplaintRegister) this.passbook).getResources().getString(2131886719));
                    switch_List.requestFocus(0);
                    return;
                }
                cast_Instance = (EditText) this.receipt_Status;
                if (XmlBuilder.textLength(cast_Instance) == 0) {
                    BasePage.showMessage((ComplaintRegister) this.passbook, 2131230943, ((ComplaintRegister) this.passbook).getResources().getString(2131886718));
                    cast_Instance.requestFocus();
                    return;
                }
                // The validation box is checked only when AppConfig.inputCheckEnabled is on;
                // otherwise its content is ignored.
                if (AppConfig.inputCheckEnabled) {
                    EditText editText = (EditText) this.statement;
                    if (!BasePage.isValidInput((ComplaintRegister) this.passbook, editText.getText().toString())) {
                        BasePage.showMessage((ComplaintRegister) this.passbook, 2131230943, BasePage.invalidInputMessage);
                        editText.requestFocus();
                        return;
                    }
                }
                ((ComplaintRegister) this.passbook).complaintText = cast_Instance.getText().toString();
                ComplaintRegister cr_passbook = (ComplaintRegister) this.passbook;
                String selectedType = switch_List.getSelectedItem().toString();
                // The text and the type id are stored on the screen first and then read back from
                // it as the request arguments.
                cr_passbook.complaintTypeId = (String) ((ComplaintRegister) this.passbook).complaintTypeMap.get(selectedType);
                try {
                    if (BasePage.isNetworkAvailable((ComplaintRegister) this.passbook)) {
                        // ApiRequest gets the type id and the text, an ActionHandler with tag 21
                        // around this listener for the reply, and the operation name
                        // ComplaintRegister.
                        new ApiRequest((ComplaintRegister) this.passbook, new ActionHandler(21, this), ((ComplaintRegister) this.passbook).complaintTypeId, ((ComplaintRegister) this.passbook).complaintText).send("ComplaintRegister");
                    } else {
                        BasePage.showMessage((ComplaintRegister) this.passbook, 2131230943, ((ComplaintRegister) this.passbook).getResources().getString(2131886214));
                    }
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return;
                }
            case 1:
                // Looks up the android:onClick method on the view's context chain once, then invokes it
                if (((Method) this.statement) == null) {
                    Context call_Context = view2.getContext();
                    while (true) {
                        if (call_Context == null) {
                            int id = view2.getId();
                            String idSuffix;
                            // A view with no id (-1) gets no suffix in the error text; otherwise
                            // its resource entry name is added.
                            if (id == -1) {
                                idSuffix = "";
                            } else {
                                idSuffix = " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                            }
                            throw new IllegalStateException("Could not find method " + ((String) this.receipt_Status) + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + view2.getClass() + idSuffix);
                        }
                        if (!call_Context.isRestricted()) {
                            try {
                                // getMethod finds only public methods, inherited ones included. A
                                // NoSuchMethodException just moves the search on to the base
                                // context.
                                Method method_Call = call_Context.getClass().getMethod((String) this.receipt_Status, View.class);
                                if (method_Call != null) {
                                    this.statement = method_Call;
                                    this.passbook = call_Context;
                                    break;
                                }
                            } catch (NoSuchMethodException unused) {
                            }
                        }
                        // A context that is not a ContextWrapper ends the chain, and the next loop
                        // pass throws.
                        if (call_Context instanceof ContextWrapper) {
                            call_Context = ((ContextWrapper) call_Context).getBaseContext();
                        } else {
                            call_Context = null;
                        }
                    }
                }
                try {
                    ((Method) this.statement).invoke((Context) this.passbook, view);
                    return;
                } catch (IllegalAccessException receipt_Error) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", receipt_Error);
                } catch (InvocationTargetException statement_Info) {
                    throw new IllegalStateException("Could not execute method for android:onClick", statement_Info);
                }
            default:
                String input_Stream_Key = ((EditText) this.receipt_Status).getText().toString();
                // Empty OTP text shows an error dialog and leaves the button untouched. Text of
                // only spaces counts as entered.
                if (input_Stream_Key.isEmpty()) {
                    new DMRCMNBasePage();
                    DMRCMNBasePage.showErrorDialog(((OtpPresenter) this.passbook).context, "Enter OTP");
                } else {
                    LoadingButton loadingButton = (LoadingButton) this.view;
                    // h is called on the button before the network check. a is called only on the
                    // offline path. On the online path the button is passed on to submitRtoOtp.
                    loadingButton.h();
                    try {
                        if (BasePage.isNetworkAvailable(((OtpPresenter) this.passbook).context)) {
                            // Sends the typed OTP together with the data of the stored OtpRequest.
                            OtpPresenter.submitRtoOtp((OtpPresenter) this.passbook, ((OtpRequest) this.statement).data, loadingButton, input_Stream_Key);
                        } else {
                            new DMRCMNBasePage();
                            DMRCMNBasePage.showErrorDialog(((OtpPresenter) this.passbook).context, ((OtpPresenter) this.passbook).context.getResources().getString(2131886214));
                            loadingButton.a();
                        }
                    } catch (Exception confirm_Request) {
                        confirm_Request.printStackTrace();
                    }
                }
                return;
        }
    }
}
