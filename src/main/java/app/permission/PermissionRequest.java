package app.permission;

/**
 * Permissions to ask for once the user has read why they are needed: the activity that asks, the
 * permission names and the request code its onRequestPermissionsResult gets back.
 */
public final class PermissionRequest {
    public Object activity;
    public Object permissions;
    /**
     * Must match the code checked in onRequestPermissionsResult, or the answer is not matched to
     * this request.
     */
    public int requestCode;
}
