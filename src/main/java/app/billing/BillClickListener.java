/*
 * Handles taps on the dynamic bill form. It reads each form field from the OSerDynamicDetail
 * screen held in owner.target, checks the fields that must be filled, and joins fieldId|value
 * pairs with "$". With type 0 the joined string becomes a SOAP envelope that is stored on the
 * screen's soapRequest and queued as a SoapRequest of kind 1. That request's getBody reads the
 * envelope back through this listener's owner. Any other type adds an SMS PIN check when it is
 * switched on, then either starts the location permission flow or shows a confirm dialog whose
 * CONFIRM listener receives the joined string.
 */
package app.billing;

import app.callbacks3.ResponseHandler;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import app.model.FormField;

import app.callbacks.DialogClickListener;
import app.callbacks4.ActionCallback;
import app.dialogs.DialogActionListener;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import config.ServerConfig;
import app.util.AppConfig;
import registerReceiver.XmlBuilder;
import logging.ErrorLogger;
import network.NetworkRequest;
import retry.RetryPolicy;

/**
 * The type given at construction picks the handler: 0 sends the verify request at once, and any
 * other value validates, then asks the user to confirm.
 */
public final class BillClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Both branches cast owner.target to OSerDynamicDetail. SoapRequest kind 1 also reaches the
     * screen through this field, so the target must be that screen.
     */
    public final ResponseHandler owner;

    public BillClickListener(ResponseHandler owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int v = this.type;

        switch (v) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                OSerDynamicDetail detail = (OSerDynamicDetail) this.owner.target;
                // Controls are found under this container by tag: text fields as "txtField" plus
                // fieldId, spinners as "spinner" plus fieldId. The form builder must use those
                // same tag names, or the lookups return null.
                ViewGroup vg = (ViewGroup) detail.findViewById(2131296648);
                for (int i = 0; i < detail.itemList.size(); i++) {
                    // Fields typed "master" or "choice", in any letter case, are read as spinners;
                    // every other type is read as a text field.
                    if (!((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("master")
                            && !((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("choice")) {
                        EditText txt = (EditText) vg.findViewWithTag("txtField" + ((FormField) detail.itemList.get(i)).fieldId);
                        // Here required == 1 marks a field that must be filled. The first empty
                        // one stops the whole submit, with an alert naming its label, so nothing
                        // is sent.
                        if (((FormField) detail.itemList.get(i)).required == 1 && XmlBuilder.textLength(txt) <= 0) {
                            BasePage.showAlert(detail, 2131230943, "Enter " + ((FormField) detail.itemList.get(i)).label);
                            return;
                        }
                        // Each field adds "fieldId|value$". For example, fields 7 and 9 holding
                        // "123" and "A" give "7|123$9|A$".
                        sb.append(((FormField) detail.itemList.get(i)).fieldId);
                        sb.append("|");
                        sb.append(txt.getText().toString());
                    } else {
                        Spinner spn = (Spinner) vg.findViewWithTag("spinner" + ((FormField) detail.itemList.get(i)).fieldId);
                        // Spinner position 0 counts as no choice, so a required spinner must have
                        // something other than its first entry selected.
                        if (((FormField) detail.itemList.get(i)).required == 1 && spn.getSelectedItemPosition() == 0) {
                            BasePage.showAlert(detail, 2131230943, "Select " + ((FormField) detail.itemList.get(i)).label);
                            return;
                        }
                        sb.append(((FormField) detail.itemList.get(i)).fieldId);
                        sb.append("|");
                        // The SpinnerItem's value is sent, not its label, so the spinner's adapter
                        // must hold SpinnerItem objects or this cast fails.
                        sb.append(((SpinnerItem) spn.getSelectedItem()).value);
                    }
                    sb.append("$");
                }
                // With an empty item list the builder stays empty, and nothing is sent and no
                // alert shows.
                if (!sb.toString().isEmpty()) {
                    try {
                        BasePage.clearErrors(detail);
                        // Drops the trailing "$", so "7|123$9|A$" becomes "7|123$9|A".
                        String reqstr = sb.toString().substring(0, sb.length() - 1);
                        if (BasePage.isNetworkAvailable(detail)) {
                            // The result of AppConfig.buildDataRequest is kept on the screen and
                            // then wrapped as the UB_VerifyBill envelope. It combines the "UBVB"
                            // code, the service id, the field string and the static longitude,
                            // latitude and accuracy.
                            detail.encryptedServiceId = AppConfig.buildDataRequest("UBVB", detail.serviceId,
                                    reqstr, OSerDynamicDetail.longitude, OSerDynamicDetail.latitude, OSerDynamicDetail.accuracy);
                            // The envelope must be stored on detail.soapRequest before the request
                            // is queued, because SoapRequest kind 1 builds its body from this
                            // field and not from a constructor argument.
                            detail.soapRequest = detail.basePage
                                    .buildSoapEnvelope(detail.encryptedServiceId, "UB_VerifyBill");
                            NetworkRequest request = new SoapRequest(this, ServerConfig.baseUrl + "service.asmx",
                                    new ActionCallback(5, this, vg, false),
                                    new ResponseHandler(10, this), 1);
                            request.retryPolicy = new RetryPolicy(60000);
                            // The request is added to the shared queue from AppController under
                            // the tag "billVerify_req".
                            AppController.getInstance().addToRequestQueue(request, "billVerify_req");
                        } else {
                            // When no network is reported, only an alert is shown and no request
                            // is built.
                            BasePage.showAlert(detail, 2131230943,
                                    detail.getResources().getString(2131886214));
                        }
                    } catch (Exception ex) {
                        // Any exception while building or queueing is printed and logged; the user
                        // gets no alert.
                        ex.printStackTrace();
                        ErrorLogger.log(ex);
                    }
                }
                return;
            }
            // Builds the same "fieldId|value$" string as type 0, but tests the boolean mandatory
            // flag instead of required == 1. It does not strip the trailing "$".
            default: {
                StringBuilder sb = new StringBuilder();
                OSerDynamicDetail detail = (OSerDynamicDetail) this.owner.target;
                ViewGroup vg = (ViewGroup) detail.findViewById(2131296648);
                for (int i = 0; i < detail.itemList.size(); i++) {
                    if (!((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("master")
                            && !((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("choice")) {
                        EditText txt = (EditText) vg.findViewWithTag("txtField" + ((FormField) detail.itemList.get(i)).fieldId);
                        if (((FormField) detail.itemList.get(i)).mandatory && XmlBuilder.textLength(txt) <= 0) {
                            BasePage.showAlert(detail, 2131230943, "Enter " + ((FormField) detail.itemList.get(i)).label);
                            return;
                        }
                        sb.append(((FormField) detail.itemList.get(i)).fieldId);
                        sb.append("|");
                        sb.append(txt.getText().toString());
                    } else {
                        Spinner spn = (Spinner) vg.findViewWithTag("spinner" + ((FormField) detail.itemList.get(i)).fieldId);
                        if (((FormField) detail.itemList.get(i)).mandatory && spn.getSelectedItemPosition() == 0) {
                            BasePage.showAlert(detail, 2131230943, "Select " + ((FormField) detail.itemList.get(i)).label);
                            return;
                        }
                        sb.append(((FormField) detail.itemList.get(i)).fieldId);
                        sb.append("|");
                        sb.append(((SpinnerItem) spn.getSelectedItem()).value);
                    }
                    sb.append("$");
                }
                // When AppConfig.smsPinRequired is set, the field tagged "txtFieldSMSPin" must
                // pass BasePage.validateSmsPin. On failure the alert shows BasePage.errorMessage
                // and focus moves to the PIN field.
                if (AppConfig.smsPinRequired) {
                    EditText txtPinField = (EditText) vg.findViewWithTag("txtFieldSMSPin");
                    String pin = txtPinField.getText().toString();
                    if (!BasePage.validateSmsPin(detail, pin)) {
                        BasePage.showAlert(detail, 2131230943, BasePage.errorMessage);
                        txtPinField.requestFocus();
                        return;
                    }
                }
                // Without a known location, ask for it before confirming.
                if (OSerDynamicDetail.longitude.isEmpty() && OSerDynamicDetail.latitude.isEmpty()
                        && OSerDynamicDetail.accuracy.isEmpty()) {
                    // This branch runs only when all three location values are empty; if any one
                    // is set, the dialog opens. Here, if hasPendingConfirm is false, the
                    // permissions are requested with code 1; otherwise checkLocationPermission
                    // runs. Either way this tap ends without a dialog.
                    if (!BasePage.hasPendingConfirm(detail, detail.permissions)) {
                        ActivityCompat.requestPermissions(detail, detail.permissions, 1);
                    } else {
                        detail.checkLocationPermission();
                    }
                } else {
                    // The dialog text is built from "label:value" lines by reading the controls
                    // again instead of reusing sb.
                    StringBuilder confirmDetail = new StringBuilder();
                    ViewGroup vRoot = (ViewGroup) detail.findViewById(2131296648);
                    for (int i = 0; i < detail.itemList.size(); i++) {
                        String val;
                        if (!((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("master")
                                && !((FormField) detail.itemList.get(i)).fieldType.equalsIgnoreCase("choice")) {
                            EditText txt = (EditText) vRoot.findViewWithTag("txtField" + ((FormField) detail.itemList.get(i)).fieldId);
                            confirmDetail.append(((FormField) detail.itemList.get(i)).label);
                            confirmDetail.append(":");
                            val = txt.getText().toString();
                        } else {
                            Spinner spn = (Spinner) vRoot.findViewWithTag("spinner" + ((FormField) detail.itemList.get(i)).fieldId);
                            confirmDetail.append(((FormField) detail.itemList.get(i)).label);
                            confirmDetail.append(":");
                            val = ((SpinnerItem) spn.getSelectedItem()).value;
                        }
                        confirmDetail.append(val);
                        confirmDetail.append("\n");
                        // Rewritten on every pass, so the last pass keeps the full text minus its
                        // final newline, e.g. "Amount:50\nRef:A1". With no fields, confirmMessage
                        // keeps its earlier value.
                        detail.confirmMessage = confirmDetail.toString()
                                .substring(0, confirmDetail.length() - 1);
                    }

                    // The builder is kept on detail.dialogBuilder and replaces any earlier one.
                    detail.dialogBuilder = new AlertDialog.Builder(detail);
                    detail.dialogBuilder.setTitle(2131886153);
                    detail.dialogBuilder.setIcon(2131230907);
                    detail.dialogBuilder.setMessage(detail.confirmMessage);
                    // sb is handed over still ending in "$", unlike the trimmed string that type 0
                    // sends.
                    detail.dialogBuilder.setPositiveButton("CONFIRM",
                            new DialogClickListener(this, 6, sb));
                    detail.dialogBuilder.setNegativeButton("CANCEL",
                            new DialogActionListener(11));
                    detail.dialogBuilder.show();
                }
                return;
            }
        }
    }
}
