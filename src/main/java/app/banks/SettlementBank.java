package app.banks;

/**
 * A bank the member can settle to.
 */
public final class SettlementBank {
    public String bankId;
    public String bankName;

    /**
     * Both fields start null until a caller fills them.
     */
    public SettlementBank() {
    }
}
