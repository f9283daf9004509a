package app.model;

/**
 * A bank that beneficiary accounts can be held at, with its IFSC and verification flags.
 */
public final class BankModel {
    public int bankId;
    public String bankName;
    public String masterIfsc;
    /**
     * The int flags and ids read 0 when unset, while the text fields read null.
     */
    public int accountVerify;
    public String key;
    public int id;
    public String displayName;
    public int status;
    public String ifscStatus;
    public int accVerify;
    public String name;

    public BankModel() {
    }
}
