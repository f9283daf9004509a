// The answer listener of the request builder (n1.a_2) under the names app.callbacks.ResponseHandler
// and app.wrapper.TaggedHolder implement: the answer text goes to handleResponse, the error to
// handleError (or to an onError override).
package requests;

import errors.NetworkError;

/** Receives the answer text or the error of a request. */
public interface ResponseListener extends n1.a_2 {

    void handleResponse(String response);

    default void handleError(NetworkError error) {
    }

    @Override
    default void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    default void onError(NetworkError error) {
        handleError(error);
    }
}
