package location;

import android.content.Context;

/** The location helper as the money-transfer screen uses it: the callback set starts the updates. */
public final class LocationHelper extends PermissionHelper {
    public LocationHelper(Context context) {
        super(context);
    }

    public boolean isReady() {
        return isAvailable();
    }

    /**
     * Setting the callback starts the updates at once; no separate start call is needed.
     */
    public void setCallback(LocationCallback callback) {
        requestUpdates(callback);
    }
}
