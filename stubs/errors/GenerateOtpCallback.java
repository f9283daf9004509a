// Replaces the request library's network error (a failed answer without a body) under the name
// errors.GenerateOtpCallback that BasePage's error text reads; the names g1.g,
// api.NetworkApiException and errors.GenerateOtpCallback form one chain.
package errors;

/**
 * Network error (a failed answer without a body).
 */
public class GenerateOtpCallback extends api.NetworkApiException {
    public GenerateOtpCallback() {
    }

    public GenerateOtpCallback(Throwable cause) {
        super(cause);
    }
}
