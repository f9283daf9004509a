package bank;

/**
 * A bank branch found by IFSC.
 */
public final class BankBranch {
    public String bankName;
    public String branch;
    public String ifsc;
    public String address;

    /**
     * Every field starts null until the caller fills it.
     */
    public BankBranch() {
    }
}
