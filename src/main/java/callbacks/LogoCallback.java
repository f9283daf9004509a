/*
 * Handles the reply to a logo download. The JSON is cut out of the raw answer, and the Base64 logo
 * is decoded into a bitmap and written as a JPEG. A waiting list adapter is then redrawn. Any
 * failure ends in a log line.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import app.callbacks3.SettlementCallback;
import config.ServerConfig;

/**
 * Answer of a service logo request (GetServiceLogo): the logo, sent as Base64, is stored as the
 * cached icon of the service ("&lt;service id&gt;_IMG.jpg" in the app's folder), and the list that
 * asked for it (through the given callback) is redrawn so the row shows it.
 */
public final class LogoCallback implements n1.a_2 {
    public final BasePage page;
    public final String serviceId;
    public final Object callback;
    public final int index;
    public final AppCompatActivity activity;

    public LogoCallback(BasePage page, String serviceId, Object callback, int index, AppCompatActivity activity) {
        this.page = page;
        this.serviceId = serviceId;
        this.callback = callback;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void r(String response) {
        try {
            // Keeps the text from the first "{" to the last "}", so any wrapper around the JSON is
            // dropped; with no brace, substring throws and the catch logs it.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // A non-zero status means there is no logo, so nothing is stored or redrawn.
            if (reply.getInt("STCODE") != 0) {
                return;
            }
            byte[] image = Base64.decode(reply.getJSONObject("STMSG").getString("LOGO"), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            // decodeByteArray gives null for bytes that are no image, and then no file is written.
            if (bitmap == null) {
                return;
            }
            File folder = new File(BasePage.getAppDirectory().getAbsoluteFile() + "/" + ServerConfig.appName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Replaces any earlier icon of the service; the stream closes even if compress throws.
            try (FileOutputStream out = new FileOutputStream(new File(folder, serviceId + "_IMG.jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only a SettlementCallback whose target is a BaseAdapter gets redrawn; other
            // callbacks leave just the stored file.
            if (callback instanceof SettlementCallback && ((SettlementCallback) callback).target instanceof BaseAdapter) {
                ((BaseAdapter) ((SettlementCallback) callback).target).notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("ServiceLogo", "logo of " + serviceId + " not stored", e);
        }
    }

    @Override
    public void f(l1.a_2 error) {
        Log.w("ServiceLogo", "logo of " + serviceId + " not downloaded: " + error.u);
    }
}
