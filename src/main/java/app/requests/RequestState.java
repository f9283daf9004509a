package app.requests;

/**
 * The request whose failure SettlementCallback modes 17 and 26 report: the alert is shown on the
 * context it holds (mode 17 reads contextOrPage, mode 26 context).
 */
public class RequestState {
    public Object context;
    /**
     * Kept apart from context because modes 17 and 26 read different fields.
     */
    public Object contextOrPage;
}
