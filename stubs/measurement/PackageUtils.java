// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.content.Context;
import com.google.android.gms.internal.measurement.O_2;
import compat.BaseComponent;

/**
 * Package and permission checks for measurement.
 */
public class PackageUtils extends BaseComponent {

    public PackageUtils(Object owner) {
        super(owner);
    }

    public void prepare() {
    }

    public boolean isDebugApp(String packageName, String debugApp) {
        return false;
    }

    /** Whether trigger URIs are supported; 0 (no). */
    public long triggerSupport() {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return false;
    }

    public void sendLong(O_2 callback, Long value) {
    }
}
