package app.model;

/**
 * A recharge plan: its amount and description.
 */
public final class StatusItem {
    /**
     * Text, so compare parsed values: as strings, "99" sorts after "100".
     */
    public String amount;
    public String description;

    public StatusItem() {
    }
}
