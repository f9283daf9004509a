/*
 * Holds one beneficiary as plain public String fields with no logic; callers fill and read them
 * directly.
 */
package app.model;

/**
 * A money transfer beneficiary (recipient) of a customer.
 */
public final class Beneficiary {
    public String name;
    public String type;
    public String number;
    public String bank;
    public String id;
    public String recipientNo;
    public String recipientId;
    public String mobile;
    public String bankName;
    public String ifsc;
    public String accountNo;
    public String beneficiaryId;
    public String accountNumber;

    /**
     * Assigns nothing, so every field starts null until a caller sets it.
     */
    public Beneficiary() {
    }
}
