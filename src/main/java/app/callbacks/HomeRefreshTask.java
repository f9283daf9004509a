/*
 * Builds a GNL request from the stored mobile number and SMS password, queues it with this object
 * as the listener, and then turns the answer into joined news text or an error alert. Call start
 * only after AppConfig holds both credentials.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.norvalia.BasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tasks.ConfigBuilder;
import app.util.AppConfig;
import callbacks.BankListCallback;
import config.ServerConfig;

/**
 * Fetches the news again (GNL, GetNewsList): when the user taps the home screen's news marquee,
 * and as the last step of the drawer's sync. The news items are joined with ".." and handed to the
 * listener. The caller shows the progress dialog; the answer closes it.
 */
public final class HomeRefreshTask implements n1.a_2 {
    public final Context homePage;
    public final BankListCallback listener;

    public HomeRefreshTask(Context homePage, BankListCallback listener) {
        this.homePage = homePage;
        this.listener = listener;
    }

    public void start() {
        // Both credentials are trimmed as the text is built, so a null value throws here before
        // anything is sent.
        String request = "<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim()
                + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD></MRREQ>";
        ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "service.asmx");
        builder.localeTag = "application/soap+xml";
        // The body is the request wrapped in a SOAP envelope for GetNewsList, encoded in the
        // platform's default charset.
        builder.data = BasePage.buildSoapEnvelope(request, "GetNewsList").getBytes();
        builder.value = "GetNewsList";
        builder.flags = 3;
        builder.build().execute(this);
    }

    @Override
    public void r(String response) {
        // The progress dialog closes before parsing, so every outcome below leaves it closed.
        BasePage.dismissProgress();
        StringBuilder news = new StringBuilder();
        try {
            // Only the text from the first "{" to the last "}" is parsed, which drops the SOAP
            // wrapper; an answer with no brace makes substring throw, and the catch below handles
            // it.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            AppConfig.statusCode = reply.getString("STCODE");
            Object message = reply.get("STMSG");
            // For example, two items "A" and "B" give "A..B..", and a single object "A" gives
            // "A..".
            if (message instanceof JSONArray) {
                JSONArray items = (JSONArray) message;
                for (int i = 0; i < items.length(); i++) {
                    news.append(items.getJSONObject(i).getString("NEWS")).append("..");
                }
            } else if (message instanceof JSONObject) {
                news.append(((JSONObject) message).getString("NEWS")).append("..");
            } else {
                // In this case the news stays empty, so the listener still receives "".
                AppConfig.statusMessage = String.valueOf(message);
            }
        } catch (Exception e) {
            Log.e("News", "news not read", e);
            BasePage.showAlert(homePage, 2131230943, homePage.getResources().getString(2131886317));
            return;
        }
        listener.onMessage(news.toString());
    }

    @Override
    public void f(l1.a_2 error) {
        BasePage.dismissProgress();
        Log.e("News", "news request failed: " + error.u);
        BasePage.showAlert(homePage, 2131230943, homePage.getResources().getString(2131886227));
    }
}
