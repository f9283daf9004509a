package tasks;

import android.content.Context;

import app.callbacks2.ApiRequest;

/**
 * Asks the server for the receipt of one transaction (by its id); the answer goes to the callback
 * like that of any request of the app (see {@link ApiRequest}).
 */
public final class ReceiptTask {
    public final Context context;
    public final Object callback;
    public final String transactionId;

    public ReceiptTask(Context context, Object callback, String transactionId) {
        this.context = context;
        this.callback = callback;
        this.transactionId = transactionId;
    }

    public void request(String method) {
        // Each call sends a new request; the method names the server call and the id names the
        // transaction.
        new ApiRequest(context, callback, transactionId).send(method);
    }
}
