package app.model;

import java.util.ArrayList;

/**
 * One ledger row: date, particulars, credit and debit amounts and the balance after it.
 */
public final class ComplaintRecord {
    /**
     * The rows of the last ledger request, kept for the report screen that shows them.
     */
    public static ArrayList records;

    /**
     * The amounts and the balance stay text as the ledger reply gives them; parse them before
     * summing.
     */
    public String transactionDate;
    public String particulars;
    public String creditAmount;
    public String debitAmount;
    public String balance;

    public ComplaintRecord() {
    }
}
