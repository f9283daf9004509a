/*
 * Parses replies to requests made from the prepaid operator check screen and reports problems on
 * that screen. Each reply is expected to hold a JSON object, possibly with other text around it.
 * Its MRRESP object carries a status code STCODE and a payload STMSG that may be a single object
 * or an array. On a zero status the payload is read into list items; otherwise the STMSG text is
 * shown to the user. Network errors are logged under the screen's tag, then the progress dialog is
 * closed and a generic error message is shown.
 */
package app.recharge;

import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.PrepaidOperatorCheck;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.JsonCallback;
import app.util.AppConfig;
import app.listeners.ResponseListener;
import app.model.CircleItem;
import app.model.StatusItem;
import errors.NetworkError;

public final class OperatorCheckCallback implements ResponseListener, JsonCallback {
    /**
     * The screen whose progress dialog, log tag and resources every reply reports through.
     */
    public final PrepaidOperatorCheck check;

    public OperatorCheckCallback(PrepaidOperatorCheck activity) {
        this.check = activity;
    }

    @Override
    public void onError(NetworkError networkError) {
        // A nonzero error code is logged together with the error body; with a zero code only the
        // detail is logged. Either way, the progress dialog is then closed and the generic error
        // text shown.
        PrepaidOperatorCheck activity = this.check;
        if (networkError.errorCode != 0) {
            String tag = activity.defaultTag;
            StringBuilder builder = new StringBuilder().append(networkError.errorCode).append("-").append(networkError.errorBody).append("-");
            androidx.fragment.app.W_2.s(networkError.errorDetail, tag, builder);
        } else {
            Log.d(activity.defaultTag, networkError.errorDetail);
        }
        BasePage.closeProgressDialog();
        BasePage.showMessage(activity, R.drawable.error, activity.getResources().getString(R.string.error));
    }

    /**
     * Reads a circle list reply; null or empty input is ignored. An STMSG holding one object or an
     * array gives one CircleItem per CIRNM entry.
     */
    @Override
    public void onCircleListLoaded(String str) {
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            // Slicing from the first { to the last } drops any text around the JSON. With no
            // brace, indexOf returns -1, substring throws, and the catch below only prints the
            // trace.
            JSONObject json = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + json);
            JSONObject response = json.getJSONObject("MRRESP");
            // The status code is also stored globally in AppConfig before anything else is
            // checked. Later code therefore sees this reply's code even if parsing fails further
            // on.
            String statusCode = AppConfig.statusCode = response.getString("STCODE");
            Object message = response.get("STMSG");
            if (statusCode.equals("0")) {
                ArrayList<CircleItem> circleList = new ArrayList<>();
                if (message instanceof JSONArray) {
                    JSONArray circles = response.getJSONArray("STMSG");
                    for (int i = 0; i < circles.length(); i++) {
                        JSONObject circleJson = circles.getJSONObject(i);
                        CircleItem circleItem = new CircleItem();
                        circleItem.name = circleJson.getString("CIRNM");
                        circleList.add(circleItem);
                    }
                } else if (message instanceof JSONObject) {
                    JSONObject circleJson = response.getJSONObject("STMSG");
                    CircleItem circleItem2 = new CircleItem();
                    circleItem2.name = circleJson.getString("CIRNM");
                    circleList.add(circleItem2);
                }
            } else {
                // A nonzero status stores STMSG as the global status message and shows it in a
                // long toast prefixed with 571.
                AppConfig.statusMessage = response.getString("STMSG");
                Toast.makeText(this.check, "571 " + AppConfig.statusMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a status reply whose STMSG entries each hold an amount RS and a description DESC. The
     * progress dialog is closed after either branch and also on any parse failure; a parse failure
     * additionally shows the generic error text.
     */
    @Override
    public void onResponse(String str) {
        PrepaidOperatorCheck prepaidOperatorCheck = this.check;
        if (str.isEmpty()) {
            return;
        }
        try {
            JSONObject response = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // STCODE is read as an integer here, so a non-numeric code throws and ends in the
            // generic error path.
            int i = response.getInt("STCODE");
            // STMSG is taken in string form up front, but it is shown only when the status is
            // nonzero.
            String string = response.getString("STMSG");
            if (i == 0) {
                Object message = response.get("STMSG");
                ArrayList<StatusItem> statusList = new ArrayList<>();
                if (message instanceof JSONArray) {
                    JSONArray items = response.getJSONArray("STMSG");
                    for (int index = 0; index < items.length(); index++) {
                        JSONObject itemJson = items.getJSONObject(index);
                        StatusItem statusItem = new StatusItem();
                        statusItem.amount = itemJson.getString("RS");
                        statusItem.description = itemJson.getString("DESC");
                        statusList.add(statusItem);
                    }
                } else {
                    JSONObject itemJson = response.getJSONObject("STMSG");
                    StatusItem statusItem2 = new StatusItem();
                    statusItem2.amount = itemJson.getString("RS");
                    statusItem2.description = itemJson.getString("DESC");
                    statusList.add(statusItem2);
                }
            } else {
                BasePage.showMessage(prepaidOperatorCheck, R.drawable.error, string);
            }
            BasePage.closeProgressDialog();
        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
            BasePage.showMessage(prepaidOperatorCheck, R.drawable.error, prepaidOperatorCheck.getResources().getString(R.string.error));
        }
    }
}
