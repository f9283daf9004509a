package app.model;

/**
 * One row of a transaction detail report.
 */
public final class DetailRecord {
    public String transactionId;
    public String transactionDate;
    public String transactionType;
    public String bankName;
    public String accountNumber;
    public String remarks;
    public String acd;
    public String acr;
    public String dper;
    public String drs;
    public String totalAmount;
    public String status;
    public String utr;
    public String title;
    public String subtitle;
    public String reference;
    public String footer;
    public String detail;
    public String code;
    public String date;
    public String channel;
    public String percent;
    public String amount;
    public String note;

    public DetailRecord() {
    }

    /**
     * An AEPS settlement row (AEPSSettlementReport) as the report rows (RecyclerListAdapter type 0)
     * show a record: id, date, bank, account, mode, debit, credit, discount, charge, amount and UTR
     * under the names they read.
     */
    public void showAsSettlement() {
        // Copies the current values, so call it after every settlement field is set. Later changes
        // to the source fields need another call.
        code = transactionId;
        date = transactionDate;
        title = bankName;
        subtitle = accountNumber;
        footer = transactionType;
        // acd, acr, dper and drs fill detail, channel, percent and note, in that order. These are
        // the row's debit, credit, discount and charge.
        detail = acd;
        channel = acr;
        percent = dper;
        note = drs;
        amount = totalAmount;
        reference = utr;
    }
}
