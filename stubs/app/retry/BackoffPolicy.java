// Replaces the request library's back-off policy type under the name that
// app.recharge.AepsSettlementConfirm's jitter constructor takes (a library-only form nothing in
// the app creates): a retry delay source, app.backoff.RowClickListener.
package app.retry;

/** A retry policy whose delays a jitter wrapper spreads. */
public interface BackoffPolicy extends app.backoff.RowClickListener {
}
