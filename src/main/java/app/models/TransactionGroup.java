package app.models;

/**
 * A group of transaction rows with its total.
 */
public final class TransactionGroup {
    public String children;
    public String groupTotal;
    public String groupName;

    public TransactionGroup() {
    }
}
