/*
 * Handles the reply to an operator lookup for the prepaid screen. It reads the operator name from
 * the reply, rebuilds the operator spinner's adapter from the screen's operator list, and selects
 * the first entry whose service name contains that name. Network errors close the progress dialog
 * and show a generic message. API failures are logged under code 571 and shown in a toast.
 */
package app.recharge;

import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.PrepaidOperatorCheck;

import org.json.JSONObject;

import app.adapters.ListItemAdapter;
import app.api.ApiCallback;
import errors.ApiException;
import app.listeners.ResponseListener;
import logging.ErrorLogger;
import errors.NetworkError;
import registerReceiver.XmlBuilder;

public final class OperatorLookupCallback implements ResponseListener, ApiCallback {
    public final PrepaidOperatorCheck check;

    public OperatorLookupCallback(PrepaidOperatorCheck activity) {
        this.check = activity;
    }

    @Override
    public void onError(NetworkError networkError) {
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

    @Override
    public void onFailure(ApiException apiException) {
        // The failure goes to both the 571 log line and the error logger before the toast. The
        // toast uses the page's message text for the same code.
        XmlBuilder.log("571", XmlBuilder.appendMessage(apiException, new StringBuilder("Error: ")));
        ErrorLogger.log(apiException);
        PrepaidOperatorCheck prepaidOperatorCheck = this.check;
        Toast.makeText(prepaidOperatorCheck, "571 " + BasePage.getErrorMessage(prepaidOperatorCheck, "571", apiException), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String str) {
        PrepaidOperatorCheck prepaidOperatorCheck = this.check;
        if (str.isEmpty()) {
            return;
        }
        try {
            // The text between the first { and the last } is parsed and its MRRESP object read. A
            // reply without braces throws and ends in the catch below.
            JSONObject response = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            int i = response.getInt("STCODE");
            String string = response.getString("STMSG");
            if (i == 0) {
                String operator = response.getJSONObject("STMSG").getString("OPER");
                // One reply name is rewritten to VI before matching, so it is compared against the
                // spinner entries under that label.
                if (operator.equals("Vodafone")) {
                    operator = "VI";
                }
                // The adapter is rebuilt and stored on the screen before the loop, because the
                // loop reads items back through that stored adapter.
                ListItemAdapter adapter = prepaidOperatorCheck.operatorAdapter = new ListItemAdapter(prepaidOperatorCheck, prepaidOperatorCheck.operatorlist, "pr");
                prepaidOperatorCheck.operatorSpinner.setAdapter(adapter);
                for (int index = 0; index < prepaidOperatorCheck.operatorSpinner.getCount(); index++) {
                    prepaidOperatorCheck.operatorAdapter.getOperator(1);
                    // Matching is a substring test against the upper-cased operator, so OPER abc
                    // becomes ABC and matches an entry whose serviceName contains ABC. The first
                    // match is selected, focus moves to the amount field and the loop stops. With
                    // no match, the spinner keeps the adapter's default selection.
                    if (prepaidOperatorCheck.operatorAdapter.getOperator(index).serviceName.toString().contains(operator.toUpperCase())) {
                        prepaidOperatorCheck.operatorSpinner.setSelection(index);
                        prepaidOperatorCheck.amountEdit.requestFocus();
                        break;
                    }
                }
            } else {
                BasePage.showMessage(prepaidOperatorCheck, R.drawable.error, string);
                // On a nonzero status the message is shown, and the spinner still gets a fresh
                // adapter so the operator list stays available.
                ListItemAdapter adapter = prepaidOperatorCheck.operatorAdapter = new ListItemAdapter(prepaidOperatorCheck, prepaidOperatorCheck.operatorlist, "pr");
                prepaidOperatorCheck.operatorSpinner.setAdapter(adapter);
            }
            BasePage.closeProgressDialog();
        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
            BasePage.showMessage(prepaidOperatorCheck, R.drawable.error, prepaidOperatorCheck.getResources().getString(R.string.error));
        }
    }
}
