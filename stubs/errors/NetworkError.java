// Replaces the request builder library's error (an ANError-style error with code, body and detail)
// under the name the app's callers use; the callers that named it app.request., app.network.,
// app.errors., error., failure., failures. or network.NetworkError import this one.
package errors;

/**
 * The error a request built by app.tasks.ConfigBuilder ends with: errorCode is the HTTP status (0
 * when no answer came), errorBody the answer text of a failed status, errorDetail the kind:
 * "responseFromServerError", "connectionError" or "requestCancelledError".
 */
public class NetworkError extends Exception {

    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";

    public int errorCode;
    public String errorBody;
    public String errorDetail;
    /** The same values under the names some callers read. */
    public int code;
    public int statusCode;
    public String body;
    public String detail;

    public NetworkError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
        this.code = errorCode;
        this.statusCode = errorCode;
        this.body = errorBody;
        this.detail = errorDetail;
    }
}
