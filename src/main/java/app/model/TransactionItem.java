/*
 * Stores one report transaction as public mutable fields, mostly Strings, with no methods beyond
 * the empty constructor, so any parsing, defaults or formatting happen in the code that fills it.
 */
package app.model;

/**
 * One transaction row of a report.
 */
public final class TransactionItem {
    public String uid;
    public String date;
    public String memberId;
    public String amount;
    public String opTransNo;
    public String commissionPaid;
    public String commission;
    public String status;
    public String serviceType;
    public String operatorCode;
    public String operatorId;
    public String transactionId;
    public String transactionDate;
    public String customerName;
    public String customerMobile;
    public String recipientName;
    public String recipientMobile;
    public String bankName;
    public String accountNumber;
    public String utr;
    public String fee;
    public String charge;
    public String remark;
    /**
     * A long, so an unset record number reads as 0, not null.
     */
    public long recordNo;
    public String bankTransactionId;
    public String bankUtr;
    public String bankAmount;
    public String bankNo;
    public String subtitle;
    public String detail;
    public String code;
    public String title;
    public String channel;
    public String percent;
    public String remarks;
    /**
     * An int flag that defaults to 0 when a row never sets it.
     */
    public int receiptFlag;
    public String reference;
    public String dateTime;

    public TransactionItem() {
    }
}
