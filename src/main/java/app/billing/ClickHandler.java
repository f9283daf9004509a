/*
 * Handles the print and close buttons of a RechargesDialog, with kind choosing the action.
 */
package app.billing;

import app.callbacks3.ResponseHandler;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.R;

import app.transaction.TransactionController;

import logging.ErrorLogger;

public final class ClickHandler implements View.OnClickListener {

    // 0: print, otherwise close the dialog
    public final int kind;

    public final RechargesDialog dialog;

    public ClickHandler(RechargesDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RechargesDialog dialog = this.dialog;
                // The dialog's activity is used for the network check, the request and the error
                // dialog. getClass() throws a NullPointerException at once if dialog is null.
                dialog.getClass();
                // Any exception from starting the request is printed and sent to ErrorLogger
                // instead of reaching the click dispatch.
                try {
                    if (BasePage.isNetworkAvailable(dialog.getActivity())) {
                        new TransactionController(dialog.getActivity(), new ResponseHandler(9, dialog)).performRequest();
                    } else {
                        BasePage.showMessageDialog(dialog.getActivity(), R.drawable.ic_error_outline_black_24dp, dialog.getResources().getString(R.string.conn_error_message));
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ErrorLogger.log(e2);
                    return;
                }
            default:
                // Kind 1 and any other non-zero value only dismiss the underlying Dialog.
                this.dialog.getDialog().dismiss();
                return;
        }
    }
}
