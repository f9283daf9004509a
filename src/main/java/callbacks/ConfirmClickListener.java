package callbacks;

import android.content.Context;
import android.content.DialogInterface;

import com.norvalia.BasePage;

import app.util.AppConfig;
import database.PendingRequest;

/**
 * Three small holders under one name, as the callers use it.
 * <ul>
 * <li>The OK of BasePage.submitPendingRequest's confirmation (basePage, pendingRequest, retry,
 * context): the stored messaging token is taken as sent for the signed-in user, which is what
 * the login response and the network receiver read before asking to send it again.</li>
 * <li>A delivered network answer (message, error, intermediate), read by the delivery runner.</li>
 * <li>A stored text value (getValue/setValue), as the measurement preferences keep them.</li>
 * </ul>
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    // the confirmation
    public BasePage basePage;
    public PendingRequest pendingRequest;
    public boolean retry;
    public Context context;

    // the delivered answer
    public Object message;
    public Object error;
    public boolean intermediate;

    // the stored value
    private String value;

    public ConfirmClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes even when there is no pending request.
        dialog.dismiss();
        // With no pending request nothing is stored.
        if (pendingRequest != null) {
            // Both keys go in one edit, so they change together; apply writes them in the
            // background.
            pendingRequest.preferences.edit()
                    .putBoolean(PendingRequest.sentKey, true)
                    .putString(PendingRequest.tokenUserKey, AppConfig.loginUser)
                    .apply();
        }
    }

    public String getValue() {
        // Null until setValue is called.
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
