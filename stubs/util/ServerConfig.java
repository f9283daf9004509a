// Stand-in for the image picker helper that the app's TempActivity (pick and crop an image) calls
// under this name: checkPermissions asks for the storage and camera permissions with request code
// 201, which TempActivity.onRequestPermissionsResult answers.
package util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/** Permission request of the image picker. */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static void checkPermissions(Activity activity) {
        String storage = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(activity, new String[]{storage, Manifest.permission.CAMERA}, 201);
    }
}
