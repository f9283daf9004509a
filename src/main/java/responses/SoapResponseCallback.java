package responses;

import android.content.Context;
import android.util.Log;

import com.nornenix.MainActivity;

import org.json.JSONObject;

import listeners.JsonResponseListener;

/**
 * Takes the reply of a SOAP call made by MainActivity.callSoapService: closes the progress dialog
 * that the call opened, takes the JSON object out of the SOAP envelope and hands it to the
 * caller's listener. A failed call or an unreadable reply is shown as an alert.
 */
public final class SoapResponseCallback implements n1.a_2 {
    public final MainActivity activity;
    public final String method;
    public final JsonResponseListener listener;
    public final Context context;

    public SoapResponseCallback(MainActivity activity, String method, JsonResponseListener listener, Context context) {
        this.activity = activity;
        this.method = method;
        this.listener = listener;
        this.context = context;
    }

    /** Logo and news calls open no progress dialog, so there is none to close. */
    private void closeProgress() {
        // Names are compared exactly; every other method closes the dialog.
        if (!(method.equals("NPWA_GetServiceLogo") || method.equals("NPWA_GetNewsList"))) {
            activity.dismissProgress();
        }
    }

    @Override
    public void r(String response) {
        closeProgress();
        try {
            // The JSON object sits inside the SOAP result element: the span from the first "{" to
            // the last "}" is parsed.
            JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            // An exception thrown by the listener is caught below as well and shown as the alert.
            listener.onResponse(json);
        } catch (Exception e) {
            Log.e(method, "reply not read", e);
            MainActivity.showAlert(context, 2131231581, "Error Occured - " + method);
        }
    }

    @Override
    public void f(l1.a_2 error) {
        // Closed on failure too, so the dialog does not stay open.
        closeProgress();
        Log.e(method, "call failed: " + error);
        MainActivity.showAlert(context, 2131231581, "Error Occured - " + method);
    }
}
