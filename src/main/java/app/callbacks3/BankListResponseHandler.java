/*
 * Feeds the bank list into the Aadhaar payment screen and handles two other outcomes there. r
 * parses a JSON array of banks into pendingItems and attaches an OptionListAdapter to the bank
 * dropdown, or shows the reply as an error. onResponse closes the screen, setting a result first
 * unless the service type is "6". f dismisses progress and shows the network error.
 */
package app.callbacks3;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.R;

import app.adapters.OptionListAdapter;
import app.model.BankAccountInfo;
import listeners.JsonResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BankListResponseHandler implements n1.a_2, JsonResponseListener {

    public final NPAdharpay adharpay;

    @Override
    public void r(String str) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "sRresponse");
            // A reply starting with "[" is a bank array. Each element must carry IIN as a long and
            // BankName, or parsing throws and is rethrown.
            if (str.startsWith("[")) {
                JSONArray jSONArray = new JSONArray(str);

                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);

                    BankAccountInfo bankAccountInfo = new BankAccountInfo();
                    bankAccountInfo.bankId = jSONObject.getLong("IIN");
                    bankAccountInfo.bankName = jSONObject.getString("BankName");
                    // Entries are appended to the existing pendingItems rather than replacing
                    // them.
                    this.adharpay.pendingItems.add(bankAccountInfo);
                }

                if (this.adharpay.pendingItems.size() > 0) {

                    // The adapter is built only for a non-empty list, so an empty array leaves the
                    // dropdown without a new adapter.
                    this.adharpay.serviceClient = new OptionListAdapter(this.adharpay, this.adharpay.pendingItems, 1);

                    ((AutoCompleteTextView) this.adharpay.findCachedView(R.id.actxt_bank_ls)).setAdapter(this.adharpay.serviceClient);
                }
            } else {
                this.adharpay.getClass();
                MainActivity.showMessage(this.adharpay, R.drawable.ic_close, str);
            }
            // Progress is dismissed after either branch, but not when parsing throws, since the
            // exception leaves the method first.
            this.adharpay.dismissProgress();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public BankListResponseHandler(NPAdharpay npAdharpay) {
        this.adharpay = npAdharpay;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = NPAdharpay.DEFAULT_MODE;
        var npAdharpay = this.adharpay;
        // Activity result ok
        npAdharpay.getClass();
        // For service type "6" no result is set; every other type returns RESULT_OK (-1) with the
        // message and service type as extras. The screen finishes in both cases.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(G1_2.serviceType, "6")) {
            Intent intent = new Intent();
            intent.putExtra("msg", npAdharpay.resultMessage);
            intent.putExtra("Sertype", G1_2.serviceType);
            npAdharpay.setResult(-1, intent);
        }
        this.adharpay.finish();
    }

    @Override
    public void f(l1.a_2 networkError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkError, "error");
        NPAdharpay npAdharpay = this.adharpay;
        npAdharpay.dismissProgress();
        MainActivity.showMessage(npAdharpay, R.drawable.ic_close, networkError.toString());
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

}
