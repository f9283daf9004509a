/*
 * Holds one wallet ledger row as public string fields, with no logic.
 */
package models;

/**
 * One wallet ledger row.
 */
public final class WalletItem {
    public String transferAmount;
    public String txnInfo;
    public String tranType;
    public String balance;
    public String dateTime;
    public String remark;

    public WalletItem() {
    }
}
