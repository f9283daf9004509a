package api;

import errors.ApiException;

/**
 * The error listener of a queued request ({@link g1.j_2}) under the name these classes use: the
 * error goes to onVolleyError, which by default hands it to onError; a class overrides the one it
 * names.
 */
public interface ApiCallback extends app.callbacks.ApiCallback {

    @Override
    default void onVolleyError(ApiException error) {
        // Overriding onVolleyError bypasses onError; overriding neither drops the error silently.
        onError(error);
    }

    default void onError(ApiException error) {
    }
}
