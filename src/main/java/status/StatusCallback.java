package status;

/** A screen that shows the result of its last request (AppConfig's status) when told to. */
public interface StatusCallback {
    void showStatusDialog();
}
