/*
 * Handles a dialog button by type. Type 0 dismisses the dialog and reports the wallet index stored
 * in BaseActivity.selectedWalletIndex to the context; any other type dismisses it and opens
 * AppConfig.path in a viewing app.
 */
package app.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvador.dashboard.BaseActivity;

import app.util.AppConfig;
import app.interfaces.TopupHandler;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;

    public DialogActionListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closing.
                dialogInterface.dismiss();
                Context context = this.context;
                ((TopupHandler) context).onWalletSelected(BaseActivity.selectedWalletIndex);
                return;
            default:
                dialogInterface.dismiss();
                String url = AppConfig.path;
                // AppConfig.path must hold a full URI, since it is parsed and passed to an
                // ACTION_VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                Context viewContext = this.context;
                viewContext.startActivity(intent);
                return;
        }
    }
}
