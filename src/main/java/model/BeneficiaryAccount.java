/*
 * Plain mutable record: all eleven fields are public strings, null until assigned, and nothing
 * here checks or converts them.
 */
package model;

/**
 * A beneficiary account found by a search.
 */
public final class BeneficiaryAccount {
    public String name;
    public String number;
    public String id;
    public String bank;
    public String type;
    public String status;
    public String bankName;
    public String ifsc;
    public String accountNumber;
    public String verified;
    public String limit;

    public BeneficiaryAccount() {
    }
}
