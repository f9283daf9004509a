package app.model;

/**
 * One row of a credit card or settlement summary report.
 */
public final class SummaryRecord {
    public String trnId;
    public String trnDate;
    public String customerMobile;
    public String cardNo;
    public String amount;
    public String ifsc;
    public String branchNo;
    public String bankName;
    public String status;
    public String statusMessage;
    public String title;
    public String subtitle;
    public String code;
    public String count;
    public String total;
    public String note;
    public String pending;
    public String balance;

    public SummaryRecord() {
    }
}
