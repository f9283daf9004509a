package app.callbacks;

/** Told when a request task of the app has finished; AppConfig holds its status. */
public interface BillInfoCallback {
    /**
     * When this is called, AppConfig.statusCode and statusMessage hold the finished task's result.
     */
    void onCompleted();
}
