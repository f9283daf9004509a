package app.model;

/**
 * A UPI collection transaction.
 */
public final class PaytmTransaction {
    public String transactionId;
    public String transactionDate;
    public String customerName;
    public String customerMobile;
    public String customerEmail;
    public String description;
    public String status;
    public String title;
    public String date;
    public String order;
    public String name;
    public String mobile;
    public String amount;

    public PaytmTransaction() {
    }
}
