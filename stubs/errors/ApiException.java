// Replaces the request library's error class under the app's name (also named api.ApiException,
// app.api.ApiException, app.callbacks.ApiException and network.ApiException, whose callers import
// this one); each failure kind extends it.
package errors;

/**
 * An error delivered to a request's error listener.
 */
public class ApiException extends g1.n_2 {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
