/*
 * Handles the replies for the NPAepsFundsettlemnt screen. For a JSON reply with STCODE 0, STMSG is
 * read into a fresh paymentModeList of BankEntry items. The list is wrapped in a MultiTypeAdapter
 * and bound to a spinner. A non-zero STCODE shows STMSG as an error. A plain-text reply is the
 * confirmation step. If defaultPaymentMode is "8" and Success is not "null", a confirmation dialog
 * opens. Its positive button runs FundSettlementCallback to submit. Otherwise an Error value is
 * shown. Network errors close the progress dialog and show the error detail.
 */
package app.callbacks3;

import android.view.View;
import android.widget.Spinner;

import actions.ActionHandler;
import app.adapters.MultiTypeAdapter;
import app.model.BankEntry;
import listeners.JsonResponseListener;
import com.nornenix.MainActivity;
import com.nornenix.NPAepsFundsettlemnt;
import dialog.AlertDialogBuilder;
import errors.NetworkError;
import interfaces.ResponseListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankListCallback implements ResponseListener, JsonResponseListener {
    public final NPAepsFundsettlemnt settlement;

    public BankListCallback(NPAepsFundsettlemnt npAepsFundsettlemnt) {
        this.settlement = npAepsFundsettlemnt;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = NPAepsFundsettlemnt.DEFAULT_CODE;
        NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
        npAepsFundsettlemnt.getClass();
        try {
            if (jSONObject.getInt("STCODE") == 0) {
                // A new list replaces the earlier one, so repeated replies do not pile up entries.
                npAepsFundsettlemnt.paymentModeList = new ArrayList();
                Object obj = jSONObject.get("STMSG");
                Intrinsics.checkNotNullExpressionValue(obj, "`object`[\"STMSG\"]");
                if (obj instanceof JSONArray) {
                    JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                    int i2 = 0;
                    // The do-while runs the body before checking the length, so an empty STMSG
                    // array reaches getJSONObject(0) and throws a JSONException. The catch below
                    // logs it, leaving the list with only the placeholder and no adapter bound.
                    do {
                        // The "Select" placeholder with id 0 is added once, before the first bank,
                        // so spinner position n holds array item n-1; two banks give a list of
                        // three.
                        if (i2 == 0) {
                            BankEntry bankEntry = new BankEntry();
                            bankEntry.id = 0;
                            bankEntry.name = "Select";
                            ArrayList arrayList = npAepsFundsettlemnt.paymentModeList;
                            Intrinsics.checkNotNull(arrayList);
                            arrayList.add(bankEntry);
                        }
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                        BankEntry bankEntry2 = new BankEntry();
                        bankEntry2.id = jSONObject2.getInt("BKID");
                        String string = jSONObject2.getString("BKNM");
                        Intrinsics.checkNotNullExpressionValue(string, "detail.getString(\"BKNM\")");
                        bankEntry2.name = string;
                        ArrayList arrayList2 = npAepsFundsettlemnt.paymentModeList;
                        Intrinsics.checkNotNull(arrayList2);
                        arrayList2.add(bankEntry2);
                        i2++;
                    } while (i2 < jSONArray.length());
                } else if (obj instanceof JSONObject) {
                    JSONObject jSONObject3 = jSONObject.getJSONObject("STMSG");
                    BankEntry bankEntry3 = new BankEntry();
                    bankEntry3.id = jSONObject3.getInt("BKID");
                    String string2 = jSONObject3.getString("BKNM");
                    Intrinsics.checkNotNullExpressionValue(string2, "detail.getString(\"BKNM\")");
                    bankEntry3.name = string2;
                    ArrayList arrayList3 = npAepsFundsettlemnt.paymentModeList;
                    Intrinsics.checkNotNull(arrayList3);
                    arrayList3.add(bankEntry3);
                }
                if (npAepsFundsettlemnt.paymentModeList != null) {
                    ArrayList arrayList4 = npAepsFundsettlemnt.paymentModeList;
                    Intrinsics.checkNotNull(arrayList4);
                    // The adapter is also stored as settlementHelper on the screen, so the screen
                    // holds the same adapter the spinner shows.
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(2131493098, 7, npAepsFundsettlemnt, arrayList4);
                    multiTypeAdapter.itemLayoutRes = 2131493098;
                    multiTypeAdapter.context = npAepsFundsettlemnt;
                    multiTypeAdapter.items = arrayList4;
                    npAepsFundsettlemnt.settlementHelper = multiTypeAdapter;
                    ((Spinner) npAepsFundsettlemnt.findCachedView(2131297425)).setAdapter(npAepsFundsettlemnt.settlementHelper);
                }
            } else {
                MainActivity.showError(npAepsFundsettlemnt, 2131231581, jSONObject.getString("STMSG"));
            }
        } catch (JSONException e) {
            // Parse failures are only logged; this method never closes the progress dialog.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(NetworkError networkError) {
        Intrinsics.checkNotNullParameter(networkError, "error");
        NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
        npAepsFundsettlemnt.dismissProgress();
        // The prefix is joined with no space, so a detail of "timeout" is shown as
        // "Anerrortimeout".
        MainActivity.showError(npAepsFundsettlemnt, 2131231581, "Anerror" + networkError.detail);
    }

    @Override
    public void onResponse(String str) {
        Intrinsics.checkNotNullParameter(str, "sRresponse");
        try {
            // Bodies not starting with "{" close the progress dialog and are shown as they are as
            // an error.
            if (str.startsWith("{")) {
                NPAepsFundsettlemnt npAepsFundsettlemnt = this.settlement;
                npAepsFundsettlemnt.dismissProgress();
                JSONObject jSONObject = new JSONObject(str);
                // A JSON reply without a "Success" key closes the progress dialog and does nothing
                // more.
                if (jSONObject.has("Success")) {
                    // The dialog opens only in mode "8". A JSON null read with getString compares
                    // equal to the string "null", so a null Success falls through to the error
                    // check.
                    if (npAepsFundsettlemnt.defaultPaymentMode.equals("8") && !Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                        // "Transaction Mode" shows the chosen payment mode, "Bank Name" the
                        // chosen bank, "Amount" the typed amount (settlementRef), and "Charge" is
                        // the server's Success value.
                        String trimIndent = StringsKt.trimIndent("\n             Transaction Confirmation\n            Transaction Mode : " + npAepsFundsettlemnt.selectedPaymentMode + "\n            Bank Name : " + npAepsFundsettlemnt.settlementStatus + "\n             Amount : " + npAepsFundsettlemnt.settlementRef + "\n              Charge : " + jSONObject.getString("Success") + "\n            ");
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(npAepsFundsettlemnt);
                        alertDialogBuilder.setTitle(((View) alertDialogBuilder.view).getContext().getString(2131886153));
                        alertDialogBuilder.setMessage(trimIndent);
                        alertDialogBuilder.setHeaderColor(2131099768);
                        alertDialogBuilder.setIcon(2131230979);
                        alertDialogBuilder.dialog.setCancelable(true);
                        alertDialogBuilder.setNegativeButtonText(npAepsFundsettlemnt.getString(2131886282));
                        alertDialogBuilder.setNegativeButtonColor(2131099768);
                        alertDialogBuilder.setNegativeButtonEnabled();
                        alertDialogBuilder.setPositiveButtonText(npAepsFundsettlemnt.getString(2131886280));
                        alertDialogBuilder.setPositiveButtonDefault();
                        alertDialogBuilder.setNeutralButtonDefault();
                        // The positive button runs FundSettlementCallback.onClick, which switches
                        // the mode to "9" and posts the settlement.
                        alertDialogBuilder.setPositiveListener(new FundSettlementCallback(npAepsFundsettlemnt));
                        alertDialogBuilder.setNegativeListener(new ActionHandler(23));
                        alertDialogBuilder.show();
                        return;
                    }
                    // optString defaults to "null", so a missing Error key and a null one are both
                    // ignored; {"Success":null,"Error":"Low balance"} shows "Low balance".
                    if (!Intrinsics.areEqual(jSONObject.optString("Error", "null"), "null")) {
                        MainActivity.showError(npAepsFundsettlemnt, 2131231581, jSONObject.getString("Error"));
                        return;
                    }
                    return;
                }
                return;
            }
            this.settlement.dismissProgress();
            MainActivity.showError(this.settlement, 2131231581, str);
        } catch (Throwable th) {
            // JSON parse errors escape unchecked from here.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
