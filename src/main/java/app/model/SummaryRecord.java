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

    public SummaryRecord() {
    }

    // The names under which ReportAdapter (mode 4, chart_report_item) shows the parsed values.

    /** The transaction id (chart_register_name). */
    public String getTitle() {
        // The getter names don't match their content. Title gives trnId, code the status message,
        // count the mobile, total the card number and balance the date.
        return trnId;
    }

    /** The card's bank (register_name). */
    public String getSubtitle() {
        return bankName;
    }

    /** The status message (chart_balance_status). */
    public String getCode() {
        return statusMessage;
    }

    /** The customer's mobile number (chart_register_mobile). */
    public String getCount() {
        return customerMobile;
    }

    /** The card number (chart_register_number). */
    public String getTotal() {
        return cardNo;
    }

    /** The IFSC (chart_accont_ifsc). */
    public String getNote() {
        return ifsc;
    }

    /** The branch (chart_ifsc). */
    public String getPending() {
        // Gives the branch (branchNo), not a pending amount.
        return branchNo;
    }

    /** The transaction date (txt_status_date). */
    public String getBalance() {
        return trnDate;
    }
}
