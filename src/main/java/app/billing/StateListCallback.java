/*
 * Handles the server reply for the state list of a HomePage. q parses the reply, records its
 * status code in AppConfig and, on success, replaces the StateInfo table with the returned states.
 * k handles a request error. Both report to the user with toasts prefixed 561.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.model.ProductItem;

import com.norvalia.BasePage;
import com.belvador.dashboard.HomePage;

import app.util.AppConfig;

import logging.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StateListCallback implements g1.k_2, g1.j_2 {

    public final BasePage page;

    public final Context context;

    public StateListCallback(HomePage homePage, Context context) {
        this.page = homePage;
        this.context = context;
    }

    @Override
    public final void k(g1.n_2 error) {
        g1.q_2.b("561", registerReceiver.XmlBuilder.appendMessage(error, new StringBuilder("Error: ")));
        ErrorLogger.log(error);
        this.page.getClass();
        Context context = this.context;
        Toast.makeText(context, "561 " + BasePage.getErrorMessage(context, "561", error), 1).show();
    }

    @Override
    public final void q(String str) {
        BasePage basePage = this.page;
        // A null or empty reply is dropped without any message.
        if (str == null || str.isEmpty()) {
            return;
        }
        try {
            // Only the text from the first { to the last } is parsed, so text around the JSON is
            // cut off. With no { at all, substring gets -1 and throws, and the catch below only
            // prints that.
            JSONObject response = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
            Log.d("jsonObject  group2", "" + response);
            JSONObject result = response.getJSONObject("MRRESP");
            String statusCode = AppConfig.statusCode = result.getString("STCODE");
            Object message = result.get("STMSG");
            boolean success = statusCode.equals("0");
            Context context = this.context;
            if (success) {
                ArrayList arrayList = new ArrayList();
                // The table is cleared before the new rows are parsed, so an exception in the loop
                // leaves it empty.
                basePage.dbHelper.clearTable("StateInfo");
                // STMSG holds either a list of states or a single state
                if (message instanceof JSONArray) {
                    JSONArray states = result.getJSONArray("STMSG");
                    for (int i = 0; i < states.length(); i++) {
                        JSONObject state = states.getJSONObject(i);
                        ProductItem productItem = new ProductItem();
                        productItem.stateId = state.getInt("STID");
                        productItem.stateName = state.getString("STNM");
                        arrayList.add(productItem);
                    }
                } else if (message instanceof JSONObject) {
                    // For example, {"MRRESP":{"STCODE":"0","STMSG":{"STID":5,"STNM":"A"}}} yields
                    // one ProductItem with stateId 5. An STMSG of any other type yields an empty
                    // list.
                    JSONObject state = result.getJSONObject("STMSG");
                    ProductItem productItem2 = new ProductItem();
                    productItem2.stateId = state.getInt("STID");
                    productItem2.stateName = state.getString("STNM");
                    arrayList.add(productItem2);
                }
                basePage.dbHelper.insertStateInfo(arrayList);
                Toast.makeText(context, "561State Updated Successfully", 1).show();
            } else {
                // On failure, STMSG is read as a string and kept in AppConfig.statusMessage for
                // the toast.
                AppConfig.statusMessage = result.getString("STMSG");
                Toast.makeText(context, "561 " + AppConfig.statusMessage, 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
