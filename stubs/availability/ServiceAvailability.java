// Plain stand-in for the check whether Google Play services is available, as a library branch of
// TaskRunnable reaches it: it answers not available.
package availability;

import android.content.Context;

/**
 * Whether Google Play services is usable; it is not.
 */
public final class ServiceAvailability {

    private ServiceAvailability() {
    }

    public static ServiceAvailability of(Context context) {
        return new ServiceAvailability();
    }

    public boolean isAvailable() {
        // Always false here, whereas the real check asks the device.
        return false;
    }
}
