package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.norvalia.BasePage;

import app.adapters.ExpandableItemAdapter;
import app.util.AppConfig;
import callbacks.BankListCallback;

/**
 * Kind 18: the answer of a top-up request's receipt request, asked from the top-up request list;
 * on success the receipt text is shown, otherwise the server's message.
 */
public final class ActionHandler implements BankListCallback {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMessage(String message) {
        // This static context must still hold a live screen when the answer arrives, since the
        // dialog is built on it.
        Context context = ExpandableItemAdapter.appContext;
        // Status "0" means success. statusCode must be non-null here, or equals throws.
        if (AppConfig.statusCode.equals("0")) {
            new AlertDialog.Builder(context)
                    .setTitle(2131886153)
                    .setMessage(AppConfig.statusMessage)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            BasePage.showAlert(context, 2131230943, AppConfig.statusMessage);
        }
    }
}
