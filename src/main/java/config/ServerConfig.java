package config;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import androidx.core.util.Pair;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Settings of the app and its server: the base URL of the web service, the app's name, icon and
 * version, and the name and version of the local database. LoginActivity sets them on start.
 */
public final class ServerConfig {
    /** Base URL of the web service; the service paths (service.asmx ...) are appended to it. */
    public static String baseUrl = "";
    /** App name: dialog titles and the folder of the saved service logos. */
    public static String appName = "";
    /** Icon of the app's dialogs. */
    public static int appIcon;
    public static String versionName = "";
    /** Name and version of the local database that DatabaseHelper opens. */
    public static String dbName;
    /**
     * Used when nothing else sets a version.
     */
    public static int dbVersion = 1;
    /** Prefix of the money transfer preference keys. */
    public static String prefix = "";

    /** Styles that the app's message dialogs are given (AlertDialogBuilder.setStyle/setType). */
    public static final String WARNING = "warning";
    public static final String ALERT_THEME = "alert";
    public static final String DIALOG_THEME = "dialog";
    public static final String customStyle = "custom";
    public static final String successStyle = "success";
    /**
     * The one style setting that can change; it starts as "normal".
     */
    public static String dialogType = "normal";

    private ServerConfig() {
    }

    /** Fills the settings that come from the app's resources, when they are not set yet. */
    public static void setup(Context context) {
        // Values set before setup are kept; only a null or empty name is filled from the app
        // label.
        if (appName == null || appName.isEmpty()) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        // 0 means unset, so the icon is taken from the application info only then.
        if (appIcon == 0) {
            appIcon = context.getApplicationInfo().icon;
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Reads the answer of the fingerprint or face capture device (a PidData document): the error
     * code and error text of its Resp element, or null when the text is no such document.
     */
    public static Pair<String, String> parse(String pidData) {
        // A null or empty text gives null without parsing, the same as unreadable data.
        if (pidData == null || pidData.isEmpty()) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(pidData));
            // Only the first Resp element is read; any later one is ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The name is matched ignoring case, so "resp" is found too.
                if (event == XmlPullParser.START_TAG && "Resp".equalsIgnoreCase(parser.getName())) {
                    // A null namespace reads the attribute without a namespace prefix.
                    String code = parser.getAttributeValue(null, "errCode");
                    String info = parser.getAttributeValue(null, "errInfo");
                    // A missing attribute becomes "", so null always means "no such document" and
                    // never "Resp without a code".
                    return new Pair<>(code == null ? "" : code, info == null ? "" : info);
                }
            }
        } catch (Exception e) {
            // Parse errors are logged and end in the null below, never thrown to the caller.
            Log.e("ServerConfig", "Unreadable capture data", e);
        }
        return null;
    }
}
