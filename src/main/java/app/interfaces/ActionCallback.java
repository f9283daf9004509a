package app.interfaces;

/** The outstanding-balance rows callback under the name this class uses. */
public interface ActionCallback extends app.results.OutstandingCallback {
}
