/*
 * ApiException subtype built from a status, with the same message format as its parent.
 */
package app.play;

import com.google.android.gms.common.api.Status;

public final class ApiUnavailableException extends ApiException {

    public ApiUnavailableException(Status status) {
        super(status);
    }
}
