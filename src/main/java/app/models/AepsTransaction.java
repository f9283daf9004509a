package app.models;

/**
 * One AEPS or mATM transaction of a report, as the service's report reply lists it.
 */
public final class AepsTransaction {
    /**
     * Amounts, fee and balance are held as text, so any sum or comparison must parse them first;
     * fields left unset stay null.
     */
    public String transactionId;
    public String transactionDate;
    public String transactionType;
    /**
     * Aadhaar or virtual id of the customer; on an mATM receipt it fills the card number row.
     */
    public String uidVid;
    public String customerMobile;
    public String bankName;
    public String amount;
    public String bankRefNo;
    public String status;
    /**
     * Firm name of the member who made the transaction.
     */
    public String firmName;
    /**
     * Customer convenience fee charged on top of the amount.
     */
    public String ccf;
    /**
     * Account balance reported by the bank after the transaction.
     */
    public String abl;

    public AepsTransaction() {
    }
}
