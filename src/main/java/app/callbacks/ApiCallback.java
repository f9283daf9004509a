package app.callbacks;

import errors.ApiException;

/**
 * The error listener of a queued request ({@link g1.j_2}) under the name these classes use, and
 * the common type of the app's other names for it (api and app.api ApiCallback), which
 * SoapRequest takes: the error goes to onVolleyError.
 */
public interface ApiCallback extends g1.j_2 {

    @Override
    default void k(g1.n_2 error) {
        // Errors that are not already ApiException are wrapped, so onVolleyError always gets an
        // ApiException.
        onVolleyError(error instanceof ApiException ? (ApiException) error : new ApiException(error));
    }

    default void onVolleyError(ApiException error) {
    }
}
