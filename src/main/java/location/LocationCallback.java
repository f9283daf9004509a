package location;

import android.location.Location;

/** Gets the location fixes that a location helper (PermissionHelper, LocationHelper) receives. */
public interface LocationCallback {
    /**
     * Called for every fix until updates stop, possibly first with a stored last known fix.
     */
    void onLocationChanged(Location location);
}
