package app.network;

/**
 * Run when a request of the app has finished and its result is stored: the detail-list callback
 * ({@link callbacks.DetailCallback}) that TransactionController's answer handler runs.
 */
public interface ResponseCallback extends callbacks.DetailCallback {
}
