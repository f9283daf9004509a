/*
 * A mutable holder of six String fields, each null until a caller sets it.
 */
package app.model;

/**
 * An offline service transaction.
 */
public final class OfflineTransaction {
    public String id;
    public String date;
    public String mobile;
    public String amount;
    public String status;
    public String name;

    public OfflineTransaction() {
    }
}
