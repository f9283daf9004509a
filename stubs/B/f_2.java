// Stand-in for the core library's ActivityCompat under its obfuscated name (B.f_2): d asks for
// permissions, handing the work to the real androidx.core.app.ActivityCompat.
package B;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Permission requests of an activity.
 */
public final class f_2 {

    private f_2() {
    }

    /** Asks the user for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
