package app.services;

import errors.NetworkError;

/**
 * The text-answer listener of a request built by app.tasks.ConfigBuilder ({@link n1.a_2}) under
 * the name ResponseHandler uses: the answer text goes to onResult(String).
 */
public interface ResponseListener extends n1.a_2 {

    @Override
    default void r(String response) {
        // Passes the answer text on unchanged, so implementers only need to write onResult.
        onResult(response);
    }

    void onResult(String result);

    @Override
    void onError(NetworkError error);
}
