package app.model;

/**
 * An additional amount option of a bill: its name and amount.
 */
public final class BillAvenueItem {
    public String name;
    /**
     * Kept as text; parse it before any arithmetic.
     */
    public String amount;

    public BillAvenueItem() {
    }
}
