package dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import listeners.PermissionListener;

/**
 * The prompt a screen shows before it asks for the location permissions: a message with an OK
 * button. OK asks the system for the location permissions still missing (the answer reaches the
 * activity's onRequestPermissionsResult); when none is missing the result listener gets the
 * granted ones at once.
 */
public class PermissionDialog {
    /**
     * Both location permissions are checked together; the result listener is called only when both
     * are already granted.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * The request code the activity's onRequestPermissionsResult gets for this request.
     */
    static final int REQUEST_CODE = 1;

    public Activity activity;
    /** The screen that asked for the prompt. */
    public Object listener;
    /** Gets the granted permissions (a PermissionListener). */
    public Object callback;
    /**
     * Checked before callback; when set, callback is not told.
     */
    public Object resultListener;
    /** How long the prompt is meant to wait for an answer, in milliseconds. */
    public int timeout;
    public int delay;
    public String message;
    /** The dialog theme (one of the AlertDialog theme constants). */
    public int style;

    public void setStyle(int style) {
        this.style = style;
    }

    public Dialog build() {
        return new AlertDialog.Builder(activity, style)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    request();
                })
                .create();
    }

    /** Asks for what is missing, or reports what is granted when nothing is. */
    void request() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // With any permission missing, only the missing ones are asked for and no listener is told
        // here.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        // A target that is not a PermissionListener, null included, gets nothing.
        Object target = resultListener != null ? resultListener : callback;
        if (target instanceof PermissionListener) {
            ((PermissionListener) target).onPermissionsResult(granted);
        }
    }
}
