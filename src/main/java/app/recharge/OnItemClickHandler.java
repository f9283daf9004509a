/*
 * Handles list item clicks for two kinds of dialog, with owner and dialog stored loosely typed and
 * cast according to kind. Kind 0 takes a circle chosen in the Prepaid screen's dialog, queues a
 * plan request for that circle and the screen's stored service id, and closes the dialog. Any
 * other kind forwards the click to an alert's listener.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BasePage;
import com.belvador.dashboard.Prepaid;

import app.util.AppConfig;
import app.alert.AlertParams;
import app.alert.DialogHolder;
import app.model.CircleItem;
import app.tasks.ConfigBuilder;

public final class OnItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Holds a Prepaid activity for kind 0 and an AlertParams for any other kind. A mismatched pair
     * fails with ClassCastException when a click arrives.
     */
    public final Object owner;
    public final Object dialog;

    public OnItemClickHandler(Object owner, int kind, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                Prepaid prepaid = (Prepaid) this.owner;
                String circle = ((CircleItem) prepaid.dialogAdapter.getItem(position)).name;
                try {
                    BasePage.showProgressDialog(prepaid);
                    // The request XML carries the trimmed mobile number and SMS password, the
                    // stored service id and the chosen circle name. It is wrapped as a
                    // GetSimplePlan SOAP call before being turned into bytes.
                    byte[] bytesToSend = BasePage.buildSoapRequest("<MRREQ><REQTYPE>GSPLAN</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><SERID>" + prepaid.pendingValue + "</SERID><CIRCLE>" + circle + "</CIRCLE></MRREQ>", "GetSimplePlan").getBytes();
                    ConfigBuilder configBuilder = AppConfig.postRequest("https://api.service.example/mRechargewsa/OtherService.asmx");
                    configBuilder.contentType = "application/soap+xml";
                    configBuilder.body = bytesToSend;
                    configBuilder.tag = "GetSimplePlan";
                    configBuilder.priority = 3;
                    // The reply is handled later by PrepaidResponseHandler; the dialog is dismissed
                    // below without waiting for it.
                    configBuilder.build().enqueue(new PrepaidResponseHandler(prepaid));
                } catch (Exception e) {
                    // Any failure while building or queuing the request only prints a trace, and
                    // the list dialog is still dismissed below.
                    e.printStackTrace();
                }
                ((Dialog) this.dialog).dismiss();
                break;
            default:
                AlertParams alertParams = (AlertParams) this.owner;
                // The listener receives the alert's dialog and the clicked position. Lists that
                // are not single-choice close after the click, while single-choice lists stay
                // open.
                alertParams.onClickListener.onClick(((DialogHolder) this.dialog).dialog, position);
                if (!alertParams.isSingleChoice) {
                    ((DialogHolder) this.dialog).dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
