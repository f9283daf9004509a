package callbacks;

/** Gets the status message when a request of the app has answered (AppConfig holds the parsed status). */
public interface BankListCallback {
    /**
     * Only the message arrives here; the parsed status is read from AppConfig.
     */
    void onMessage(String message);
}
