package app.models;

import java.util.ArrayList;

/**
 * A group of transaction rows with its total.
 */
public final class TransactionGroup {
    /**
     * A raw list with unchecked element type, so each child must be cast when read.
     */
    public ArrayList children;
    public String groupTotal;
    public String groupName;

    public TransactionGroup() {
    }
}
