/*
 * Holds one history row as public text fields, built empty and filled by the reader; amounts,
 * dates, statuses and balances all stay strings, so any sums or comparisons must parse them first.
 */
package app.recharge;

/**
 * One row of an AEPS or card transaction history.
 */
public final class HistoryRecord {
    public String transactionNo;
    public String transactionDate;
    public String cmn;
    public String rrn;
    public String bankName;
    public String udf2;
    public String udf1;
    public String amount;
    public String udf4;
    public String dp;
    public String dr;
    public String statusText;
    public String balanceText;
    public String customerName;
    public String date;
    public String detail;
    public String mobileNumber;
    public String number;
    public String percentValue;
    public String rupeeAmount;
    public String serviceName;
    public String state;
    public String status;

    public HistoryRecord() {
    }
}
