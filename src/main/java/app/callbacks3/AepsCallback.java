/*
 * Handles the replies to the NPAeps screen's network requests. A JSON reply always ends the
 * screen. If the shared service type is "6" the screen only finishes. Otherwise it first opens the
 * home page with the screen's message and a service-type extra. A plain-text reply that is a JSON
 * array is read as a bank list. It is added to the screen's pendingItems and bound to the bank
 * auto-complete field through an OptionListAdapter. Any other text is shown as an error. Network
 * errors close the progress dialog and show the error text.
 */
package app.callbacks3;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import app.adapters.OptionListAdapter;
import app.model.BankAccountInfo;
import listeners.JsonResponseListener;
import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.NPHomePage;
import errors.NetworkError;
import interfaces.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AepsCallback implements ResponseListener, JsonResponseListener {
    public final NPAeps activity;

    public AepsCallback(NPAeps npAeps) {
        this.activity = npAeps;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = NPAeps.DEFAULT_STATUS;
        NPAeps npAeps = this.activity;
        npAeps.getClass();
        // Service type "6" skips the home page, so the only effect is closing this screen.
        if (Intrinsics.areEqual(G1_2.serviceType, "6")) {
            npAeps.finish();
        } else {
            Intent intent = new Intent(npAeps, NPHomePage.class);
            intent.putExtra("msg", npAeps.message);
            String str;
            // On back navigation the shared service type is cleared both in the extra and
            // globally, so later screens also see an empty type.
            if (npAeps.isBackNavigation) {
                str = "";
                G1_2.serviceType = "";
            } else {
                str = G1_2.serviceType;
            }
            intent.putExtra("Sertype", str);
            npAeps.startActivity(intent);
        }
        // This runs after either branch, so the screen closes after every JSON reply.
        npAeps.finish();
    }

    @Override
    public void onError(NetworkError networkError) {
        Intrinsics.checkNotNullParameter(networkError, "error");
        NPAeps npAeps = this.activity;
        npAeps.dismissProgress();
        MainActivity.showError(npAeps, 2131231581, networkError.toString());
    }

    @Override
    public void onResponse(String str) {
        final String str2;
        Intrinsics.checkNotNullParameter(str, "sRresponse");
        try {
            // Only a body starting with "[" is treated as the bank list; a JSON object or plain
            // text falls to the error branch and is shown as it is.
            if (str.startsWith("[")) {
                JSONArray jSONArray = new JSONArray(str);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    BankAccountInfo bankAccountInfo = new BankAccountInfo();
                    bankAccountInfo.bankId = jSONObject.getLong("IIN");
                    bankAccountInfo.bankName = jSONObject.getString("BankName");
                    // Items are appended to a list that is not cleared here, so a second bank-list
                    // reply adds to the earlier entries.
                    this.activity.pendingItems.add(bankAccountInfo);
                }
                NPAeps npAeps = this.activity;
                // An empty array leaves any existing adapter in place.
                if (npAeps.pendingItems.size() > 0) {
                    NPAeps npAeps2 = this.activity;
                    npAeps2.paymentHelper = new OptionListAdapter(npAeps2, npAeps2.pendingItems, 1);
                    ((AutoCompleteTextView) npAeps2.findCachedView(2131296415)).setAdapter(npAeps2.paymentHelper);
                }
            } else {
                NPAeps npAeps2 = this.activity;
                npAeps2.getClass();
                str2 = str;
                MainActivity.showError(npAeps2, 2131231581, str2);
            }
            // This is reached only if parsing succeeded; a missing "IIN" or "BankName" key throws
            // before it, leaving the progress dialog open.
            this.activity.dismissProgress();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
