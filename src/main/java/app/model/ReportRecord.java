package app.model;

/**
 * One row of a settlement or summary report.
 */
public final class ReportRecord {
    public String settlementId;
    public String trnDate;
    public String accountNo;
    public String amount;
    public String bankName;
    public String status;
    public String statusMessage;
    public String trnMode;
    public String charge;
    public String ifsc;
    public String transactionId;
    public String transactionDate;
    public String mobileNo;
    public String branchNo;
    public String code;
    public String title;
    public String subtitle;
    public String count;
    public String total;
    public String success;
    public String refunded;
    public String failed;
    public String note;

    public ReportRecord() {
    }

    /**
     * A settlement row as the report rows (ReportAdapter mode 2) show a record: the id, bank, date,
     * account, status, mode, charge, IFSC and the status message under the names they read.
     */
    public void showAsSettlement() {
        // Copies the current values, so edits to the source fields show only after another call.
        code = settlementId;
        title = bankName;
        subtitle = trnDate;
        // The slot names don't match their content. count holds the account, total the status,
        // success the mode, refunded the charge and failed the IFSC.
        count = accountNo;
        total = status;
        success = trnMode;
        refunded = charge;
        failed = ifsc;
        note = statusMessage;
    }
}
