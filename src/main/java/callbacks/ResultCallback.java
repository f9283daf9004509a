package callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.norvalia.BasePage;

import app.adapters.ActionClickListener2;
import app.util.AppConfig;

/**
 * Kind 17: the answer of an offline transaction's receipt request, asked from the offline
 * transaction list (ActionClickListener2); on success the receipt text is shown, otherwise the
 * server's message.
 */
public final class ResultCallback implements BankListCallback {
    public final int kind;
    public final ActionClickListener2 listener;

    public ResultCallback(int kind, ActionClickListener2 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * The message argument is not read; the result comes from AppConfig.statusCode and
     * statusMessage, which must be set before this runs.
     */
    @Override
    public void onMessage(String message) {
        // listener.target must be an app.adapters.ListAdapter, or this cast throws.
        Context context = ((app.adapters.ListAdapter) listener.target).context;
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
