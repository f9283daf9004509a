/*
 * Handles a tap on a bank in the bank dropdown for one of two screens, chosen by kind. It reads
 * the clicked row from that screen's adapter and, when the entry has a name, stores its id and
 * name on the screen and writes the name into two views. It clears both views when the adapter is
 * empty or the name is null.
 */
package app.callbacks3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.model.BankAccountInfo;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.R;

public final class BankSelectListener implements AdapterView.OnItemClickListener {

    /**
     * Kind 0 requires the activity to be an NPAdharpay and any other value an NPAeps, otherwise
     * the cast in onItemClick throws.
     */
    public final int kind;
    public final MainActivity activity;

    public BankSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                int i2 = NPAdharpay.DEFAULT_MODE;

                var npAdharpay = ((NPAdharpay) this.activity);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(npAdharpay, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(npAdharpay.serviceClient);
                // The clicked position i is used directly as an index into the adapter's items, so
                // the list must be in the order shown.
                if (npAdharpay.serviceClient.items.size() > 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(npAdharpay.serviceClient);
                    BankAccountInfo bankAccountInfo = (BankAccountInfo) npAdharpay.serviceClient.items.get(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bankAccountInfo);
                    // A null bank name clears both views but leaves the previously stored
                    // clientCode and bankName unchanged.
                    if (bankAccountInfo.bankName != null) {
                        // The IIN read into bankId becomes the selected client code on the screen,
                        // alongside the stored bank name.
                        npAdharpay.clientCode = bankAccountInfo.bankId;
                        String str2 = bankAccountInfo.bankName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "bankName.bankName");
                        npAdharpay.bankName = str2;
                        ((AutoCompleteTextView) npAdharpay.findCachedView(R.id.actxt_bank_ls)).setText(npAdharpay.bankName);
                        ((TextView) npAdharpay.findCachedView(R.id.txtAadhaarantername)).setText(npAdharpay.bankName);
                        return;
                    }
                    ((AutoCompleteTextView) npAdharpay.findCachedView(R.id.actxt_bank_ls)).setText("");
                    ((TextView) npAdharpay.findCachedView(R.id.txtAadhaarantername)).setText("");
                    return;
                }
                ((AutoCompleteTextView) npAdharpay.findCachedView(R.id.actxt_bank_ls)).setText("");
                ((TextView) npAdharpay.findCachedView(R.id.txtAadhaarantername)).setText("");
                return;
            default:
                // Mirrors the NPAdharpay branch for NPAeps, storing the id in configId and the
                // name in lastResponse.
                int i3 = NPAeps.DEFAULT_STATUS;
                NPAeps nPAeps = (NPAeps) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nPAeps, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(nPAeps.paymentHelper);
                if (nPAeps.paymentHelper.items.size() > 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(nPAeps.paymentHelper);
                    BankAccountInfo bankAccountInfo2 = (BankAccountInfo) nPAeps.paymentHelper.items.get(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bankAccountInfo2);
                    if (bankAccountInfo2.bankName != null) {
                        nPAeps.configId = bankAccountInfo2.bankId;
                        String str3 = bankAccountInfo2.bankName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "bankName.bankName");
                        nPAeps.lastResponse = str3;
                        ((AutoCompleteTextView) nPAeps.findCachedView(R.id.actxt_bank_ls)).setText(nPAeps.lastResponse);
                        ((TextView) nPAeps.findCachedView(R.id.txtAadhaarantername)).setText(nPAeps.lastResponse);
                        return;
                    }
                    ((AutoCompleteTextView) nPAeps.findCachedView(R.id.actxt_bank_ls)).setText("");
                    ((TextView) nPAeps.findCachedView(R.id.txtAadhaarantername)).setText("");
                    return;
                }
                ((AutoCompleteTextView) nPAeps.findCachedView(R.id.actxt_bank_ls)).setText("");
                ((TextView) nPAeps.findCachedView(R.id.txtAadhaarantername)).setText("");
                return;
        }
    }
}
