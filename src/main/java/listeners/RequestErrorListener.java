package listeners;

import android.content.Context;
import android.util.Log;

import com.norvalia.BasePage;

import app.util.AppConfig;
import interfaces.MemberListCallback;

/**
 * Ends a background request of a screen: the sign-out request (as its error listener) and the
 * member list download (as its finished callback). Either way the progress dialog closes; with
 * showErrors set, a failure is shown as an alert, otherwise it is only logged.
 */
public final class RequestErrorListener implements app.session.RequestErrorListener, MemberListCallback {
    public final Context context;
    public final boolean showErrors;

    public RequestErrorListener(Context context, boolean showErrors) {
        this.context = context;
        this.showErrors = showErrors;
    }

    @Override
    public void k(g1.n_2 error) {
        // The progress dialog closes first, whether or not the error is shown.
        BasePage.dismissProgress();
        Log.e("Request", "request failed", error);
        // With showErrors false a failure is only logged.
        if (showErrors) {
            BasePage.showAlert(context, 2131230943, context.getResources().getString(2131886227));
        }
    }

    @Override
    public void run() {
        BasePage.dismissProgress();
        // statusCode is read only when showErrors is set and must then be non-null; "0" counts as
        // success and shows nothing.
        if (showErrors && !AppConfig.statusCode.equals("0")) {
            BasePage.showAlert(context, 2131230943, AppConfig.statusMessage);
        }
    }
}
