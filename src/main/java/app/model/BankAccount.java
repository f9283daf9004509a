package app.model;

/**
 * A bank account of the member as a bank list reply gives it.
 */
public final class BankAccount {
    public String bankName;
    public String accountNumber;
    public String bankId;

    /**
     * All fields start null; readers must handle any that the reply left unset.
     */
    public BankAccount() {
    }
}
