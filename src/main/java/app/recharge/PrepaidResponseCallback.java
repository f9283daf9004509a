/*
 * Receives the reply to a request made from the Prepaid screen and shows the result there. r
 * handles a response body, while f and k handle two kinds of failure. Every path hides the
 * progress dialog before returning, and the failure paths end in an alert on the screen.
 */
package app.recharge;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import logging.ErrorLogger;
import registerReceiver.XmlBuilder;

import com.norvalia.BasePage;
import com.belvador.dashboard.Prepaid;
import com.belvador.dashboard.R;

import org.json.JSONObject;

public final class PrepaidResponseCallback implements n1.a_2, g1.j_2 {
    /**
     * Screen used as the context for alerts, the dialog and string resources, and as the source of
     * the log tag.
     */
    public final Prepaid prepaid;

    public PrepaidResponseCallback(Prepaid prepaid) {
        this.prepaid = prepaid;
    }

    @Override
    public void f(l1.a_2 error) {
        // A non-zero t is joined with s as "t-s-" in front of u and passed to W_2.s under the
        // screen's tag; otherwise u alone is logged at debug level.
        if (error.t != 0) {
            String tag = prepaid.defaultTag;
            StringBuilder builder = new StringBuilder().append(error.t).append("-").append(error.s).append("-");
            androidx.fragment.app.W_2.s(error.u, tag, builder);
        } else {
            String tag = prepaid.defaultTag;
            String msg = error.u;
            Log.d(tag, msg);
        }
        BasePage.hideProgress();
        Resources rs = prepaid.getResources();
        BasePage.showAlert(prepaid, 2131230943, rs.getString(2131886317));
    }

    @Override
    public void k(g1.n_2 e) {
        // Code 571 is used both in the logged message and as the prefix of the alert text, and the
        // exception is also recorded with ErrorLogger.
        g1.q_2.b("571", XmlBuilder.appendMessage(e, new StringBuilder("Error: ")));
        ErrorLogger.record(e);
        BasePage.hideProgress();
        BasePage.showAlert(prepaid, 2131230943, "571 " + BasePage.getErrorMessage(prepaid, "571", e));
    }

    @Override
    public void r(String body) {
        Prepaid context = prepaid;
        // An empty body hides the progress dialog and returns.
        if (body.isEmpty()) {
            BasePage.hideProgress();
            return;
        }

        try {
            // Only the text from the first brace to the last is parsed, so anything around the
            // JSON is dropped; a body with no braces makes substring or the JSON parse throw and
            // ends in the generic alert below.
            String json = body.substring(body.indexOf("{"), body.lastIndexOf("}") + 1);
            JSONObject root = new JSONObject(json);
            JSONObject resp = root.getJSONObject("MRRESP");

            // With STCODE 0, STMSG carries Base64 text that is decoded as UTF-8 HTML; any other
            // code shows STMSG as a plain alert.
            if (resp.getInt("STCODE") == 0) {
                byte[] data = Base64.decode(resp.getString("STMSG"), 0);
                String html = new String(data, "UTF-8");
                Dialog dialog = new Dialog(context, R.style.AppTheme);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.alert_statement_dialog);
                dialog.setCancelable(true);
                WebView wv = (WebView) dialog.findViewById(R.id.wv1);
                // The HTML is re-encoded to Base64 without padding and passed with the base64
                // encoding, so the WebView loads it as data.
                wv.loadData(Base64.encodeToString(html.getBytes(), Base64.NO_PADDING), "text/html", "base64");
                dialog.show();
            } else {
                String msg = resp.getString("STMSG");
                BasePage.showAlert(context, 2131230943, msg);
            }
            BasePage.hideProgress();
        } catch (Exception ex) {
            BasePage.hideProgress();
            ex.printStackTrace();
            Resources rs = context.getResources();
            BasePage.showAlert(context, 2131230943, rs.getString(2131886317));
        }
    }
}
