/*
 * Receives the list of payment modes for a TopupRequest screen and stores it on the screen. It
 * wraps the list in a StringListAdapter, keeps that in TopupRequest's static paymentModeAdapter,
 * and sets it on the payment mode spinner. Its k method logs the failure it receives and shows an
 * error message built by BasePage.getErrorMessage.
 */
package app.recharge;

import com.norvalia.BasePage;
import com.belvador.dashboard.TopupRequest;

import java.util.ArrayList;

import app.adapters.StringListAdapter;
import callbacks.ListCallback;
import registerReceiver.XmlBuilder;

public final class TopupRequestCallbacks implements ListCallback, g1.j_2 {
    public final TopupRequest activity;

    public TopupRequestCallbacks(TopupRequest topupRequest) {
        this.activity = topupRequest;
    }

    @Override // callbacks.ListCallback
    public void onResult(ArrayList arrayList) {
        TopupRequest topupRequest = this.activity;
        // The static adapter is replaced on every result, so it always wraps the latest list.
        topupRequest.paymentModes = arrayList;
        TopupRequest.paymentModeAdapter = new StringListAdapter(topupRequest, topupRequest.paymentModes, 0);
        topupRequest.paymentModeSpinner.setAdapter(TopupRequest.paymentModeAdapter);
    }

    @Override // g1.j_2
    public void k(g1.n_2 exception) {
        XmlBuilder.logError("TopupRequest", new Object[]{XmlBuilder.appendMessage(exception, new StringBuilder("Error: "))}, exception);
        BasePage.showMessage(this.activity, 2131230943, BasePage.getErrorMessage(this.activity, "TopupRequest", exception));
    }
}
