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
    /** Not in the report's rows (NPWAPTUTR gives no amount); shown blank. */
    public String amount;

    public PaytmTransaction() {
    }

    // The names under which ReportAdapter (mode 0, the UPI report rows) shows the parsed values.

    /** The description (txtTitle). */
    public String getTitle() {
        // Titles the row with the description rather than the customer's name, which has its own
        // slot.
        return description;
    }

    /** The transaction date (txtDate). */
    public String getDate() {
        return transactionDate;
    }

    /** The transaction id (txtOredId). */
    public String getOrder() {
        // The order-id slot (txtOredId) gets the transaction id; there is no separate order number
        // field.
        return transactionId;
    }

    /** The customer's name (txtName). */
    public String getName() {
        return customerName;
    }

    /** The customer's mobile number (txtMobile). */
    public String getMobile() {
        return customerMobile;
    }
}
