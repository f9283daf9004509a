/*
 * Holds one ledger row as text fields, amounts included; callers build it empty and set each
 * field.
 */
package app.models;

/**
 * One ledger row.
 */
public final class LedgerRecord {
    public String date;
    public String narration;
    public String credit;
    public String reference;
    public String debit;
    public String channel;
    public String status;
    public String balance;
    public String remarks;

    public LedgerRecord() {
    }
}
