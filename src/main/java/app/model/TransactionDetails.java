/*
 * Holds one transaction as public fields that callers fill and read directly; all are Strings
 * except keyId, and nothing here checks or converts them.
 */
package app.model;

/**
 * A transaction as a report row or a receipt shows it.
 */
public final class TransactionDetails {
    public String serviceType;
    public String name;
    public String customerId;
    public String date;
    public String amount;
    public String operatorNames;
    public String operatorSmsCode;
    /**
     * The only int field; it starts at 0 rather than null when never set.
     */
    public int keyId;
    public String charge;
    public String totalAmount;
    public String registrationNo;
    public String alternativeNo;
    public String cashType;
    public String type;
    public String number;
    public String operatorCode;
    public String id;
    public String operator;
    public String mobile;
    public String count;
    public String status;
    public String rechargeId;
    public String reference;
    public String remark;

    public TransactionDetails() {
    }
}
