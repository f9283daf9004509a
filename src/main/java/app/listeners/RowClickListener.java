package app.listeners;

/** The permission prompt's result listener ({@link listeners.PermissionListener}) under the name the KYC screen uses. */
public interface RowClickListener extends listeners.PermissionListener {
}
