package app.model;

/**
 * A bank or payment gateway of a selection list.
 */
public final class BankItem {
    /**
     * gatewayId and type are ints, so an unset value reads 0, not null.
     */
    public int gatewayId;
    public String gatewayName;
    public String apiGroup;
    public String code;
    public int type;
    public String name;

    public BankItem() {
    }
}
