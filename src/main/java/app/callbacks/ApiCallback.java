package app.callbacks;

import errors.ApiException;

/** The error listener of a queued request ({@link g1.j_2}): the error goes to onVolleyError. */
public interface ApiCallback extends g1.j_2 {

    @Override
    default void k(g1.n_2 error) {
        onVolleyError(error instanceof ApiException ? (ApiException) error : new ApiException(error));
    }

    void onVolleyError(ApiException error);
}
