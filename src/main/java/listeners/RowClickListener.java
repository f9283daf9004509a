package listeners;

/** The permission prompt's result listener, under the name the KYC and money-transfer screens use. */
public interface RowClickListener extends PermissionListener {
}
