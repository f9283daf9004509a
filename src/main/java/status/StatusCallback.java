package status;

/**
 * A screen that shows the result of its last request (AppConfig's status) when told to. The
 * topup remarks dialog's answer (ResponseRouter) tells its screen under the name refresh.
 */
public interface StatusCallback extends app.interfaces.RefreshListener {
    void showStatusDialog();

    /**
     * refresh only forwards the call, so implementers define showStatusDialog alone.
     */
    @Override
    default void refresh() {
        showStatusDialog();
    }
}
