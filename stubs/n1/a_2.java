// Replaces the request builder library's text-answer listener under its obfuscated name (n1.a_2):
// app.tasks.ResponseBuilder hands a request's answer text (r) or its error (f) to it on the main
// thread. A listener overrides r and f, or, under the names the app's other listener interfaces
// use, onResponse(String) and onError(errors.NetworkError), to which r and f pass on.
package n1;

import errors.NetworkError;

/**
 * Receives the answer text or the error of a request.
 */
public interface a_2 {

    default void r(String response) {
        onResponse(response);
    }

    default void f(l1.a_2 error) {
        onError(error);
    }

    default void onResponse(String response) {
    }

    default void onError(NetworkError error) {
    }
}
