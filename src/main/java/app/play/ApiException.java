package app.play;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying the status of a failed API call.
 */
public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        // A null status throws here. A null status message appears as an empty string after the colon.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
