package f1;

/** The list-loaded callback as the payment-mode step of the drawer sync gets it. */
public interface ListCallback extends listeners.ListCallback {
}
