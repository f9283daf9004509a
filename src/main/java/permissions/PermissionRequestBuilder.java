package permissions;

import dialogs.PermissionDialog;

/** The location permission prompt, under the name the money-transfer screen builds it by. */
public final class PermissionRequestBuilder extends PermissionDialog {
    public int timeoutMillis;

    /**
     * This only renames setStyle; the mode is passed on unchanged.
     */
    public void setMode(int mode) {
        setStyle(mode);
    }
}
