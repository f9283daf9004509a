// Replaces the request builder library's error under its obfuscated name (l1.a_2), as the
// listeners of n1.a_2 read it: t is the HTTP status, s the answer text, u the detail. It is the
// same error as errors.NetworkError, with the fields under both names.
package l1;

import errors.NetworkError;

/**
 * A NetworkError with its fields also under their obfuscated names.
 */
public class a_2 extends NetworkError {

    public final int t;
    public final String s;
    public final String u;

    public a_2(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorCode, errorBody, errorDetail, cause);
        this.t = errorCode;
        this.s = errorBody;
        this.u = errorDetail;
    }
}
