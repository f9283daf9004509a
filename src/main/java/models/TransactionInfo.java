package models;

/**
 * One transaction of a transaction report.
 */
public final class TransactionInfo {
    /**
     * The amount is text; a caller parses it if it needs a number.
     */
    public String amount;

    public TransactionInfo() {
    }
}
