/*
 * Sends a topup request action from the buttons of TopupRemarksDialog. Type 0, attached to the
 * approve button, reads the remarks field and sends action "9"; any other type, attached to the
 * reject button, sends action "1".
 */
package app.recharge;

import android.view.View;

public final class TopupClickListener implements View.OnClickListener {
    public final int type;
    public final TopupRemarksDialog owner;

    public TopupClickListener(TopupRemarksDialog topupRemarksDialog, int type) {
        this.type = type;
        this.owner = topupRemarksDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TopupRemarksDialog topupRemarksDialog = this.owner;
                // The typed remarks are saved on the dialog before the request is sent, so a later
                // reject click reuses them.
                topupRemarksDialog.remarks = topupRemarksDialog.remarksInput.getText().toString();
                topupRemarksDialog.requestTopup(topupRemarksDialog.title, topupRemarksDialog.subtitle, topupRemarksDialog.remarks, "9");
                return;
            }
            default: {
                TopupRemarksDialog topupRemarksDialog = this.owner;
                // Uses the stored remarks, not the field, so they are null unless an approve click
                // stored them first.
                topupRemarksDialog.requestTopup(topupRemarksDialog.title, topupRemarksDialog.subtitle, topupRemarksDialog.remarks, "1");
                return;
            }
        }
    }
}
