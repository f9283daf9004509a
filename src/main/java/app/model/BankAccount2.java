package app.model;

/**
 * A bank account the member saved for settlement, or a row of a bank report.
 */
public final class BankAccount2 {
    public String bankName;
    /**
     * A long here, while BankAccount keeps bankId as text; it reads 0 when unset.
     */
    public long bankId;
    public String branchName;
    public String accountNo;
    public String accountName;
    public String ifsc;
    public String accountType;
    public String name;
    public String detail;
    public String code;
    public String date;
    public String price;
    public String status;

    public BankAccount2() {
    }
}
