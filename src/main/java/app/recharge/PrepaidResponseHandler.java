/*
 * Parses the two JSON-in-text replies that the Prepaid screen requests and turns them into dialogs
 * on that screen. onCircleListResponse builds a list of circle names for showCircleDialog, and
 * onResponse builds amount and description pairs for showOperatorDialog. Both cut the reply to its
 * outermost braces, read MRRESP, treat STCODE 0 as success and accept STMSG as either an array or
 * a single object. onError closes the progress dialog and shows a generic failure message.
 */
package app.recharge;

import android.util.Log;

import com.norvalia.BasePage;
import com.belvador.dashboard.Prepaid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.JsonCallback;
import app.listeners.ResponseListener;
import errors.NetworkError;
import app.util.AppConfig;
import app.model.CircleItem;
import app.model.StatusItem;

public final class PrepaidResponseHandler implements JsonCallback, ResponseListener
{
    public final Prepaid prepaid;

    public PrepaidResponseHandler(Prepaid prepaid)
    {
        this.prepaid = prepaid;
    }

    @Override
    public final void onError(NetworkError volleyError) {
        Prepaid prepaid = this.prepaid;
        // For a non-zero code, "code-body-" is passed as a prefix together with the detail;
        // otherwise only the detail is logged, under the screen's defaultTag.
        if (volleyError.errorCode != 0) {
            StringBuilder builder = new StringBuilder().append(volleyError.errorCode).append("-")
                    .append(volleyError.errorBody).append("-");
            androidx.fragment.app.W_2.s(volleyError.errorDetail, prepaid.defaultTag, builder);
        } else {
            Log.d(prepaid.defaultTag, volleyError.errorDetail);
        }
        BasePage.closeProgressDialog();
        BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886317));
    }

    @Override
    public void onCircleListResponse(String response) {
        // A null or empty reply is ignored, with no message.
        if (response != null && !response.isEmpty()) {
            try {
                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                JSONObject object = new JSONObject(response);
                Log.d("jsonObject  group2", "" + object);

                JSONObject jsonObject = object.getJSONObject("MRRESP");
                // STCODE, and on failure STMSG, are written to shared AppConfig fields, so later
                // readers see the last circle-list result; the code is compared as the string "0".
                AppConfig.statusCode = jsonObject.getString("STCODE");
                Object dataObject = jsonObject.get("STMSG");

                if (AppConfig.statusCode.equals("0")) {
                    ArrayList<CircleItem> arrayList = new ArrayList<>();

                    // An array gives one CircleItem per element and a single object gives one
                    // item. Any other type, such as a string, leaves the list empty, and the empty
                    // list is still passed to showCircleDialog.
                    if (dataObject instanceof JSONArray) {
                        JSONObject jsonObject3;
                        JSONArray stmsg = jsonObject.getJSONArray("STMSG");

                        for (int i = 0; i < stmsg.length(); i++) {
                            jsonObject3 = stmsg.getJSONObject(i);

                            CircleItem circleItem = new CircleItem();

                            circleItem.name = jsonObject3.getString("CIRNM");
                            arrayList.add(circleItem);
                        }
                    } else if (dataObject instanceof JSONObject) {
                        JSONObject firstObj = jsonObject.getJSONObject("STMSG");

                        CircleItem c = new CircleItem();
                        c.name = firstObj.getString("CIRNM");
                        arrayList.add(c);
                    }

                    prepaid.showCircleDialog(arrayList);
                } else {
                    AppConfig.statusMessage = jsonObject.getString("STMSG");
                    BasePage.showMessage(prepaid, 2131230943, jsonObject.getString("STMSG"));
                }
            } catch (Exception e) {
                // Parse errors are only printed, with no message and no change to any dialog.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(String response) {
        Prepaid p = this.prepaid;
        // An empty response only closes the progress dialog.
        if (!response.isEmpty()) {
            try {
                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                JSONObject jsonObjects = new JSONObject(response);
                JSONObject MRRES = jsonObjects.getJSONObject("MRRESP");
                int res = MRRES.getInt("STCODE");
                // STMSG is read as text up front so it can be shown as the error when STCODE is
                // not 0.
                String status = MRRES.getString("STMSG");
                if (res == 0) {
                    Object dataObject = MRRES.get("STMSG");
                    ArrayList<StatusItem> arrayList = new ArrayList<>();
                    StatusItem s = null;
                    // An array yields one StatusItem per element, with RS as amount and DESC as
                    // description. Otherwise STMSG must be an object; a string there throws and
                    // lands in the catch.
                    if (dataObject instanceof JSONArray) {
                        JSONArray jsonObject = MRRES.getJSONArray("STMSG");
                        for (int i = 0; i < jsonObject.length(); i++) {
                            JSONObject jsonObject3 = jsonObject.getJSONObject(i);
                            s = new StatusItem();
                            s.amount = jsonObject3.getString("RS");
                            s.description = jsonObject3.getString("DESC");
                            arrayList.add(s);
                        }
                    } else {
                        JSONObject jsonObject2 = MRRES.getJSONObject("STMSG");
                        s = new StatusItem();
                        s.amount = jsonObject2.getString("RS");
                        s.description = jsonObject2.getString("DESC");
                        arrayList.add(s);

                    }
                    p.showOperatorDialog(arrayList);
                } else {
                    BasePage.showMessage(p, 2131230943, status);
                }
                // The progress dialog is closed after the dialog or message on both status paths,
                // and again in the catch, so a non-empty reply closes it on every path through the
                // try.
                BasePage.closeProgressDialog();
            } catch (Exception e) {
                BasePage.closeProgressDialog();
                e.printStackTrace();
                BasePage.showMessage(p, 2131230943, p.getResources().getString(2131886317));
            }
        } else {
            BasePage.closeProgressDialog();
        }
    }
}
