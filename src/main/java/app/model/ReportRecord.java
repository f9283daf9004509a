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
}
