/*
 * Holds a payment service, an operator or one report row in one shape: public fields filled by
 * callers, with nothing enforcing which fields a given use sets.
 */
package app.model;

/**
 * A service or operator of the payment services, or one row of their transaction report.
 */
public final class TransactionRecord {
    public String transactionNo;
    public String transactionDate;
    public String serviceId;
    public String providerId;
    public String serviceName;
    public String serviceType;
    public String customerNo;
    public String amount;
    public String operatorId;
    public String statusDescription;
    public String statusMessage;
    public String serviceMode;
    public String smsCode;
    public String remarks;
    /**
     * The only int field; unlike the Strings, an unset value reads as 0.
     */
    public int ubServices;
    public String serviceTypeId;
    public String code;
    public String balance;
    public String commission;
    public String date;
    public String mobile;
    public String operator;
    public String reference;
    public String remark;
    public String status;
    public String time;
    public String transactionId;
    public String customerId;
    public String txnDate;
    public String txnId;
    public String tno;

    /**
     * Sets nothing; every String field stays null until assigned.
     */
    public TransactionRecord() {
    }
}
