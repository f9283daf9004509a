package listeners;

import java.util.ArrayList;

/**
 * Receives the answer of the permission prompt (PermissionDialog): the location permissions the
 * app holds now. A screen that gets all it asked for goes on with its location request.
 */
public interface PermissionListener {
    /**
     * From PermissionDialog, granted always holds both location permissions.
     */
    void onPermissionsResult(ArrayList granted);
}
