package app.network;

/**
 * Run when a request of the app has finished and its result is stored: the report callback
 * ({@link app.recharge.RefreshTask}) that the report requests' answer handlers run.
 */
public interface ErrorOnlyCallback extends app.recharge.RefreshTask {
}
